/*
 * Builds the mine tab: a pull-to-refresh list whose header shows avatar, names, invite code, VIP
 * badge, balance card, up to four earnings figures and an upgrade entry. initView sizes the header
 * and creates the list helper. The helper's header callback binds one of two head layouts picked
 * by the config's header_type. Its data callback refreshes user info, then fetches the page config
 * into initMineView and the earnings request. Upgrade setup writes the layout-1 baselines that
 * calculation reads, so it runs first. EventBus messages received between initView and
 * onDestroyView re-run parts of this flow.
 */
package com.drasavio.ui.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.OffsetLinearLayoutManager;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.GoodsInfoCfgEntity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.abhsBaseModuleEntity;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.TextCustomizedManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.NotificationUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientTextView;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.refresh.ShipRefreshHeader;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.mine.abhsPersonEarningsEntity;
import com.drasavio.manager.UserUpdateManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customPage.abhsModuleTypeEnum;
import com.drasavio.util.abhsWebUrlHostUtils;
import com.drasavio.widget.abhsChangeEditTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新—首页-我的
 */
public class abhsHomeMineNewFragment extends BaseMineFragment {
    /**
     * Passed to the statistics manager on page create, pause and destroy, so all three events are
     * reported under the same page name.
     */
    private static final String PAGE_TAG = "HomeMineFragment";

