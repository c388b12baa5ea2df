/*
 * Shows the SMS balance and price for reaching a filtered group of members, lets the user top up
 * SMS credit and pick a message template, then sends that template to the group. initView reads
 * the filter and head count from the Intent, starts two network loads and registers for pay-result
 * events. loadRechargeInfo fills the balance, packages, minimum and pay types that the recharge
 * dialog and the send check later read. loadSmsTemplates fills templates and the dot row, then
 * setupGallery builds the carousel after layout and keeps selectedTemplate and the highlighted dot
 * in step with the selected card. Balance and alipay top-ups, a pay-result event of 1, and a
 * finished send all call loadRechargeInfo so smsRemain stays current for the next send check.
 */
package com.drasavio.ui.wake;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.abhsPayInfoBean;
import com.belrovio.entity.abhsRechargeSmsModel;
import com.belrovio.entity.eventbus.abhsPayResultMsg;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsPayManager;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.MD5Utils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsPaySmsEntity;
import com.drasavio.entity.abhsSmsTemplateModel;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.mine.abhsGalleryLayoutManager;
import com.drasavio.ui.mine.abhsInviteTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 唤醒会员短信发送页面。
 * 通过 Intent 传入筛选条件(FILTER_KEY/VALUE)和目标人数(COUNT)。
 * <p>
 * 流程：
 * 1. 展示短信剩余条数、收费标准及充值入口
 * 2. 短信模板轮播
 * 3. 底部"发送"按钮，确认后向筛选出的会员发送短信
 * <p>
 * 充值弹窗（{@link abhsSmsRechargeDialog}）和短信模板选择器
 * （{@link abhsSmsTemplateAdapter} + {@link abhsGalleryLayoutManager}）。
 */
public class abhsWakeMemberActivity extends BaseActivity {

    /**
     * 启动此 Activity 所需的 Intent Extra 键
     */
    public static final String EXTRA_FILTER_KEY = "FILTER_KEY";
    /**
     * Filter value sent together with the key to sendWakeSms, passed through unchanged.
     */
    public static final String EXTRA_FILTER_VALUE = "FILTER_VALUE";
    /**
     * Number of members matched by the filter; it defaults to 0 when the extra is absent, is shown
     * in tvDes, and is also the number of SMS a send needs.
     */
    public static final String EXTRA_COUNT = "COUNT";

    /**
     * The views below are assigned by abhsWakeMemberActivity_ViewBinding, so they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.tv_sms_count)
    public TextView tvSmsCount;
    @BindView(R.id.tv_recharge)
    public TextView tvRecharge;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.list_sms)
    public RecyclerView listSms;
    @BindView(R.id.ll_dot)
    public LinearLayout llDot;
    @BindView(R.id.tv_sms_price)
    public TextView tvSmsPrice;
    @BindView(R.id.ll_btn)
    public RoundGradientLinearLayout2 llBtn;

    // 筛选条件
    public String filterKey;
    public String filterValue;
    /**
     * Compared with smsRemain before sending, because one SMS is used per member.
     */
    public int count;

    // 短信相关
    public List<abhsSmsTemplateModel.RowsBean> templates = new ArrayList<>();
    /**
     * Template to send; it is set in setupGallery and on each carousel selection, and stays null
     * until templates load, which makes the send button do nothing.
     */
    public abhsSmsTemplateModel.RowsBean selectedTemplate;
    /**
     * SMS balance from the last loadRechargeInfo response; it starts at 0, so a send to a nonzero
     * count is refused until the first load succeeds.
     */
    public int smsRemain;
    /**
     * Minimum recharge amount, passed to the recharge dialog as received.
     */
    public int minNum;
    /**
     * Recharge options from loadRechargeInfo, handed to the recharge dialog; these stay null until
     * the first load succeeds.
     */
    public List<abhsRechargeSmsModel.PackgeBean> packages;
    public List<String> payTypes;

    // 轮播点
    public List<View> dotViews = new ArrayList<>();

