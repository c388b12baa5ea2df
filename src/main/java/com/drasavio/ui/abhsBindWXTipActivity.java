/*
 * Asks the user to bind WeChat. Tapping ll_bind_wx calls authWithWeChat, which requests the WEIXIN
 * profile through UMShareAPI. On completion the profile map is turned into JSON by abhsWxUtils and
 * sent by bindWeChat through abhsNetApi.bindWechat. A successful bind stores the user, posts
 * "login" and finishes with RESULT_OK; a failed bind shows the server message. A cancelled or
 * failed authorization leaves the screen as it is.
 */
package com.drasavio.ui;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.manager.UserUpdateManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.util.abhsWxUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class abhsBindWXTipActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;


    public int defaultHeight = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_bind_wxtip;
    }

    /**
     * Bound by the generated view binding; one tap starts one authorization.
     */
    @OnClick({R.id.ll_bind_wx})
    public void onViewClicked() {
        authWithWeChat();
    }

    @Override
    public void initView() {
        mytitlebar.setTitle("绑定微信");
        mytitlebar.setFinishActivity(this);
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    /**
     * wxUserJson is the JSON built from the WeChat profile. On success the user is stored, a "login"
     * event is posted and RESULT_OK is returned to the caller.
     */
    public final void bindWeChat(String wxUserJson) {
        // Both callbacks dismiss this dialog, so it never stays up after the request ends.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .bindWechat(wxUserJson)
                .enqueue(new NewSimpleHttpCallback<UserEntity>(mContext) {
                    @Override
                    public void success(UserEntity userEntity) {
                        abhsBindWXTipActivity.this.dismissProgressDialog();
                        // The user is stored before "login" is posted, because subscribers such as
                        // abhsDyHotSaleFragment react to that event by rebuilding their tabs.
                        UserUpdateManager.updateUser(userEntity);
                        EventBus.getDefault().post(new abhsEventBusBean("login"));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(int type, String message) {
                        // The base callback's error handling runs before the dialog is dismissed
                        // and the message shown.
                        super.error(type, message);
                        abhsBindWXTipActivity.this.dismissProgressDialog();
                        ToastUtils.show(abhsBindWXTipActivity.this.mContext, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    public void authWithWeChat() {
        UMShareAPI mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The SDK's profile map is converted to the JSON string that the bind request
                // expects.
                String wxJson = abhsWxUtils.buildWxUserJson(data);
                bindWeChat(wxJson);
            }

            // Cancelling or failing authorization is ignored: no message is shown and the user
            // stays on this screen.
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }
        };
        // Needs this activity as host; the result arrives only through authListener.
        mShareAPI.getPlatformInfo(this, platform, authListener);
        WQPluginUtil.invoke();
    }
}