    /**
     * Handed to the base class's initTopToolbar together with the wechat icon and the switch
     * button; initHeader stops before touching any header view while this binding is absent.
     */
    @BindView(R.id.recycler_view_icon)
    public RecyclerView recycler_view_icon;
    @BindView(R.id.mine_change_ui)
    public ImageView mineChangeUi;
    /**
     * Shown by refreshUserInfo only when the fetched user has agent_level 3 and the app config
     * does not hide commission.
     */
    @BindView(R.id.view_mine_change_ui)
    public View view_mine_change_ui;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mine_user_name)
    public TextView mine_user_name;
    @BindView(R.id.mine_head_photo)
    public ImageView mine_head_photo;
    /**
     * Receives the configured header image in setTextChangeColor; resetHeadPhoneName puts its
     * scale back to 1.
     */
    @BindView(R.id.view_head_bg)
    public ImageView view_head_bg;
    /**
     * Loaded with the same header_image as view_head_bg, so the toolbar background matches the
     * header picture.
     */
    @BindView(R.id.toolbar_close_bg)
    public ImageView toolbar_close_bg;
    @BindView(R.id.mine_user_name_center)
    public TextView mine_user_name_center;

    /**
     * Header style copied from the page config's header_type in initHeader. 0 selects head layout
     * 1, which has the arc view and top-background sizing; any other value selects layout 2.
     * initMineTop, initUpdateView, calculation and setTextChangeColor all branch on it, so it must
     * be set before any of them runs.
     */
    private int type = 0;
    private LinearLayout mineCopy;
    private TextView mineCopyTv;
    private ImageView tvMineWechatNum;
    private ImageView iv_eye_hide;
    private TextView mineWithdrawBalanceDes;
    private TextView mineInvitationCode;
    private abhsChangeEditTextView mineWithdrawBalance;
    private TextView tvMineWithdrawalDes;
    private RoundGradientTextView tvToWithdraw;
    private abhsChangeEditTextView mineEarningsMoney1;
    private TextView mineEarningsName1;
    private abhsChangeEditTextView mineEarningsMoney2;
    private TextView mineEarningsName2;
    private abhsChangeEditTextView mineEarningsMoney3;
    private TextView mineEarningsName3;
    private abhsChangeEditTextView mineEarningsMoney4;
    private TextView mineEarningsName4;
    private TextView mine_withdraw_unit, mineUserName2;
    private LinearLayout llMineEarning1, llMineEarning2, llMineEarning3, llMineEarning4;
    /**
     * Measured once in initView and added to every top margin or padding in the header so content
     * starts below the status bar.
     */
    private int statusBarHeight;
    private FrameLayout llMineUpdate;
    private TextView mineGotoUpgrade,mineVipName;
    private LinearLayout mLlMineVipName;
    public ImageView iv_update_bg_1;
    private ImageView iv_upgrade_custom_btn,ivVipLogo;
    private RelativeLayout rl_mine_top_head_1, rl_mine_top_head_2, mRlMineBg;
    private ImageView mine_person_withdraw_bg_img;
    public View arcView;
    private View view_moth_layout_div, view_point_bottom, viewUserRoot;
    private CardView card_view_withDraw;
    private LinearLayout month_layout;
    private RoundGradientLinearLayout2 viewNoticeSwitch;
    private ImageView ivNoticeSwitchClose;
    private RoundGradientTextView2 tvNoticeSwitchOpen;
    private View viewTopBg;
    @BindView(R.id.view_tool_bar)
    public View view_tool_bar;
    /**
     * Set to 40dp in initView; added to the status-bar height for the avatar and title positions
     * and for the head layout's top padding in initHead.
     */
    private int avatarMarginTop;
    /**
     * Created in initView; it owns the adapter, the header view and the refresh callbacks, and
     * initMineView hands it the module list.
     */
    private abhsRecyclerViewHelper<abhsMinePageConfigEntityNew.IndexBean> helper;
    /**
     * Absolute Y positions (titleCenterY, titleY, imageY) computed in initView from status bar
     * plus avatar margin; resetHeadPhoneName moves the views back to them.
     */
    private float titleCenterY;
    private float titleY;
    private float imageY;
    @BindView(R.id.refreshLayout)
    public ShipRefreshLayout refreshLayout;
    /**
     * Created inside the helper's getAdapter callback; nativeCenterCfg switches off its cache when
     * a config with data arrives.
     */
    private abhsHomeMineListAdapter mineListAdapter;

    /**
     * Top-background height for head layout 1. initUpdateView1 sets it: 140dp by default, 100dp
     * when no upgrade entry is shown, 0 when commission is hidden. calculation either restores it
     * or shrinks it by 118dp.
     */
    private int originTopBgHeight1;

    /**
     * Negative top margin that pulls the balance card up over the top background in layout 1. It
     * is -107dp by default and is recomputed from the guide image's scaled height once that image
     * loads. calculation restores it when the card is shown.
     */
    private int originCardMarginTop1;

    /**
     * This and the following ratio fields are filled in initScroll. Each is the translation, scale
     * change or alpha change per pixel of scroll over a 300dp range. anim multiplies them by a
     * scroll amount.
     */
    private float ratioAvatarX;

    private float ratioAvatarY;

    private float ratioAvatarScale;

    private float ratioTextX;

    private float ratioTextY;

    private float ratioTextCenterY;

    /**
     * Set to -1/imgHeight, so a full 300dp of travel takes the invite row, copy button, eye icon
     * and VIP name from alpha 1 to alpha 0.
     */
    private float ratioInviteAlpha;

    private ImageView mMineHeadPhoto2;

    public int WQPluginUtilMethod = 288;

    /**
     * Animates the header from the state for scroll amount ratio to the state for staticRatio.
     * Names, invite row and eye icon slide toward the centre, the avatar moves and shrinks, and
     * the invite and VIP labels fade. Example at density 3 (imgHeight 900 px), staticRatio 900:
     * invite alpha ends at 1 + 900·(-1/900) = 0 and avatar scale at 1 + 900·(-0.5/900) = 0.5.
     */
    private void anim(float ratio, float staticRatio) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator mine_user_name_ObjX = ObjectAnimator.ofFloat(mine_user_name, "translationX", ratio * ratioTextX, staticRatio * ratioTextX);
        ObjectAnimator mine_user_name_ObjY = ObjectAnimator.ofFloat(mine_user_name, "translationY", ratio * ratioTextY, staticRatio * ratioTextY);
        ObjectAnimator mine_user_name_center_ObjX = ObjectAnimator.ofFloat(mine_user_name_center, "translationX", ratio * ratioTextX, staticRatio * ratioTextX);
        ObjectAnimator mine_user_name_center_ObjY = ObjectAnimator.ofFloat(mine_user_name_center, "translationY", ratio * ratioTextCenterY, staticRatio * ratioTextCenterY);
        ObjectAnimator mineInvitationCode_ObjX = ObjectAnimator.ofFloat(mineInvitationCode, "translationX", ratio * ratioTextX, staticRatio * ratioTextX);
        ObjectAnimator mineInvitationCode_ObjAlpha = ObjectAnimator.ofFloat(mineInvitationCode, "alpha", 1f + ratio * ratioInviteAlpha, 1f + staticRatio * ratioInviteAlpha);
        ObjectAnimator mineCopy_ObjX = ObjectAnimator.ofFloat(mineCopy, "translationX", ratio * ratioTextX, staticRatio * ratioTextX);
        ObjectAnimator mineCopy_ObjAlpha = ObjectAnimator.ofFloat(mineCopy, "alpha", 1f + ratio * ratioInviteAlpha, 1f + staticRatio * ratioInviteAlpha);
        ObjectAnimator iv_eye_hide_ObjX = ObjectAnimator.ofFloat(iv_eye_hide, "translationX", ratio * ratioTextX, staticRatio * ratioTextX);
        ObjectAnimator iv_eye_hide_ObjAlpha = ObjectAnimator.ofFloat(iv_eye_hide, "alpha", 1f + ratio * ratioInviteAlpha, 1f + staticRatio * ratioInviteAlpha);
        ObjectAnimator mineVipName_ObjAlpha = ObjectAnimator.ofFloat(mineVipName, "alpha", 1f + ratio * ratioInviteAlpha, 1f + staticRatio * ratioInviteAlpha);
        ObjectAnimator mine_head_photo_ObjX = ObjectAnimator.ofFloat(mine_head_photo, "translationX", ratio * ratioAvatarX, staticRatio * ratioAvatarX);
        ObjectAnimator mine_head_photo_ObjY = ObjectAnimator.ofFloat(mine_head_photo, "translationY", ratio * ratioAvatarY, staticRatio * ratioAvatarY);
        ObjectAnimator mine_head_photo_ObjScaleX = ObjectAnimator.ofFloat(mine_head_photo, "scaleX", 1f + ratio * ratioAvatarScale, 1f + staticRatio * ratioAvatarScale);
        ObjectAnimator mine_head_photo_ObjScaleY = ObjectAnimator.ofFloat(mine_head_photo, "scaleY", 1f + ratio * ratioAvatarScale, 1f + staticRatio * ratioAvatarScale);

        // All fifteen animators share this 30 ms decelerating timing, because the play/with chain
        // below starts them together as one set.
        as.setDuration(30).setInterpolator(new DecelerateInterpolator());
        as.play(mine_user_name_ObjX).with(mine_user_name_ObjY)
                .with(mine_user_name_center_ObjX).with(mine_user_name_center_ObjY)
                .with(mineInvitationCode_ObjX).with(mineInvitationCode_ObjAlpha)
                .with(mineCopy_ObjX).with(mineCopy_ObjAlpha)
                .with(iv_eye_hide_ObjX).with(iv_eye_hide_ObjAlpha)
                .with(mineVipName_ObjAlpha).with(mine_head_photo_ObjX)
                .with(mine_head_photo_ObjY).with(mine_head_photo_ObjScaleX)
                .with(mine_head_photo_ObjScaleY);
        as.start();
        WQPluginUtil.invoke();
    }

    /**
     * Sizes the balance card and top background from the customised balance switch and the header
     * style. Nothing happens when commission is hidden or the earnings row is not bound yet.
     * Balance switch "0" hides the card. In layout 1 the card also drops to 58dp and rises 60dp: a
     * -107dp margin becomes -47dp, capped at 0. The background loses 118dp, so 140dp becomes 22dp.
     * Otherwise the card returns to 120dp with the stored margin and background height.
     */
    private void calculation() {
        if (AppConfigManager.getInstance().isHideCommission()) {
            return;
        }
        // month_layout is bound by initHead, so a null here means the head layout has not been
        // bound yet and there is nothing to size.
        if (this.month_layout == null) return;
        if (TextCustomizedManager.isCustomized() && TextUtils.equals(TextCustomizedManager.getBalanceSwitch(), "0")) {
            if (this.type == 0) {
                if (card_view_withDraw != null) {
                    card_view_withDraw.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams cardViewLp = (RelativeLayout.LayoutParams) card_view_withDraw.getLayoutParams();
                    cardViewLp.height = CommonUtils.dip2px(mContext, 58);
                    // Math.min keeps the margin at or below 0, so the raised card never gets
                    // pushed below its anchor.
                    cardViewLp.topMargin = Math.min(originCardMarginTop1 + CommonUtils.dip2px(mContext, 60), 0);
                    card_view_withDraw.setLayoutParams(cardViewLp);

                    ViewGroup.LayoutParams viewTopBgLp = viewTopBg.getLayoutParams();
                    viewTopBgLp.height = originTopBgHeight1 - CommonUtils.dip2px(mContext, 60) - CommonUtils.dip2px(mContext, 58);
                    // The money-top picture under the upgrade area is cleared only when the custom
                    // guide image is not showing; the visible branch below restores it under the
                    // same condition.
                    if (iv_upgrade_custom_btn.getVisibility() == View.GONE) {
                        iv_update_bg_1.setImageResource(0);
                    }
                }
                if (arcView != null) {
                    arcView.setVisibility(View.GONE);
                }
            } else {
                // 隐藏账户可用余额和金额
                card_view_withDraw.setVisibility(View.GONE);
                month_layout.setVisibility(View.GONE);
                // 底部圆点也隐藏
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_point_bottom.getLayoutParams();
                lp.height = CommonUtils.dip2px(mContext,0);
            }
        } else {
            if (this.type == 0) {
                if (card_view_withDraw != null) {
                    card_view_withDraw.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams cardViewLp = (RelativeLayout.LayoutParams) card_view_withDraw.getLayoutParams();
                    cardViewLp.height = CommonUtils.dip2px(mContext, 120);
                    // Restores the margin last saved by initUpdateView1 or by the guide-image
                    // callback, so the card lines up with whichever upgrade entry is showing.
                    cardViewLp.topMargin = originCardMarginTop1;
                    card_view_withDraw.setLayoutParams(cardViewLp);


                    ViewGroup.LayoutParams viewTopBgLp = viewTopBg.getLayoutParams();
                    viewTopBgLp.height = originTopBgHeight1;
                    if (iv_upgrade_custom_btn.getVisibility() == View.GONE) {
                        iv_update_bg_1.setImageResource(R.drawable.abhsmine_bg_moeny_top);
                    }
                }
                if (arcView != null) {
                    arcView.setVisibility(View.VISIBLE);
                }
            } else {
                card_view_withDraw.setVisibility(View.VISIBLE);
                month_layout.setVisibility(View.VISIBLE);
            }
        }
        
    }

    /**
     * Binds a click on one earnings row to a page chosen by the commission's type, behind a login
     * check that opens the page from its onLoggedIn callback.
     */
    private void clickCommissionView(View rowView, abhsPersonEarningsEntity.CommissionInfo commission) {
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In exchange mode the row click does nothing; the listener is still attached.
                if (isStyle99()) {
                } else {
                    LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLoggedIn() {
                            String commissionType = StringUtils.safeString(commission.getType());
                            // "8" and "9" open the withdraw page, "10" and "11" the commission
                            // list, "15" the commission record, and any other type the earnings
                            // page.
                            switch (commissionType) {
                                case "8":
                                    abhsPageManager.openWithdrawPage(mContext, 0, "");
                                    break;
                                case "9":
                                    abhsPageManager.openWithdrawPage(mContext, 0, "");
                                    break;
                                case "10":
                                case "11":
                                    abhsPageManager.openCommissionListPage(mContext);
                                    break;
                                case "15":
                                    abhsPageManager.openCommissionRecordPage(mContext);
                                    break;
                                default:
                                    abhsPageManager.openEarningsPage(mContext);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Whether the invite code is currently masked; it starts false, so the first click on the code
     * or the eye icon masks it.
     */
    private boolean isHide = false;


    /**
     * 显示或隐藏邀请码
     */
    private void clickShowOrHideInviteCode() {
        // The state is read before it is flipped. Unmasking fetches the code again from the stored
        // user info rather than from a kept copy, and the eye icon switches with the text.
        if (isHide) {
            mineInvitationCode.setText("邀请码：" + getUserInviteCode());
            iv_eye_hide.setImageResource(R.drawable.ic_see);
        } else {
            mineInvitationCode.setText("邀请码：" + "******");
            iv_eye_hide.setImageResource(R.drawable.ic_unsee);
        }
        isHide = !isHide;
    }

    /**
     * 复制邀请码
     */
    private void copyInvitationCode() {
        // Removes the label prefix that initHeader and the toggle put in front of the code, so
        // only the text after it reaches the clipboard.
        String code = mineInvitationCode.getText().toString();
        ClipBoardUtil.copyText(mContext, code.replace("邀请码：", ""));
        ToastUtils.show(mContext, "复制成功");
        WQPluginUtil.invoke();
    }

    /**
     * 获取用户邀请码
     */
    private String getUserInviteCode() {
        // Returns an empty string without user info. Otherwise it prefers the custom invite code
        // and falls back to the standard invite_code when the custom one is empty.
        UserEntity.UserInfo userinfo = UserManager.getInstance().getUserInfo();
        if (userinfo == null) {
            return "";
        }
        String custom_invite_code = userinfo.getCustom_invite_code();
        if (TextUtils.isEmpty(custom_invite_code)) {
            return userinfo.getInvite_code();
        }
        return custom_invite_code;
    }

    /**
     * 头部
     */
    private void initHead(View view) {
        // Binds every header widget from the head layout that initMineTop passes in, so the same
        // fields point into layout 1 or layout 2 depending on type. It then wires the header's
        // click handlers. initHeader uses these fields right after, so this must run first.
        View rl_mine_center = view.findViewById(R.id.include_user);
        this.viewUserRoot = rl_mine_center;
        if (rl_mine_center != null) {
            // This local shadows the field. Top padding is status bar plus 40dp, e.g. 72 + 120 =
            // 192 px at density 3; right and bottom padding are set to 0.
            int avatarMarginTop = statusBarHeight + this.avatarMarginTop;
            rl_mine_center.setPadding(rl_mine_center.getPaddingLeft(), avatarMarginTop, 0, 0);
        }

        // view_point_bottom is the spacer whose height initUpdateView2, showUpdateImg and
        // calculation change to make room in layout 2.
        view_point_bottom = view.findViewById(R.id.view_point_bottom);
        card_view_withDraw = view.findViewById(R.id.card_view_withDraw);
        iv_upgrade_custom_btn = view.findViewById(R.id.iv_upgrade_custom_btn);
        mine_person_withdraw_bg_img = view.findViewById(R.id.mine_person_withdraw_bg_img);
        mineUserName2 = view.findViewById(R.id.mine_user_name2);
        // vip相关
        ivVipLogo = view.findViewById(R.id.iv_vip_logo);
        mineVipName = view.findViewById(R.id.mine_vip_name);
        tvMineWechatNum = view.findViewById(R.id.tv_mine_wechat_num);
        mineInvitationCode = view.findViewById(R.id.mine_invitation_code);
        mineCopy = view.findViewById(R.id.mine_copy);
        mineCopyTv = view.findViewById(R.id.mine_copy_tv);
        iv_eye_hide = view.findViewById(R.id.iv_eye_hide);
        // 升级
        llMineUpdate = view.findViewById(R.id.ll_mine_update);
        mineGotoUpgrade = view.findViewById(R.id.mine_goto_upgrade);
        viewTopBg = view.findViewById(R.id.view_top_bg);
        // 账户余额
        mineWithdrawBalanceDes = view.findViewById(R.id.mine_withdraw_balance_des);
        mineWithdrawBalance = view.findViewById(R.id.mine_withdraw_balance);
        tvMineWithdrawalDes = view.findViewById(R.id.tv_mine_Withdrawal_des);
        tvToWithdraw = view.findViewById(R.id.tv_to_withdraw);
        // 推广收益
        mineEarningsMoney1 = view.findViewById(R.id.mine_earnings_money_1);
        mineEarningsName1 = view.findViewById(R.id.mine_earnings_name_1);
        mineEarningsMoney2 = view.findViewById(R.id.mine_earnings_money_2);
        mineEarningsName2 = view.findViewById(R.id.mine_earnings_name_2);
        mineEarningsMoney3 = view.findViewById(R.id.mine_earnings_money_3);
        mineEarningsName3 = view.findViewById(R.id.mine_earnings_name_3);
        mineEarningsMoney4 = view.findViewById(R.id.mine_earnings_money_4);
        mineEarningsName4 = view.findViewById(R.id.mine_earnings_name_4);
        mine_withdraw_unit = view.findViewById(R.id.mine_withdraw_unit);

        month_layout = view.findViewById(R.id.month_layout);
        // 提现明细
        llMineEarning1 = view.findViewById(R.id.ll_mine_earning_1);
        llMineEarning2 = view.findViewById(R.id.ll_mine_earning_2);
        llMineEarning3 = view.findViewById(R.id.ll_mine_earning_3);
        llMineEarning4 = view.findViewById(R.id.ll_mine_earning_4);

        // Exchange mode shows the button only when the app config names it, and uses that name as
        // its label. Withdraw mode fixes the label and shows the button only when customised text
        // sets the withdraw switch to "1".
        if (isStyle99()) {
            // 兑换模式
            String exchangeBtnName = AppConfigManager.getInstance().getAppConfig().getExchange_btn_name();
            if (TextUtils.isEmpty(exchangeBtnName)) {
                tvToWithdraw.setVisibility(View.GONE);
            } else {
                tvToWithdraw.setVisibility(View.VISIBLE);
                tvToWithdraw.setText(exchangeBtnName);
            }
        } else {
            // 提现模式
            tvToWithdraw.setText("提现");
            if (TextCustomizedManager.isCustomized() && TextUtils.equals(TextCustomizedManager.getWithdrawSwitch(), "1")) {
                tvToWithdraw.setVisibility(View.VISIBLE);
            } else {
                tvToWithdraw.setVisibility(View.GONE);
            }
        }

        // 邀请码点击
        mineInvitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShowOrHideInviteCode();
            }
        });
        // 邀请眼睛点击
        iv_eye_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShowOrHideInviteCode();
            }
        });
        // 复制邀请码点击
        mineCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyInvitationCode();
            }
        });
        // 提现
        tvToWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In exchange mode the target URL is resolved asynchronously; an empty result
                // shows a toast instead of opening a web page.
                if (isStyle99()) {
                    abhsWebUrlHostUtils.getExchangePageUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                        @Override
                        public void onGetH5Url(String url) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.show(mContext, "地址为空");
                                return;
                            }
                            abhsPageManager.openWebPage(mContext, url, "");
                        }
                    });
                } else {
                    abhsPageManager.openWithdrawPage(mContext, 0, "");
                }
            }
        });
        // 微信号
        tvMineWechatNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the avatar, the wechat icon opens the user info page only for a user who
                // is already logged in and never prompts a login.
                if (UserManager.getInstance().isLogin()) {
                    abhsPageManager.openUserInfoPage(mContext);
                }
            }
        });
        //我的头像
        mine_head_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user info page opens from the login check's onLoggedIn callback, so the
                // avatar also serves as the entry point for logging in.
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openUserInfoPage(mContext);
                    }
                });
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 头部布局初始化
     */
    private void initHeadView(View view) {
        // Called from the helper's getHeaderView with the freshly inflated header. Both head
        // layouts and the notice bar are bound before initHeader so that initMineTop can choose
        // between them. initHeader then applies the cached page config; with no config cached it
        // does nothing until the fetched config arrives.
        rl_mine_top_head_1 = view.findViewById(R.id.rl_mine_top_head_1);
        rl_mine_top_head_2 = view.findViewById(R.id.rl_mine_top_head_2);
        this.viewNoticeSwitch = view.findViewById(R.id.view_notice_switch);
        ivNoticeSwitchClose = view.findViewById(R.id.iv_notice_switch_close);
        tvNoticeSwitchOpen = view.findViewById(R.id.tv_notice_switch_open);
        initHeader(AppConfigManager.getInstance().getMinePageConfig());
        // 通知
        initNotice();
        WQPluginUtil.invoke();
    }


    /**
     * Applies a page config to the header: records header_type, binds the chosen head layout, then
     * sets toolbar icons, invite row, avatar, names, VIP badge, balance and colours. It does
     * nothing without a config or its cfg. It runs at header creation with the cached config and
     * again from initMineView for every applied config.
     */
    private void initHeader(abhsMinePageConfigEntityNew entity) {
        if (entity != null && entity.getCfg() != null) {
            if (recycler_view_icon == null) {
                return;
            }

            // type must be written before initMineTop, which picks the head layout from it and
            // binds tvMineWechatNum and the other fields used below.
            type = entity.getCfg().getHeader_type();
            initMineTop();

            // tvMineWithdrawalDes, the invite views and the name views used after this call are
            // only bound once initMineTop has run initHead.
            initTopToolbar(entity, recycler_view_icon, tvMineWechatNum, mineChangeUi);

            if (TextUtils.isEmpty(entity.getCfg().getNative_header_withdraw_desc())) {
                tvMineWithdrawalDes.setVisibility(View.GONE);
            } else {
                tvMineWithdrawalDes.setVisibility(View.VISIBLE);
                tvMineWithdrawalDes.setText(entity.getCfg().getNative_header_withdraw_desc());
            }

            //是否显示邀请码
            if (entity.getCfg().getNative_is_invite() == 0) {
                // native_is_invite 0 hides the whole invite row and swaps to the vertically
                // centred nickname. mineUserName2 moves to 16dp from the top to fill the gap;
                // otherwise it sits at 6dp.
                mineInvitationCode.setVisibility(View.GONE);
                mineCopy.setVisibility(View.GONE);
                iv_eye_hide.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mineUserName2.getLayoutParams();
                layoutParams.topMargin = CommonUtils.dip2px(mContext, 16);
                mineUserName2.setLayoutParams(layoutParams);
                mine_user_name.setVisibility(View.INVISIBLE);
                mine_user_name_center.setVisibility(View.VISIBLE);
            } else {
                mineInvitationCode.setVisibility(View.VISIBLE);
                mineCopy.setVisibility(View.VISIBLE);
                iv_eye_hide.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mineUserName2.getLayoutParams();
                layoutParams.topMargin = CommonUtils.dip2px(mContext, 6);
                mineUserName2.setLayoutParams(layoutParams);
                mine_user_name.setVisibility(View.VISIBLE);
                mine_user_name_center.setVisibility(View.INVISIBLE);
            }

            UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
            ImageLoader.loadImageWithDefault(mContext, mine_head_photo, StringUtils.safeString(userInfo.getAvatar()), R.drawable.abhsicon_user_photo_default);

            //邀请码
            String inviteCode = UserManager.getInstance().getUserInfo().getCustom_invite_code();
            // Same preference as getUserInviteCode: the custom code when present, else the
            // standard invite code.
            if (TextUtils.isEmpty(inviteCode)) {
                mineInvitationCode.setText("邀请码：" + StringUtils.safeString(userInfo.getInvite_code()));
            } else {
                mineInvitationCode.setText("邀请码：" + inviteCode);
            }

            mine_user_name.setText(StringUtils.safeString(userInfo.getNickname()));
            mine_user_name_center.setText(StringUtils.safeString(userInfo.getNickname()));
            mineUserName2.setText(StringUtils.safeString(userInfo.getNickname()));

            initVip(entity, userInfo);

            // Exchange mode shows exchange_surplus with the exchange label; otherwise credit is
            // shown with the available-balance label. A non-empty native_header_withdraw_title
            // from the config replaces either label just below.
            if (isStyle99()) {
                mineWithdrawBalanceDes.setText("兑换金余额");
                setAccountMoney(userInfo.getExchange_surplus());
            } else {
                mineWithdrawBalanceDes.setText("账户可用余额");
                setAccountMoney(userInfo.getCredit());
            }

            String withdraw_title = entity.getCfg().getNative_header_withdraw_title();
            if (!TextUtils.isEmpty(withdraw_title)) {
                mineWithdrawBalanceDes.setText(withdraw_title);
            }

            // Colours are applied last because setTextChangeColor splits the text views between
            // the two backgrounds according to type, which is set above.
            setTextChangeColor(entity.getCfg());
        }
        WQPluginUtil.invoke();
    }

    /**
     * 初始化我的中心
     */
    private void initMineTop() {
        // Returns until initHeadView has bound the head layouts. Layout 1 also supplies the arc
        // view, the month divider and the upgrade background image; with layout 2 these fields are
        // not reassigned.
        if (rl_mine_top_head_1 == null) return;
        if (type == 0) {
            rl_mine_top_head_1.setVisibility(View.VISIBLE);
            rl_mine_top_head_2.setVisibility(View.GONE);
            initHead(rl_mine_top_head_1);
            arcView = rl_mine_top_head_1.findViewById(R.id.arcView);
            view_moth_layout_div = rl_mine_top_head_1.findViewById(R.id.view_moth_layout_div);
            iv_update_bg_1 = rl_mine_top_head_1.findViewById(R.id.iv_update_bg_1);
        } else {
            rl_mine_top_head_2.setVisibility(View.VISIBLE);
            rl_mine_top_head_1.setVisibility(View.GONE);
            initHead(rl_mine_top_head_2);
        }

        // 屏蔽返佣时隐藏提现卡片
        if (AppConfigManager.getInstance().isHideCommission()) {
            // Checked after initHead so that card_view_withDraw is bound from the chosen layout;
            // initUpdateView below then sizes the rest.
            card_view_withDraw.setVisibility(View.GONE);
        }

        // 初始化升级按钮
        initUpdateView();
        WQPluginUtil.invoke();
    }

    /**
     * 我的中心
     */
    private void initMineView(abhsMinePageConfigEntityNew entity) {
        // Stores the config as the cached page config, re-applies the header and turns the module
        // index into list items before requesting earnings. Only picture, tools, free_focus and
        // custom_link modules are kept, each tagged with its view type; other types are dropped.
        // The blank bottom item is added only when an index list exists, so a missing index gives
        // an empty list.
        if (entity.getCfg() != null) {
            AppConfigManager.getInstance().setMinePageConfig(entity);
            //加载数据
            initHeader(entity);
            if (recyclerView == null) {
                return;
            }
            List<abhsMinePageConfigEntityNew.IndexBean> index = entity.getIndex();
            // Left as a raw list so it can hold both IndexBean items and the bottom entry, which
            // is typed as the base module entity.
            List homeModuleList = new ArrayList<>();
            if (index != null) {
                for (int i = 0; i < index.size(); i++) {
                    abhsMinePageConfigEntityNew.IndexBean indexBean = index.get(i);
                    // 图片模块
                    if (TextUtils.equals(indexBean.getModule_type(), abhsModuleTypeEnum.PIC.getValue())) {
                        // The view type written into each bean is what the adapter uses to choose
                        // a layout for that module.
                        indexBean.setView_type(abhsModuleTypeEnum.PIC.getType());
                        homeModuleList.add(indexBean);
                    }
                    //工具模块
                    else if (TextUtils.equals(indexBean.getModule_type(), "tools")) {
                        indexBean.setView_type(abhsModuleTypeEnum.TOOLS.getType());
                        homeModuleList.add(indexBean);
                    } //精选关注
                    else if (TextUtils.equals(indexBean.getModule_type(), "free_focus")) {
                        indexBean.setView_type(abhsModuleTypeEnum.FREE_FOCUS.getType());
                        homeModuleList.add(indexBean);
                    } //自定义链接
                    else if (TextUtils.equals(indexBean.getModule_type(), "custom_link")) {
                        indexBean.setView_type(abhsModuleTypeEnum.CUSTOM_LINK.getType());
                        homeModuleList.add(indexBean);
                    }
                }
                // A blank trailing item so the last real module is not flush with the bottom edge.
                abhsBaseModuleEntity bottomBlankEntity = new abhsMinePageConfigEntityNew.IndexBean();
                bottomBlankEntity.setView_type(abhsModuleTypeEnum.EMPTY_BOTTOM.getType());
                homeModuleList.add(bottomBlankEntity);
            }


            // Replaces the whole list at once. Load-more is switched off because the page arrives
            // in a single config response.
            helper.setData(homeModuleList);
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
            requestWithDrawDatas();
        }
        WQPluginUtil.invoke();
    }

    /**
     * 通知
     */
    private void initNotice() {
        // The notice bar shows only when commission is not hidden, the process-wide
        // NotificationUtils.showNoticeTip flag is still set and notifications are disabled for the
        // app. Re-run on the EVENT_CLICK_NOTICE_SETTING event.
        if (viewNoticeSwitch == null) {
            return;
        }
        if (!AppConfigManager.getInstance().isHideCommission()) {
            if (NotificationUtils.showNoticeTip) {
                int visibility = NotificationUtils.isNotificationEnabled(mContext) ? View.GONE : View.VISIBLE;
                viewNoticeSwitch.setVisibility(visibility);
            } else {
                viewNoticeSwitch.setVisibility(View.GONE);
            }
        } else {
            viewNoticeSwitch.setVisibility(View.GONE);
        }
        // Closing the bar or opening settings both clear the static flag, so later calls keep the
        // bar hidden for as long as the flag stays false.
        ivNoticeSwitchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewNoticeSwitch.setVisibility(View.GONE);
                NotificationUtils.showNoticeTip = false;
            }
        });
        tvNoticeSwitchOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewNoticeSwitch.setVisibility(View.GONE);
                NotificationUtils.showNoticeTip = false;
                if (getActivity() != null) {
                    NotificationUtils.openNotificationSetting(getActivity());
                }
            }
        });
        WQPluginUtil.invoke();
    }


    /**
     * 初始化升级信息
     */
    private void initUpdateView() {
        // Makes the earnings row visible again first, because calculation and initUpdateView2 may
        // have hidden it in an earlier pass. Runs on every header build and after each user info
        // fetch.
        if (month_layout != null) {
            month_layout.setVisibility(View.VISIBLE);
        }
        if (type == 0) {
            initUpdateView1();
        } else {
            initUpdateView2();
        }
        // Re-run after the style-specific setup so that the card and background sizes match the
        // upgrade area that was just chosen.
        calculation();
        WQPluginUtil.invoke();
    }

    private void initUpdateView1() {
        // Baselines for layout 1: a 140dp background and a card pulled up 107dp. The branches
        // below overwrite them, and calculation reads whatever they end as.
        originTopBgHeight1 = CommonUtils.dip2px(mContext, 140);
        originCardMarginTop1 = -CommonUtils.dip2px(mContext, 107);

        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The background params are edited in place; 140dp is only the starting height before the
        // config and agent-level branches lower it.
        ViewGroup.LayoutParams layoutParams = viewTopBg.getLayoutParams();
        layoutParams.height = originTopBgHeight1;
        abhsMinePageConfigEntityNew entity = AppConfigManager.getInstance().getMinePageConfig();
        if (entity == null) {
            return;
        }
        if (entity.getCfg() == null) {
            return;
        }
        // 升级引导图
        String header_guide_upgrade_img = entity.getCfg().getHeader_guide_upgrade_img();
        if (arcView != null) {
            arcView.setVisibility(View.VISIBLE);
        }
        // Hidden commission collapses the top background to 0, hides the arc and both upgrade
        // entries, and skips the agent-level rules.
        if (AppConfigManager.getInstance().isHideCommission()) {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            layoutParams.height = originTopBgHeight1 = CommonUtils.dip2px(mContext, 0);
            if (arcView != null) {
                arcView.setVisibility(View.GONE);
            }
            return;
        }
        //后台设置关闭升级功能
        if (entity.getCfg().getNative_upgrade_switch() == 0) {
            // With upgrade turned off in the config, both entries are hidden and the background is
            // set to 100dp, the same height used when the user cannot upgrade.
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            layoutParams.height = originTopBgHeight1 = CommonUtils.dip2px(mContext, 100);
            WQPluginUtil.invoke();
            return;
        }

        // No guide image: the text upgrade bar is shown and the card gets the default -107dp
        // margin.
        if (TextUtils.isEmpty(header_guide_upgrade_img)) {
            llMineUpdate.setVisibility(View.VISIBLE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            //我的中心1
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) card_view_withDraw.getLayoutParams();
            layoutParams1.topMargin = originCardMarginTop1 = -CommonUtils.dip2px(mContext, 107);
        } else {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.VISIBLE);
            // The guide image is loaded once to learn its pixel size. On success it is loaded
            // again into the view, the card margin is derived from its scaled height, and
            // calculation is re-run, because this callback can arrive after initUpdateView has
            // already called calculation.
            ImageLoader.loadWithListener(mContext, iv_upgrade_custom_btn, header_guide_upgrade_img, 0, 0, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoadFailed(ImageView imageView, String url) {

                }

                @Override
                public void onLoadSuccess(ImageView view, String imageUrl, Bitmap bitmap) {
                    ImageLoader.loadImage(mContext, iv_upgrade_custom_btn, header_guide_upgrade_img);
                    //通过图片资源来获取图片的宽和高
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //根据屏幕宽度计算图片显示高度
                    float sy = (float) ((ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10) * 2) * height / width);
                    RelativeLayout.LayoutParams cfl = (RelativeLayout.LayoutParams) card_view_withDraw.getLayoutParams();
                    // The image height is scaled to the screen width minus 10dp on each side.
                    // Example: on a 1080 px screen at density 3, a 750×225 image gives
                    // 1020·225/750 = 306 px, so the card margin becomes -(420 − 306) = -114 px.
                    originCardMarginTop1 = -(CommonUtils.dip2px(mContext,140) - (int) sy);
                    cfl.topMargin = originCardMarginTop1;
                    calculation();
                }
            });

        }

        // nativeInfo is captured here, so the click handlers below open the upgrade target from
        // the user info as it was when the header was set up.
        UserEntity.UserInfo.Native nativeInfo = UserManager.getInstance().getUserInfo().getNativeX();
        // Agent level 1 uses agent_level_upable and the upgrade_agent target, level 2 uses
        // team_level_upable and upgrade_team, and any other level hides the upgrade entry with a
        // 100dp background.
        if (userInfo.getAgent_level() == 1) {
            if (userInfo.getAgent_level_upable() == 0) {
                // A user who cannot upgrade sees neither entry, and the background shrinks to
                // 100dp to close the gap.
                llMineUpdate.setVisibility(View.GONE);
                iv_upgrade_custom_btn.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) layoutParams).height = originTopBgHeight1 = CommonUtils.dip2px(mContext, 100);
            } else {
                mineGotoUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the user info has no native block, the click shows a page-not-found
                        // toast instead of opening anything.
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_agent = nativeInfo.getUpgrade_agent();
                        abhsPageManager.openUpgradePage(mContext, upgrade_agent);
                    }
                });
                iv_upgrade_custom_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_agent = nativeInfo.getUpgrade_agent();
                        abhsPageManager.openUpgradePage(mContext, upgrade_agent);
                    }
                });
            }
        } else if (userInfo.getAgent_level() == 2) {
            if (userInfo.getTeam_level_upable() == 0) {
                llMineUpdate.setVisibility(View.GONE);
                iv_upgrade_custom_btn.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) layoutParams).height = originTopBgHeight1 = CommonUtils.dip2px(mContext, 100);
            } else {
                mineGotoUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_team = nativeInfo.getUpgrade_team();
                        abhsPageManager.openUpgradePage(mContext, upgrade_team);
                    }
                });
                iv_upgrade_custom_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_team = nativeInfo.getUpgrade_team();
                        abhsPageManager.openUpgradePage(mContext, upgrade_team);
                    }
                });
            }
        } else {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) layoutParams).height = originTopBgHeight1 = CommonUtils.dip2px(mContext, 100);
        }
        WQPluginUtil.invoke();
    }


    private void initUpdateView2() {
        // Layout 2 version of the upgrade setup. A 12dp icon goes left of the upgrade text. Room
        // is made through view_point_bottom's height instead of the card margin: 0 with hidden
        // commission, 30dp by default, more when showUpdateImg fits a guide image. The agent-level
        // rules are the same as in initUpdateView1.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.abhsicon_updatelevel);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set before
        // the call or the icon would not appear at the intended size.
        drawableLeft.setBounds(0, 0, CommonUtils.dip2px(mContext, 12), CommonUtils.dip2px(mContext, 12));
        mineGotoUpgrade.setCompoundDrawables(drawableLeft, null, null, null);
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        abhsMinePageConfigEntityNew entity = AppConfigManager.getInstance().getMinePageConfig();
        if (entity == null) {
            return;
        }
        if (entity.getCfg() == null) {
            return;
        }
        // 升级引导图
        String header_guide_upgrade_img = entity.getCfg().getHeader_guide_upgrade_img();
        // Hidden commission also hides the earnings row and removes the bottom spacing, returning
        // before the 30dp default below is applied.
        if (AppConfigManager.getInstance().isHideCommission()) {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_point_bottom.getLayoutParams();
            lp.height = CommonUtils.dip2px(mContext,0);
            if (month_layout != null) {
                month_layout.setVisibility(View.GONE);
            }
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_point_bottom.getLayoutParams();
        // Default spacing, set before the upgrade-switch check, so a disabled upgrade still leaves
        // 30dp.
        lp.height = CommonUtils.dip2px(mContext, 30);
        //后台设置关闭升级功能
        if (entity.getCfg().getNative_upgrade_switch() == 0) {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
            WQPluginUtil.invoke();
            return;
        }
        // Captured at setup time, as in initUpdateView1; clicks use this snapshot.
        UserEntity.UserInfo.Native nativeInfo = UserManager.getInstance().getUserInfo().getNativeX();
        if (userInfo.getAgent_level() == 1) {
            if (userInfo.getAgent_level_upable() == 0) {
                llMineUpdate.setVisibility(View.GONE);
                iv_upgrade_custom_btn.setVisibility(View.GONE);
            } else {
                // Only upgradable users get the guide image or text bar. showUpdateImg chooses
                // between them from the configured image URL.
                showUpdateImg(header_guide_upgrade_img);
                mineGotoUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_agent = nativeInfo.getUpgrade_agent();
                        abhsPageManager.openUpgradePage(mContext, upgrade_agent);
                    }
                });
                iv_upgrade_custom_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_agent = nativeInfo.getUpgrade_agent();
                        abhsPageManager.openUpgradePage(mContext, upgrade_agent);
                    }
                });
            }
        } else if (userInfo.getAgent_level() == 2) {
            if (userInfo.getTeam_level_upable() == 0) {
                llMineUpdate.setVisibility(View.GONE);
                iv_upgrade_custom_btn.setVisibility(View.GONE);
            } else {
                showUpdateImg(header_guide_upgrade_img);
                mineGotoUpgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_team = nativeInfo.getUpgrade_team();
                        abhsPageManager.openUpgradePage(mContext, upgrade_team);
                    }
                });
                iv_upgrade_custom_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nativeInfo == null) {
                            ToastUtils.show(mContext, "页面不存在");
                            return;
                        }
                        String upgrade_team = nativeInfo.getUpgrade_team();
                        abhsPageManager.openUpgradePage(mContext, upgrade_team);
                    }
                });
            }
        } else {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
        }
        WQPluginUtil.invoke();
    }

    /**
     * 显示vip信息
     */
    private void initVip(abhsMinePageConfigEntityNew entity, UserEntity.UserInfo userInfo) {
        // vip相关
        if (entity.getCfg().getNative_is_level() == 1) {
            // 显示VIP
            mineVipName.setText(StringUtils.safeString(userInfo.getAgent_name()));
            // native_is_level 1 shows the VIP badge. A level icon replaces the text name. An empty
            // agent_name hides the name even without an icon, so neither badge shows.
            String levelIcon = userInfo.getLevel_icon();
            if (TextUtils.isEmpty(levelIcon)) {
                ivVipLogo.setVisibility(View.GONE);
                mineVipName.setVisibility(View.VISIBLE);
            } else {
                ivVipLogo.setVisibility(View.VISIBLE);
                mineVipName.setVisibility(View.GONE);
                ImageLoader.loadImage(mContext, ivVipLogo, levelIcon);
            }
            if (TextUtils.isEmpty(userInfo.getAgent_name())) {
                mineVipName.setVisibility(View.GONE);
            }
        } else {
            // 不显示VIP相关
            mineVipName.setVisibility(View.GONE);
            ivVipLogo.setVisibility(View.GONE);
        }
        WQPluginUtil.invoke();
    }

    /**
     * 是否为兑换模式（详情样式99且开启兑换）
     */
    private boolean isStyle99() {
        // Exchange mode needs both a goods detail style of 99 and the app config's exchange switch
        // at "1"; no goods config means withdraw mode.
        GoodsInfoCfgEntity goodsInfoCfgEntity = AppConfigManager.getInstance().getGoodsInfoCfg();
        if (goodsInfoCfgEntity == null) {
            return false;
        } else if (goodsInfoCfgEntity.getDetail_style() == 99) {
            if (TextUtils.equals(AppConfigManager.getInstance().getAppConfig().getExchange_switch(), "1")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void nativeCenterCfg() {
        // Fetches the page config and sends the cached config's hash, empty when nothing is
        // cached. A response with hasdata 0 re-applies the cached config. Any other response turns
        // off the adapter cache and applies the new config. Errors re-apply the cached config, if
        // any, and both paths finish the refresh indicator.
        abhsMinePageConfigEntityNew pageConfigEntityNew = AppConfigManager.getInstance().getMinePageConfig();
        String hash = "";
        if (pageConfigEntityNew != null) {
            hash = pageConfigEntityNew.getHash();
        }
        // pageConfigEntityNew is read before the request, so both callbacks fall back to the
        // config that was cached when the fetch started.
        NetManager.getInstance().createService(abhsNetApi.class).getMinePageConfig(hash, abhsCommonConstants.CFG_PARAM)
                .enqueue(new NewSimpleHttpCallback<abhsMinePageConfigEntityNew>(mContext) {
                    @Override
                    public void success(abhsMinePageConfigEntityNew abhsMinePageConfigEntityNew) {
                        super.success(abhsMinePageConfigEntityNew);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(false);

                        }
                        // A hasdata 0 response with nothing cached leaves the page as it is, apart
                        // from finishing the refresh.
                        if (abhsMinePageConfigEntityNew.getHasdata() == 0) {
                            if (pageConfigEntityNew != null) {
                                initMineView(pageConfigEntityNew);
                            }
                        } else {
                            if (mineListAdapter != null) {
                                mineListAdapter.setUseCache(false);
                            }
                            initMineView(abhsMinePageConfigEntityNew);
                        }
                    }

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        // On failure the page is rebuilt from the cache, including a fresh
                        // earnings request through initMineView.
                        if (pageConfigEntityNew != null) {
                            initMineView(pageConfigEntityNew);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
        WQPluginUtil.invoke();
    }


    /**
     * 刷新用户信息和页面配置
     */
    private void refreshUserInfo() {
        // For a logged-out user both the user request and the config fetch are skipped.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class).getUserInfo("")
                .enqueue(new NewSimpleHttpCallback<UserEntity.UserInfo>(mContext) {
                    @Override
                    public void success(UserEntity.UserInfo userInfo) {
                        super.success(userInfo);
                        if (view_mine_change_ui != null) {
                            // The switch button shows only for agent_level 3, and the
                            // hidden-commission setting overrides that.
                            view_mine_change_ui.setVisibility(userInfo.getAgent_level() == 3 ? View.VISIBLE : View.GONE);
                            //后台配置屏蔽返佣
                            if (AppConfigManager.getInstance().isHideCommission()) {
                                view_mine_change_ui.setVisibility(View.GONE);
                            }
                        }
                        // The fetched info replaces the stored entity's user info and is handed to
                        // UserUpdateManager; the header views themselves are not redrawn here.
                        UserEntity entity = UserManager.getInstance().getUserEntity();
                        entity.setUserinfo(userInfo);
                        UserUpdateManager.updateUser(entity);
                    }
                });
        // Started right after the user request is enqueued, without waiting for its response.
        nativeCenterCfg();
        WQPluginUtil.invoke();
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // Re-fetches user info and refreshes in place only the user-dependent parts of the header:
        // names, avatar, wechat icon, VIP badge, upgrade area and balance. The page config is not
        // fetched again.
        if (UserManager.getInstance().isLogin()) {
            NetManager.getInstance().createService(abhsNetApi.class).getUserInfo("")
                    .enqueue(new NewSimpleHttpCallback<UserEntity.UserInfo>(mContext) {

                        @Override
                        public void success(UserEntity.UserInfo userInfo) {
                            super.success(userInfo);
                            // getContext() is null once the fragment is detached, so late
                            // responses are dropped before any view or store is touched.
                            if (userInfo == null || getContext() == null) {
                                return;
                            }
                            UserEntity entity = UserManager.getInstance().getUserEntity();
                            entity.setUserinfo(userInfo);
                            UserUpdateManager.updateUser(entity);
                            if (mine_user_name != null) {
                                mine_user_name.setText(StringUtils.safeString(userInfo.getNickname()));
                            }
                            if (mineUserName2 != null) {
                                mineUserName2.setText(StringUtils.safeString(userInfo.getNickname()));
                            }
                            if (mine_head_photo != null) {
                                ImageLoader.loadImageWithDefault(mContext, mine_head_photo, StringUtils.safeString(userInfo.getAvatar()), R.drawable.abhsicon_user_photo_default);
                            }
                            if (tvMineWechatNum != null) {
                                // The wechat icon shows only while the user has no wechat id.
                                tvMineWechatNum.setVisibility(TextUtils.isEmpty(userInfo.getWechat_id()) ? View.VISIBLE : View.GONE);
                            }

                            // 显示vip及账户余额
                            abhsMinePageConfigEntityNew minePageConfig = AppConfigManager.getInstance().getMinePageConfig();
                            if (minePageConfig != null) {
                                initVip(minePageConfig, userInfo);
                            }
                            // 刷新升级按钮
                            initUpdateView();
                            // The upgrade area was rebuilt just above; the balance follows the
                            // same exchange or withdraw choice as initHeader.
                            if (isStyle99()) {
                                setAccountMoney(userInfo.getExchange_surplus());
                            } else {
                                setAccountMoney(userInfo.getCredit());
                            }
                        }
                    });
        }
        WQPluginUtil.invoke();
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void lazyInitData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_new_mine;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        avatarMarginTop = CommonUtils.dip2px(mContext, 40);
        // Example with a 72 px status bar at density 3: avatar top 72 + 120 = 192, name 210,
        // centred name 240.
        imageY = statusBarHeight + avatarMarginTop;
        titleY = statusBarHeight + avatarMarginTop + CommonUtils.dip2px(mContext, 6);
        titleCenterY = statusBarHeight + avatarMarginTop + CommonUtils.dip2px(mContext, 16);
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) view_tool_bar.getLayoutParams();
        // The toolbar is 44dp tall below the status bar, e.g. 72 + 132 = 204 px at density 3.
        toolbarLayoutParams.height = statusBarHeight + CommonUtils.dip2px(mContext, 44);
        view_tool_bar.setLayoutParams(toolbarLayoutParams);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mine_head_photo.getLayoutParams();
        layoutParams.topMargin = (int) imageY;
        mine_head_photo.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mine_user_name.getLayoutParams();
        layoutParams2.topMargin = (int) titleY;
        mine_user_name.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) mine_user_name_center.getLayoutParams();
        layoutParams3.topMargin = (int) titleCenterY;
        mine_user_name_center.setLayoutParams(layoutParams3);

        //设置下拉刷新样式
        refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, Color.WHITE));
        // Content is locked while refreshing; load-more stays off because the page has no paging.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollDrag(false);
        // The helper calls back into the fragment for the adapter, the header, the layout manager
        // and for loading data.
        helper = new abhsRecyclerViewHelper<abhsMinePageConfigEntityNew.IndexBean>(refreshLayout) {
            @Override
            public BaseQuickAdapter getAdapter() {
                // The adapter is kept in a field so nativeCenterCfg can switch off its cache
                // later.
                mineListAdapter = new abhsHomeMineListAdapter(new ArrayList<>());
                return mineListAdapter;
            }


            @Override
            public void getData() {
                // Each data request closes the keyboard, leaves superuser edit mode and restarts
                // the user-info and config chain.
                KeyboardUtils.hideKeyboard(mContext);
                // 关闭编辑状态
                setEditEnble(false);
                refreshUserInfo();
            }

            @Override
            public View getHeaderView() {
                // The header is inflated and fully bound here, so header fields stay null until
                // the helper asks for it.
                View headView = getViewByLayId(R.layout.abhsitem_head_mine);
                initHeadView(headView);
                return headView;
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new OffsetLinearLayoutManager(mContext);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Pull-to-refresh also broadcasts EVENT_MINE_PAGE_REFRESH to other subscribers
                // after the helper's own handling.
                EventBus.getDefault().post(new abhsEventBusBean("EVENT_MINE_PAGE_REFRESH"));
            }
        };

        // Paired with the pause and destroy calls below under the same PAGE_TAG.
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        // Runs after the layout parameters above are set, because its posted runnable reads the
        // measured views.
        initScroll();
        WQPluginUtil.invoke();
    }

    private int totalY = 0;
    private int oldy = 0;

    /**
     * 初始化组件滑动时的变化属性值
     */
    private void initScroll() {
        //初始化跟随偏移比率
        int imgHeight = CommonUtils.dip2px(mContext, 300);
        // Posted so widths and left positions are read after layout. Until the runnable runs,
        // every ratio is 0 and anim moves nothing.
        mine_user_name.post(new Runnable() {
            @Override
            public void run() {
                int maxAvatarShift = CommonUtils.dip2px(mContext, 40);
                int statusBarInset = statusBarHeight - CommonUtils.dip2px(mContext, 2);
                // The avatar's vertical travel is 40dp minus (status bar − 2dp). Example at
                // density 3 with a 72 px status bar: 120 − 66 = 54 px, so ratioAvatarY = 54/900 =
                // 0.06.
                int avatarShiftY = maxAvatarShift - statusBarInset;
                //头像偏移
                ratioAvatarX = (ScreenUtils.getScreenWidth(mContext) / 2f - mine_head_photo.getWidth() / 2f) / (float) imgHeight;
                ratioAvatarY = avatarShiftY / (float) imgHeight;
                // At 300dp of scroll the avatar scale reaches 1 − 0.5 = 0.5.
                ratioAvatarScale = -0.5f / imgHeight;
                //文本偏移
                ratioTextX = (ScreenUtils.getScreenWidth(mContext) / 2f - (mine_user_name.getLeft() + mine_user_name.getWidth() / 2f)) / (float) imgHeight;
                // At 300dp of scroll the name's translation equals titleY and the centred name's
                // equals titleCenterY, i.e. each moves by its own starting top offset.
                ratioTextY = (statusBarHeight + avatarMarginTop + CommonUtils.dip2px(mContext, 6)) / (float) imgHeight;
                ratioTextCenterY = (statusBarHeight + avatarMarginTop + CommonUtils.dip2px(mContext, 16)) / (float) imgHeight;
                //邀请码
                ratioInviteAlpha = -1f / (float) imgHeight;
            }

        });
        WQPluginUtil.invoke();
    }

    /**
     * 提现明细收益
     */
    private void requestWithDrawDatas() {
        // Requests personal earnings and fills up to four rows by index. A missing list or
        // commission list counts as empty, which hides the first rows. Both callbacks finish the
        // refresh indicator.
        NetManager.getInstance().createService(abhsNetApi.class).getPersonEarnings(1, 1, 1)
                .enqueue(new NewSimpleHttpCallback<abhsPersonEarningsEntity>(mContext) {
                    @Override
                    public void success(abhsPersonEarningsEntity entity) {
                        super.success(entity);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Substituting empty objects lets the row logic below run unchanged when
                        // the response carries no data.
                        abhsPersonEarningsEntity.EarningsInfo earningsInfo = entity.getList();
                        if (earningsInfo == null) {
                            earningsInfo = new abhsPersonEarningsEntity.EarningsInfo();
                        }
                        List<abhsPersonEarningsEntity.CommissionInfo> commissionInfos = earningsInfo.getCommission();
                        if (commissionInfos == null) {
                            commissionInfos = new ArrayList<>();
                        }
                        // Example with two commissions: rows 1 and 2 are filled and made clickable
                        // and row 3 is hidden; row 4 is only touched inside the third-row branch.
                        if (commissionInfos.size() > 0) {
                            llMineEarning1.setVisibility(View.VISIBLE);
                            mineEarningsMoney1.setText(StringUtils.safeString(commissionInfos.get(0).getMoney()));
                            mineEarningsName1.setText(commissionInfos.get(0).getName());
                            clickCommissionView(llMineEarning1, commissionInfos.get(0));
                        } else {
                            llMineEarning1.setVisibility(View.GONE);
                        }
                        if (commissionInfos.size() > 1) {
                            llMineEarning2.setVisibility(View.VISIBLE);
                            mineEarningsMoney2.setText(StringUtils.safeString(commissionInfos.get(1).getMoney()));
                            mineEarningsName2.setText(commissionInfos.get(1).getName());
                            clickCommissionView(llMineEarning2, commissionInfos.get(1));
                        } else {
                            llMineEarning2.setVisibility(View.GONE);
                        }
                        if (commissionInfos.size() > 2) {
                            llMineEarning3.setVisibility(View.VISIBLE);
                            mineEarningsMoney3.setText(StringUtils.safeString(commissionInfos.get(2).getMoney()));
                            mineEarningsName3.setText(commissionInfos.get(2).getName());
                            clickCommissionView(llMineEarning3, commissionInfos.get(2));

                            // Row 4 is nested so it is considered only when at least three
                            // commissions exist.
                            if (commissionInfos.size() > 3) {
                                llMineEarning4.setVisibility(View.VISIBLE);
                                mineEarningsMoney4.setText(StringUtils.safeString(commissionInfos.get(3).getMoney()));
                                mineEarningsName4.setText(commissionInfos.get(3).getName());
                                clickCommissionView(llMineEarning4, commissionInfos.get(3));
                            } else {
                                llMineEarning4.setVisibility(View.GONE);
                            }
                        } else {
                            llMineEarning3.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 恢复头像、标题状态
     */
    private void resetHeadPhoneName() {
        // Puts back the absolute Y positions from initView and the background scale. Both names
        // are reset under the avatar's null check.
        if (view_head_bg != null) {
            view_head_bg.setScaleX(1f);
            view_head_bg.setScaleY(1f);
        }
        if (mine_head_photo != null) {
            mine_head_photo.setY(imageY);
            mine_user_name.setY(titleY);
            mine_user_name_center.setY(titleCenterY);
        }

    }

    private void setAccountMoney(String money) {
        // Shared by initHeader and requestUserInfo; the value is either the exchange balance or
        // credit, chosen by the caller.
        mineWithdrawBalance.setText(StringUtils.safeString(money));
        WQPluginUtil.invoke();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 722 with RESULT_OK triggers a user info re-fetch; other results are
        // left to the base class.
        if (requestCode == 722 && resultCode == Activity.RESULT_OK) {
            requestUserInfo();
        }
    }

    private void setEditEnble(boolean enble) {
        // Superuser edit mode is ignored for users whose is_superman is 0. Entering shows a toast.
        // The earnings row then stops taking clicks while the balance and the four earnings values
        // become editable. The superMan event enables it and every data request disables it.
        if (UserManager.getInstance().getUserInfo().getIs_superman() == 0) {
            return;
        }
        if (enble) {
            ToastUtils.show(mContext, "进入编辑状态");
        }
        if (month_layout == null) return;
        // Blocking clicks on the earnings row keeps taps inside the edited values from opening the
        // row's page.
        month_layout.setClickable(!enble);
        setEditTextState(enble, mineWithdrawBalance, mineEarningsMoney1, mineEarningsMoney2, mineEarningsMoney3,
                mineEarningsMoney4);
        WQPluginUtil.invoke();
    }

    private void setEditTextState(boolean enble, abhsChangeEditTextView... editTextViews) {
        // Each field's edit state follows the flag. A finish-composing listener is attached only
        // when enabling.
        for (int i = 0; i < editTextViews.length; i++) {
            abhsChangeEditTextView editTextView = editTextViews[i];
            editTextView.setEditEnble(enble);
            if (enble) {
                // Each iteration captures its own editTextView, so every listener clears focus on
                // its own field.
                editTextView.setOnFinishComposingListener(new abhsChangeEditTextView.OnFinishComposingListener() {
                    @Override
                    public void onFinishComposing() {
                        // Focus is cleared through the activity's UI thread because the composing
                        // callback is not guaranteed to arrive there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                editTextView.clearFocus();
                            }
                        });
                    }
                });
            }
        }
        WQPluginUtil.invoke();
    }

    private void setTextChangeColor(abhsMinePageConfigEntityNew.CfgBean entity) {
        //我的资产模块头部
        String header_image = entity.getNative_header_image();
        //我的收益模块头部
        String nativeBg = entity.getNative_top_withdraw_img();
        //区分有无背景图
        boolean isPersonal = !TextUtils.isEmpty(header_image);
        boolean isWithdraw = !TextUtils.isEmpty(nativeBg);

        ImageLoader.loadImage(mContext, view_head_bg, header_image);
        ImageLoader.loadImage(mContext, mine_person_withdraw_bg_img, nativeBg);
        ImageLoader.loadImage(mContext, toolbar_close_bg, header_image);
        // A configured colour wins; the fallback is white when a background image is set and
        // #32323C when there is none. The withdraw colour follows the same rule with its own
        // image.
        int headerTextColor = ColorUtils.parseColorOrDefault(entity.getHeader_text_color(), isPersonal ? ColorUtils.parseColor("#FFFFFF") : ColorUtils.parseColor("#32323C"));
        int withdrawTextColor = ColorUtils.parseColorOrDefault(entity.getWithdraw_text_color(), isWithdraw ? ColorUtils.parseColor("#FFFFFF") : ColorUtils.parseColor("#32323C"));
        mineCopyTv.setTextColor(headerTextColor);
        mineCopyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mineCopyTv.getPaint().setAntiAlias(true);//抗锯齿
        iv_eye_hide.setColorFilter(headerTextColor);
        tvToWithdraw.setTextColor(withdrawTextColor);
        tvToWithdraw.setStrokeColor(withdrawTextColor);

        // In header style 0, earnings texts sit on the withdraw background and use withdrawTextColor. In
        // the other style, they sit on the personal background, and only the balance texts are
        // recoloured afterwards with withdrawTextColor.
        if (type == 0) {
            textChangeColor(isPersonal, headerTextColor, mine_user_name, mine_user_name_center, mineUserName2, mineInvitationCode);
            textChangeColor(isWithdraw, withdrawTextColor, mineWithdrawBalanceDes, mineWithdrawBalance, tvMineWithdrawalDes, mineEarningsMoney1, mineEarningsName1, mineEarningsMoney2, mineEarningsName2,
                    mineEarningsMoney3, mineEarningsName3, mineEarningsMoney4, mineEarningsName4, mine_withdraw_unit);
        } else {
            textChangeColor(isPersonal, headerTextColor, mine_user_name, mine_user_name_center, mineUserName2, mineInvitationCode, mineWithdrawBalanceDes, mineWithdrawBalance, tvMineWithdrawalDes,
                    mineEarningsMoney1, mineEarningsName1, mineEarningsMoney2, mineEarningsName2,
                    mineEarningsMoney3, mineEarningsName3, mineEarningsMoney4, mineEarningsName4);
            textChangeColor(isWithdraw, withdrawTextColor, mineWithdrawBalanceDes, mineWithdrawBalance, tvMineWithdrawalDes,
                    mine_withdraw_unit);
        }
        WQPluginUtil.invoke();

    }

    private void textChangeColor(boolean isColo, int color, TextView... textViews) {
        // The colour is applied to every non-null view passed; null entries are skipped.
        for (int i = 0; i < textViews.length; i++) {
            if (textViews[i] != null) {
                textViews[i].setTextColor(color);
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * 加载升级图片引导
     */
    private void showUpdateImg(String url) {
        // An empty URL shows the text upgrade bar. Otherwise the image entry shows and, once
        // loaded, the bottom spacer grows to the image's scaled height plus 30dp.
        if (TextUtils.isEmpty(url)) {
            llMineUpdate.setVisibility(View.VISIBLE);
            iv_upgrade_custom_btn.setVisibility(View.GONE);
        } else {
            llMineUpdate.setVisibility(View.GONE);
            iv_upgrade_custom_btn.setVisibility(View.VISIBLE);
            // As in initUpdateView1, the image is loaded once to learn its size and then loaded
            // again into the view on success.
            ImageLoader.loadWithSizeListener(mContext, iv_upgrade_custom_btn, url, 0, 0, 100, 100, new ImageLoader.ImageLoadListener() {

                @Override
                public void onLoadFailed(ImageView imageView, String url) {

                }

                @Override
                public void onLoadSuccess(ImageView view, String imageUrl, Bitmap bitmap) {
                    ImageLoader.loadImage(mContext, iv_upgrade_custom_btn, url);
                    //通过图片资源来获取图片的宽和高
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //根据屏幕宽度计算图片显示高度
                    float sy = (float) ((ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10) * 2) * height / width);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_point_bottom.getLayoutParams();
                    // Example with the earlier numbers: a 306 px scaled image gives 306 + 90 = 396
                    // px of spacing at density 3.
                    layoutParams.height = (int) sy + CommonUtils.dip2px(mContext, 30);
                }
            });
        }
        WQPluginUtil.invoke();
    }


    /**
     * Runs on the main thread and dispatches on the event's type string; other event objects are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) event;
            // This local type shadows the header-style field inside the handler.
            String type = eventBusBean.getType();
            switch (type) {
                case "EVENT_HOME_MINE_WX_BIND_SHOW":
                    showWXBindTip();
                    break;
                case "EVENT_CLICK_NOTICE_SETTING":
                    // 通知管理
                    initNotice();
                    break;
                case "TO_USER_CHANGE":
                    requestUserInfo();
                    break;
                case "USER_CHANGE":
                case "setting_USER_CHANGE":
                    //更新头像和昵称
                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    // The header is updated at once from the stored user info, before the delayed
                    // re-fetch below.
                    ImageLoader.loadImageWithDefault(mContext, mine_head_photo, StringUtils.safeString(userInfo.getAvatar()), R.drawable.abhsicon_user_photo_default);
                    mine_user_name.setText(StringUtils.safeString(userInfo.getNickname()));
                    mine_user_name_center.setText(StringUtils.safeString(userInfo.getNickname()));
                    // A full re-fetch follows 800 ms later, so the header also picks up any other
                    // changed fields from the server.
                    mineUserName2.setText(StringUtils.safeString(userInfo.getNickname()));
                    //刷新用户信息
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestUserInfo();
                        }
                    }, 800);
                    break;
                case "login_out":
                    // 退出登录，回到顶部
                    if (recyclerView != null) {
                        // On logout the list jumps back to the top.
                        recyclerView.scrollToPosition(0);
                    }
                    break;
                case "superMan":
                    // The handler already runs on the main thread, so runOnUiThread executes this
                    // straight away.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //超级会员
                            setEditEnble(true);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageCreate in initView under the same tag.
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so no events arrive after the view is gone.
        EventBus.getDefault().unregister(this);
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
    }

    private void showWXBindTip() {
        // The check runs 500 ms later against the user info stored at that moment; nothing happens
        // if the user has logged out by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                // A missing user info skips the check entirely.
                UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    String wx_must = userInfo.getWx_must();
                    String wx_bind = userInfo.getWx_bind();
                    // 要求绑定微信且尚未绑定时，打开绑定页面
                    if (TextUtils.equals(wx_must, "1") && TextUtils.equals(wx_bind, "0")) {
                        abhsPageManager.openBindWxPage(mContext);
                    }
                }
            }
        }, 500);
        WQPluginUtil.invoke();
    }

    @OnClick(R.id.mine_change_ui)
    public void onViewClicked() {
        // The switch button only posts EVENT_CHANGE_PERSIONAL with 0; any response is left to
        // other subscribers.
        EventBus.getDefault().post(new abhsEventBusBean("EVENT_CHANGE_PERSIONAL", 0));
    }
}