    public int defaultWidth = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_wake_member;
    }

    @Override
    public void initView() {
        // The extras are read before anything that uses count or the filter.
        count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        filterKey = getIntent().getStringExtra(EXTRA_FILTER_KEY);
        filterValue = getIntent().getStringExtra(EXTRA_FILTER_VALUE);

        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("唤醒会员");
        // The title-bar action opens the balance detail page.
        mytitlebar.setAction("余额明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openBalanceDetail(mContext);
            }
        });

        tvDes.setText("可发送用户" + count + "人");

        // Both loads run at the same time; each callback writes its own fields and views, so the
        // order in which they finish does not matter.
        loadRechargeInfo();
        loadSmsTemplates();

        // 注册 EventBus
        abhsEventBusManager.getInstance().register(this);
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so pay results are no longer delivered once the
        // activity is destroyed.
        abhsEventBusManager.getInstance().unregister(this);
    }

    /**
     * Receives pay results from the event bus on the main thread, so toasts and view updates are
     * allowed; 1 means success and reloads the balance, -1 means cancelled, and any other code is
     * shown as a failure with its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(abhsPayResultMsg msg) {
        switch (msg.getPayResult()) {
            case 1:
                ToastUtils.show(mContext, "充值成功");
                loadRechargeInfo();
                break;
            case -1:
                ToastUtils.show(mContext, "支付取消");
                break;
            default:
                ToastUtils.show(mContext, "支付失败:" + msg.getResultMsg());
                break;
        }
    }

    /**
     * Both clickable views reach this method through the debounced listeners set by the binding
     * class.
     */
    @OnClick({R.id.tv_recharge, R.id.ll_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // 短信充值弹窗
                abhsSmsRechargeDialog dialog = new abhsSmsRechargeDialog(
                        mContext, packages, minNum, payTypes,
                        new abhsSmsRechargeDialog.OnSmsDialogListener() {
                            @Override
                            public void onRecharge(String payType, String money, String count, String amount) {
                                // The dialog reports the chosen pay type: wxpay and alipay submit
                                // at once with an empty password, while remain needs the pay
                                // password; any other type does nothing.
                                switch (payType) {
                                    case "wxpay":
                                    case "alipay":
                                        submitRecharge(payType, money, count, "");
                                        break;
                                    case "remain":
                                        // A flag of 0 means no pay password is set, so the setup
                                        // page opens instead and this tap ends there.
                                        if (UserManager.getInstance().getUserInfo().getIs_pay_pwd() == 0) {
                                            abhsPageManager.openSetPayPassword(mContext);
                                        } else {
                                            abhsDialogManager.getInstance(mContext).showPayPasswordDialog("余额支付", amount, new abhsDialogManager.OnNumberPayClickListener() {
                                                @Override
                                                public void onPasswordInput(String pwd) {
                                                    // The entered password is hashed with MD5 before it
                                                    // is passed to submitRecharge.
                                                    String md5 = MD5Utils.md5(pwd);
                                                    submitRecharge(payType, money, count, md5);
                                                }

                                                @Override
                                                public void onClose() {
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        });
                dialog.show();
                break;

            case R.id.ll_btn:
                // 发送短信
                if (selectedTemplate == null) {
                    return;
                }
                // One SMS per member: with count 50 and smsRemain 30 the send is refused and the
                // user is asked to recharge.
                if (smsRemain < count) {
                    ToastUtils.show(mContext, "短信数量不足，请充值");
                    return;
                }
                abhsDialogManager.getInstance(mContext).showConfirmDialog(
                        "提示",
                        "点击 【确定】 将给" + count + "位会员发送短信，消耗短信" + count + "条",
                        "取消", "确定",
                        new abhsDialogManager.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // The send starts only after the user confirms.
                                sendSms();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * 加载充值信息（短信余额、充值套餐档位 packages / 单价 / 剩余条数 / minnum / 支付方式）
     */
    public final void loadRechargeInfo() {
        // Each call refetches from the server, so calling it after a top-up or send replaces every
        // cached value with fresh ones.
        NetManager.getInstance().createService(abhsNetApi.class)
                .getSmsPackage("")
                .enqueue(new NewSimpleHttpCallback<abhsRechargeSmsModel>(mContext) {
                    @Override
                    public void success(abhsRechargeSmsModel responseBean) {
                        super.success(responseBean);
                        // 充值套餐档位
                        packages = responseBean.getPackge();
                        // 单价
                        tvSmsPrice.setText("短信收费标准：" + responseBean.getPrice() + "元/条");
                        // 剩余条数
                        smsRemain = responseBean.getSmstotal();
                        tvSmsCount.setText("短信剩余条数：" + smsRemain + "条");
                        // 最小数量
                        minNum = responseBean.getMinnum();
                        // 支付方式列表
                        payTypes = responseBean.getPay_type();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // On error the previously cached values stay in place and only the message
                        // is shown.
                        ToastUtils.show(mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 加载短信模板
     */
    public final void loadSmsTemplates() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getSmsTemplates("")
                .enqueue(new NewSimpleHttpCallback<abhsSmsTemplateModel>(mContext) {
                    @Override
                    public void success(abhsSmsTemplateModel responseBean) {
                        super.success(responseBean);
                        // Cleared before adding so a reload does not keep the old rows; an empty
                        // or null result leaves the list empty and the carousel untouched.
                        templates.clear();
                        List<abhsSmsTemplateModel.RowsBean> rows = responseBean.getRows();
                        if (rows != null && rows.size() > 0) {
                            templates.addAll(rows);
                            addDots(templates);
                            // 等布局完成后设置轮播
                            listSms.post(new Runnable() {
                                @Override
                                public void run() {
                                    // post defers this until the RecyclerView has been laid out,
                                    // because getWidth and getHeight return 0 before that.
                                    int screenHeight = listSms.getHeight();
                                    // Cards are 60% of the list width: a 1000 px list gives 600 px
                                    // cards, and each card is as tall as the list.
                                    int galleryWidth = (int) (listSms.getWidth() * 0.6);
                                    setupGallery(templates, galleryWidth, screenHeight);
                                }
                            });
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        // Template errors are left to the base callback; no toast is shown here.
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 动态添加轮播指示点
     */
    public final void addDots(List<abhsSmsTemplateModel.RowsBean> templates) {
        // One 6 dp square dot with 3 dp side margins is added per template in list order, so dot i
        // matches template i; all start as normal dots until selectDot marks one.
        if (templates != null) {
            for (int i = 0; i < templates.size(); i++) {
                View dot = new View(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dip2px(mContext, 6), CommonUtils.dip2px(mContext, 6));
                lp.leftMargin = CommonUtils.dip2px(mContext, 3);
                lp.rightMargin = CommonUtils.dip2px(mContext, 3);
                dot.setLayoutParams(lp);
                dot.setBackgroundResource(R.drawable.guide_dot_normal);
                dotViews.add(dot);
                llDot.addView(dot);
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * 配置模板画廊轮播，多于一项时默认选中第二项
     *
     * @param templates 模板列表
     * @param width     卡片宽度（px），按列表宽度 0.6 传入
     * @param itemHeight 卡片高度（px），按列表高度传入
     */
    public final void setupGallery(List<abhsSmsTemplateModel.RowsBean> templates, int width, int itemHeight) {
        final abhsGalleryLayoutManager layoutManager = new abhsGalleryLayoutManager(0);
        // 多于一项时默认选中第二项
        if (templates.size() > 1) {
            // With two or more templates the second is selected first; for example, three
            // templates start on index 1 and a single template starts on index 0.
            selectedTemplate = templates.get(1);
            layoutManager.attach(listSms, 1);
            selectDot(1);
        } else {
            // loadSmsTemplates only calls this with a non-empty list, so index 0 exists here.
            selectedTemplate = templates.get(0);
            layoutManager.attach(listSms, 0);
            selectDot(0);
        }

        layoutManager.setItemTransformer(new abhsInviteTransformer());
        // The adapter receives the same list the selection listener reads, so a selected position
        // maps to the matching template.
        final abhsSmsTemplateAdapter adapter = new abhsSmsTemplateAdapter(abhsWakeMemberActivity.this, templates, width, itemHeight);
        listSms.setAdapter(adapter);

        // Each carousel selection updates selectedTemplate and the dot at the same position,
        // keeping the template that is sent the same as the one shown.
        layoutManager.setOnItemSelectedListener(new abhsGalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                selectedTemplate = templates.get(position);
                selectDot(position);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 切换轮播指示点选中状态
     */
    public final void selectDot(int position) {
        // Selects only the dot at position and clears the rest; a position past the end leaves
        // every dot unselected.
        if (dotViews != null) {
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).setSelected(position == i);
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * 提交充值
     */
    public final void submitRecharge(final String payType, String money, String count, String pwd) {
        // The progress dialog is dismissed in success and in error, while the payment step is
        // chosen from the raw JSON in dataJson.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .rechargeSms(count, money, payType, pwd)
                .enqueue(new NewSimpleHttpCallback<abhsPaySmsEntity>(mContext) {
                    @Override
                    public void success(abhsPaySmsEntity responseBean) {
                        super.success(responseBean);
                        abhsWakeMemberActivity.this.dismissProgressDialog();
                    }

                    @Override
                    public void dataJson(String data) {
                        super.dataJson(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only rsp_code 1 starts a payment; a missing code reads as 0 and
                            // nothing happens.
                            int code = jsonObject.optInt("rsp_code", 0);
                            if (code == 1) {
                                switch (payType) {
                                    case "wxpay":
                                        // For wxpay, orderStr is an object whose fields are copied
                                        // one by one into the pay bean; no listener is passed,
                                        // unlike the alipay branch.
                                        JSONObject wx = jsonObject.optJSONObject("orderStr");
                                        abhsPayInfoBean bean = new abhsPayInfoBean();
                                        bean.setAppid(wx.optString("appid"));
                                        bean.setNoncestr(wx.optString("noncestr"));
                                        bean.setPackageX(wx.optString("package"));
                                        bean.setPartnerid(wx.optString("partnerid"));
                                        bean.setPrepayid(wx.optString("prepayid"));
                                        bean.setSign(wx.optString("sign"));
                                        bean.setTimestamp(wx.optString("timestamp"));
                                        abhsPayManager.wxPay(mContext, bean, null);
                                        break;
                                    case "alipay":
                                        // For alipay, orderStr is a plain string; the balance is
                                        // reloaded whatever result the listener receives.
                                        String orderStr = jsonObject.optString("orderStr");
                                        abhsPayManager.aliPay(mContext, orderStr, new abhsPayManager.PayListener() {
                                            @Override
                                            public void onResult(int payResult, String msg) {
                                                loadRechargeInfo();
                                            }
                                        });
                                        break;
                                    case "remain":
                                        // A balance payment needs no client-side step, so the SMS
                                        // balance and the user's account info are refreshed at
                                        // once.
                                        ToastUtils.show(mContext, "充值成功");
                                        loadRechargeInfo();
                                        UserManager.getInstance().refreshUserInfo();
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged; the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        abhsWakeMemberActivity.this.dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 发送短信
     */
    public final void sendSms() {
        showProgressDialog();
        // The button stays disabled until a response arrives so repeated taps cannot send the
        // batch twice; both callbacks enable it again.
        llBtn.setEnabled(false);
        NetManager.getInstance().createService(abhsNetApi.class)
                .sendWakeSms(filterKey, filterValue, selectedTemplate.getTpl_id())
                .enqueue(new NewSimpleHttpCallback<abhsPaySmsEntity>(mContext) {
                    @Override
                    public void success(abhsPaySmsEntity responseBean) {
                        super.success(responseBean);
                        llBtn.setEnabled(true);
                        abhsWakeMemberActivity.this.dismissProgressDialog();
                        ToastUtils.show(mContext, "发送成功");
                        // Reloading updates smsRemain for the SMS just used before another send is
                        // checked.
                        loadRechargeInfo();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        llBtn.setEnabled(true);
                        ToastUtils.show(mContext, msg);
                        abhsWakeMemberActivity.this.dismissProgressDialog();
                    }
                });
        WQPluginUtil.invoke();
    }
}
