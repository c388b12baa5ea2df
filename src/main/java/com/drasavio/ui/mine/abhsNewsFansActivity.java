/*
 * Builds a team statistics screen by reading template colours and page switches from
 * AppConfigManager, then starting several independent network requests whose callbacks fill the
 * header counters, the three level tabs, the bar chart and the upline and guide contact cards.
 * Callbacks only store results in fields and update views. refreshFansNumbers redraws the level
 * block from whichever of fansLevelAll, fansLevelValid and fansLevelActive have arrived, so
 * responses may come back in any order. themeColor is set in initView and is read by initTabLayout
 * and by the chart callback, so initView must run before initData. The counter clicks pass
 * teamLevels, which stays null until loadTeamLevels succeeds.
 */
package com.drasavio.ui.mine;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.BaseActivity;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.AppCfgEntity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.DiyTextCfgEntity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.abhsAppTemplateEntity;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.FakeBoldTextView;
import com.belrovio.widget.RoundGradientLinearLayout;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.TitleBar;
import com.belrovio.widget.chart.HBarChart;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsLevelBean;
import com.drasavio.entity.abhsMentorWechatEntity;
import com.drasavio.entity.abhsNewFansAllLevelEntity;
import com.drasavio.entity.abhsNewFansIndexEntity;
import com.drasavio.entity.abhsNewFansLevelEntity;
import com.drasavio.entity.abhsNewFansUserDataEntity;
import com.drasavio.manager.UserUpdateManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.didi.drouter.annotation.Router;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.data.BarEntry;
import com.wang.avi.CommonLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝详情
 */
@Router(path = "/android/NewFansPage")
public class abhsNewsFansActivity extends BaseActivity {
    /**
     * Intent extra key for the title bar text. A missing or empty value falls back to the default
     * title in initView.
     */
    public static final String TITLE_EXTRA = "TITLE";

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.ll_invite)
    RoundGradientLinearLayout llInvite;
    @BindView(R.id.barChart)
    HBarChart barChart;
    @BindView(R.id.iv_empty_loading)
    CommonLoadingView ivEmptyLoading;
    /**
     * Template start colour, or the fallback colour when it cannot be parsed. Used for the two dot
     * views, the tab text and indicator, and both colours of the bar chart.
     */
    private int themeColor;
    @BindView(R.id.view_fans_num)
    LinearLayout viewFansNum;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_today_num)
    FakeBoldTextView tvTodayNum;
    @BindView(R.id.tv_fans_yestoday)
    FakeBoldTextView tvFansYestoday;
    @BindView(R.id.tv_fans_week)
    FakeBoldTextView tvFansWeek;
    @BindView(R.id.tv_fans_month)
    FakeBoldTextView tvFansMonth;
    /**
     * Which level tab is selected: 1, 2 and 3 map to tvFans1/fansLevelAll, tvFans2/fansLevelValid
     * and tvFans3/fansLevelActive in refreshFansNumbers. Any other value leaves every tab
     * unselected and shows zeros.
     */
    private int selectedFansType = 1;

    /**
     * Filled only by a successful loadTeamLevels response and passed to every openFansListPage
     * call, so a click before that response passes null.
     */
    ArrayList<abhsNewFansAllLevelEntity.TeamLevelBean> teamLevels;


    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.view_today_num)
    View viewTodayNum;
    @BindView(R.id.view_yesterday_num)
    View viewYesterdayNum;
    @BindView(R.id.view_week_num)
    View viewWeekNum;
    @BindView(R.id.view_month_num)
    View viewMonthNum;
    @BindView(R.id.tv_num)
    FakeBoldTextView tvNum;
    @BindView(R.id.tv_tip_user_wd)
    FakeBoldTextView tvTipUserWd;
    @BindView(R.id.view_point_user_wd)
    View viewPointUserWd;
    @BindView(R.id.view_point_user_data)
    View viewPointUserData;

    @BindView(R.id.view_guide_top)
    RoundGradientLinearLayout2 viewGuideTop;
    @BindView(R.id.view_up_man)
    RoundGradientLinearLayout2 viewUpMan;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_up_name)
    TextView tvUpName;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @BindView(R.id.tv_up_wechat)
    TextView tvUpWechat;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_news_fans;
    }

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the spinner started in loadFansStats in case its request has not answered before
        // the screen closes.
        hideLoading();
    }

    @Override
    public void initView() {

        setStatusBarMode(3);

        // The parse falls back to the fixed colour when the template's start colour is missing or
        // not a valid colour string.
        themeColor = ColorUtils.parseColorOrDefault(AppConfigManager.getInstance().getTemplateConfig().getTemplate().getColor_start(), ColorUtils.parseColor("#FFF0985F"));

        viewPointUserWd.setBackgroundColor(themeColor);
        viewPointUserData.setBackgroundColor(themeColor);

        mytitlebar.setFinishActivity(this);
        String title = getIntent().getStringExtra(TITLE_EXTRA);
        mytitlebar.setTitle(TextUtils.isEmpty(title) ? "我的团队" : title);
        mytitlebar.setTitleBlackTextStyle(false, ColorUtils.parseColor("#ffffff"));

        // The header row and the four period counters each open the same fans list page and differ
        // only in the last argument: 0 for the header, 1 today, 2 yesterday, 3 seven days, 4
        // thirty days. viewFansNum in bindListeners also uses 0.
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 0);
            }
        });

        viewTodayNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 1);
            }
        });

        viewYesterdayNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 2);
            }
        });

        viewWeekNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 3);
            }
        });
        viewMonthNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 4);

            }
        });

        llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openInvitePage(mContext);
            }
        });

        tvUpWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parentWechatId is set only by loadFansIndex, so before that response, or when
                // the upline has no ID, a tap copies nothing and shows no dialog.
                if (!TextUtils.isEmpty(parentWechatId)) {
                    ClipBoardUtil.copyText(mContext, parentWechatId);

                    abhsDialogManager.getInstance(mContext).showConfirmDialog("", "复制成功,是否打开微信？", "取消", "确认", new abhsDialogManager.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            CbPageManager.openWechat(mContext);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        // Same copy-then-confirm flow as the upline card, using guideWechatId from loadGuideInfo.
        tvGuideWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(guideWechatId)) {
                    ClipBoardUtil.copyText(mContext, guideWechatId);

                    abhsDialogManager.getInstance(mContext).showConfirmDialog("", "复制成功,是否打开微信？", "取消", "确认", new abhsDialogManager.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            CbPageManager.openWechat(mContext);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page registered under the key "teamExplain".
                abhsPageManager.openH5Page(mContext, "teamExplain");
            }
        });
        WQPluginUtil.run();
    }

    @BindView(R.id.tv_fans1)
    TextView tvFans1;
    @BindView(R.id.tv_fans2)
    TextView tvFans2;
    @BindView(R.id.tv_fans3)
    TextView tvFans3;

    @BindView(R.id.tv_fans_num_pre)
    TextView tvFansNumPre;
    @BindView(R.id.tv_fans_valid)
    FakeBoldTextView tvFansValid;
    @BindView(R.id.tv_fans_active)
    FakeBoldTextView tvFansActive;
    @BindView(R.id.view_fans_valid)
    View view_fans_valid;
    @BindView(R.id.view_fans_active)
    View view_fans_active;

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    /**
     * Draws the level block once right away, so all three counts read 0 before any level response
     * arrives. After that, each tab only changes selectedFansType and redraws.
     */
    private void bindListeners() {

        refreshFansNumbers();

        tvFans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFansType = 1;
                refreshFansNumbers();
            }
        });

        tvFans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFansType = 2;
                refreshFansNumbers();
            }
        });

        tvFans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFansType = 3;
                refreshFansNumbers();
            }
        });


        viewFansNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openFansListPage(mContext, "", teamLevels, 0);
            }
        });
        WQPluginUtil.run();
    }

    /**
     * Marks one tab selected, picks the matching cached level and writes its total, effective and
     * active counts. Example: with selectedFansType 2 and fansLevelValid holding effective 0 and
     * active 0, the two sub-rows are hidden. The same numbers on tab 1 keep them visible, because
     * tab 1 always shows the sub-rows.
     */
    private void refreshFansNumbers() {
        abhsLevelBean fansLevel = null;
        tvFans1.setSelected(false);
        tvFans2.setSelected(false);
        tvFans3.setSelected(false);
        switch (selectedFansType) {
            case 1:
                tvFans1.setSelected(true);
                fansLevel = fansLevelAll;
                break;
            case 2:
                tvFans2.setSelected(true);
                fansLevel = fansLevelValid;
                break;
            case 3:
                tvFans3.setSelected(true);
                fansLevel = fansLevelActive;
                break;
        }

        // A null level means its response has not arrived or failed. The totals show 0, and the
        // sub-rows follow the same tab rule as below.
        if (fansLevel == null) {
            tvNum.setText("0");
            tvFansValid.setText("0");
            tvFansActive.setText("0");
            if (selectedFansType == 2 || selectedFansType == 3) {
                view_fans_valid.setVisibility(View.GONE);
                view_fans_active.setVisibility(View.GONE);
            } else {
                view_fans_valid.setVisibility(View.VISIBLE);
                view_fans_active.setVisibility(View.VISIBLE);
            }
        } else {
            // The "" + int concatenation turns the count into text; setText with a bare int would
            // be read as a string resource ID.
            tvNum.setText("" + fansLevel.getTot());
            int fans_valid = fansLevel.getEffectiveTot();
            int fans_active = fansLevel.getActiveTot();

            if (selectedFansType == 2 || selectedFansType == 3) {
                if (fans_valid == 0 && fans_active == 0) {
                    view_fans_valid.setVisibility(View.GONE);
                    view_fans_active.setVisibility(View.GONE);
                } else {
                    view_fans_valid.setVisibility(View.VISIBLE);
                    view_fans_active.setVisibility(View.VISIBLE);
                }
            } else {
                view_fans_valid.setVisibility(View.VISIBLE);
                view_fans_active.setVisibility(View.VISIBLE);
            }
            tvFansValid.setText("" + fans_valid);
            tvFansActive.setText("" + fans_active);
        }
        WQPluginUtil.run();
    }

    /**
     * bindListeners runs before any request, so every callback that calls refreshFansNumbers finds
     * the tab views already set up. The chart starts with period 0 to match the first tab.
     */
    @Override
    public void initData() {
        loadHeadBackground();
        initTabLayout();
        bindListeners();
        loadFansIndex();

        loadFansStats();
        loadTeamLevels();
        loadFansChart(0);
        loadGuideInfo();
        promptFillWechat();
        WQPluginUtil.run();
    }

    /**
     * Uses the configured team background image when one is set. Otherwise it paints a
     * left-to-right gradient built from the template start and end colours.
     */
    private void loadHeadBackground() {
        String bgCfgImg = "";
        abhsMinePageConfigEntityNew cfgBean = AppConfigManager.getInstance().getMinePageConfig();
        if (cfgBean != null && cfgBean.getCfg() != null) {
            bgCfgImg = cfgBean.getCfg().getTeam_fans_bg_image();
        }
        abhsAppTemplateEntity.Template baseConfig = AppConfigManager.getInstance().getTemplateConfig().getTemplate();
        if (TextUtils.isEmpty(bgCfgImg)) {
            Drawable gradientDrawable = createGradientDrawable(baseConfig.getColor_start(),
                    baseConfig.getColor_end());
            ivHeadBg.setImageDrawable(gradientDrawable);
        } else {
            ImageLoader.loadImage(mContext, ivHeadBg, bgCfgImg);
        }
        WQPluginUtil.run();
    }

    /**
     * Contact IDs stored by loadFansIndex and loadGuideInfo and read later by the copy click
     * handlers on tvUpWechat and tvGuideWechat.
     */
    String parentWechatId, guideWechatId;

    /**
     * Sets the three tab labels from the custom-text config and hides the third tab when
     * fans_more_switch is "0". A null app config keeps the tab visible. Then it fires three level
     * requests in parallel, one for each tab's cached level.
     */
    private void loadFansStats() {
        DiyTextCfgEntity diyInfo = AppConfigManager.getInstance().getDiyTextCfg();
        String fans_one_diy = diyInfo.getFans_one_diy();
        String fans_two_diy = diyInfo.getFans_two_diy();
        String fans_more_diy = diyInfo.getFans_more_diy();
        tvFans1.setText(StringUtils.safeString(fans_one_diy));
        tvFans2.setText(StringUtils.safeString(fans_two_diy));
        tvFans3.setText(StringUtils.safeString(fans_more_diy));

        AppCfgEntity appcfg = AppConfigManager.getInstance().getAppConfig();
        boolean threeLevelShow = true;
        if (appcfg != null) {
            if (TextUtils.equals(appcfg.getFans_more_switch(), "0")) {
                threeLevelShow = false;
            }
        }
        if (threeLevelShow) {
            tvFans3.setVisibility(View.VISIBLE);
        } else {
            tvFans3.setVisibility(View.GONE);
        }

        // Only the first of the three requests hides this spinner, on success or error. The other
        // two update their tab silently when they return.
        showLoading();
        NetManager.getInstance().createService(abhsNetApi.class).getFansOneLevel("").enqueue(new NewSimpleHttpCallback<abhsNewFansLevelEntity>(mContext) {
            @Override
            public void success(abhsNewFansLevelEntity levelEntity) {
                super.success(levelEntity);
                hideLoading();

                // Each success stores its level and redraws at once. If the tab that is showing is
                // a different one, the stored value is used the next time that tab is selected.
                fansLevelAll = levelEntity.getLevel();
                refreshFansNumbers();
            }

            @Override
            public void error(int type, String errMsg) {
                super.error(type, errMsg);
                hideLoading();
            }
        });

        // Has no error override, so on failure fansLevelValid stays null and tab 2 keeps showing
        // zeros.
        NetManager.getInstance().createService(abhsNetApi.class).getFansTwoLevel("").enqueue(new NewSimpleHttpCallback<abhsNewFansLevelEntity>(mContext) {
            @Override
            public void success(abhsNewFansLevelEntity levelEntity) {
                super.success(levelEntity);

                fansLevelValid = levelEntity.getLevel();
                refreshFansNumbers();
            }
        });

        NetManager.getInstance().createService(abhsNetApi.class).getFansMoreLevel("").enqueue(new NewSimpleHttpCallback<abhsNewFansLevelEntity>(mContext) {
            @Override
            public void success(abhsNewFansLevelEntity levelEntity) {
                super.success(levelEntity);

                fansLevelActive = levelEntity.getLevel();
                refreshFansNumbers();
            }
        });
        WQPluginUtil.run();
    }

    abhsLevelBean fansLevelAll;
    abhsLevelBean fansLevelValid;
    abhsLevelBean fansLevelActive;


    /**
     * Fetches the upline profile and the header counters: total, today, yesterday, seven days and
     * thirty days.
     */
    private void loadFansIndex() {
        NetManager.getInstance().createService(abhsNetApi.class).getNewFansIndex("").enqueue(new NewSimpleHttpCallback<abhsNewFansIndexEntity>(mContext) {
            @Override
            public void success(abhsNewFansIndexEntity serviceEntity) {
                super.success(serviceEntity);
                hideLoading();

                // When ivAvatar is null, the callback leaves every view and parentWechatId
                // unchanged.
                if(ivAvatar==null){
                    return;
                }
                ImageLoader.loadImageWithDefault(mContext, ivAvatar, serviceEntity.getParent_avatar(), R.drawable.abhsicon_user_photo_default);
                String parentNickname = serviceEntity.getParent_nickname();

                parentWechatId = serviceEntity.getParent_wechat_id();
                // The upline card is shown only when a nickname exists. Its ID line needs both
                // team_contact_switch equal to "1" and a non-empty ID. parentWechatId is stored
                // before this check either way.
                if (TextUtils.isEmpty(parentNickname)) {
                    viewUpMan.setVisibility(View.GONE);
                } else {
                    viewUpMan.setVisibility(View.VISIBLE);
                    tvUpName.setText(StringUtils.safeString(parentNickname));
                    String team_contact_switch = AppConfigManager.getInstance().getCommonCfg().getTeam_contact_switch();
                    if (TextUtils.equals(team_contact_switch, "1")) {
                        if (TextUtils.isEmpty(parentWechatId)) {
                            tvUpWechat.setVisibility(View.GONE);
                        } else {
                            tvUpWechat.setVisibility(View.VISIBLE);
                            tvUpWechat.setText("微信号：" + parentWechatId);
                        }
                    } else {
                        tvUpWechat.setVisibility(View.GONE);
                    }
                }

                tvTotalNum.setText("" + serviceEntity.getFansTot());
                tvTodayNum.setText("" + serviceEntity.getFansTotToday());
                tvFansYestoday.setText("" + serviceEntity.getFansTotYesterday());
                tvFansWeek.setText("" + serviceEntity.getFansTotSevenday());
                tvFansMonth.setText("" + serviceEntity.getFansTotThirtyday());

            }

            @Override
            public void error(int type, String errMsg) {
                super.error(type, errMsg);

            }
        });
        WQPluginUtil.run();
    }

    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;

    @BindView(R.id.tv_guide_wechat)
    TextView tvGuideWechat;

    @BindView(R.id.iv_guide_avatar)
    ImageView ivGuideAvatar;

    /**
     * A tutor_switch of "0" hides the guide card and skips the request. A missing config or a
     * missing cfg object lets the request go ahead.
     */
    public void loadGuideInfo() {
        abhsMinePageConfigEntityNew cfgBean = AppConfigManager.getInstance().getMinePageConfig();
        if (cfgBean != null) {
            if (cfgBean.getCfg() != null) {
                if (TextUtils.equals(cfgBean.getCfg().getTutor_switch(), "0")) {
                    viewGuideTop.setVisibility(View.GONE);
                    return;
                }
            }
        }
        NetManager.getInstance().createService(abhsNetApi.class).getMentorWechat("").enqueue(new NewSimpleHttpCallback<abhsMentorWechatEntity>(mContext) {
            @Override
            public void success(abhsMentorWechatEntity entity) {
                super.success(entity);
                String avatar = entity.getAvatar();
                guideWechatId = entity.getWechat_id();
                String nickName = entity.getNickname();
                // The card is hidden only when avatar, ID and nickname are all empty; any one of
                // them keeps it visible. The views below are filled in either case.
                if (TextUtils.isEmpty(avatar) && TextUtils.isEmpty(guideWechatId) && TextUtils.isEmpty(nickName)) {
                    viewGuideTop.setVisibility(View.GONE);
                } else {
                    viewGuideTop.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadImageWithDefault(mContext, ivGuideAvatar, entity.getAvatar(), R.drawable.abhsic_default_avatar_white);
                if (TextUtils.isEmpty(nickName)) {
                    // An empty nickname shows a placeholder label instead of blank text.
                    tvGuideName.setText("昵称：无");
                } else {
                    tvGuideName.setText(StringUtils.safeString(nickName));
                }
                tvGuideWechat.setText("微信号：" + StringUtils.safeString(guideWechatId));
            }

            @Override
            public void error(int type, String errMsg) {
                super.error(type, errMsg);
            }
        });
        WQPluginUtil.run();
    }

    int chartSize = 288;

    /**
     * Maps a tab position to the group_type request parameter: 0 today, 1 yesterday, 2 seven, 3
     * thirty. Any other position keeps the initial "today". Example: selecting the third tab
     * passes position 2, which sends "seven".
     */
    private void loadFansChart(int type) {
        String group_type = "today";
        switch (type) {
            case 0:
                group_type = "today";
                break;
            case 1:
                group_type = "yesterday";
                break;
            case 2:
                group_type = "seven";
                break;
            case 3:
                group_type = "thirty";
                break;
        }
        NetManager.getInstance().createService(abhsNetApi.class).getFansUserData(group_type).enqueue(new NewSimpleHttpCallback<abhsNewFansUserDataEntity>(mContext) {
            @Override
            public void success(abhsNewFansUserDataEntity entity) {
                super.success(entity);
                List<BarEntry> entries = new ArrayList();
                // Three bars at x positions 0, 1 and 2, in the order total, effective and active,
                // each labelled with its caption.
                entries.add(new BarEntry(0, entity.getFansTot(), "全部粉丝"));
                entries.add(new BarEntry(1, entity.getEffectiveTot(), "有效粉丝"));
                entries.add(new BarEntry(2, entity.getActiveTot(), "活跃粉丝"));
                // themeColor is passed for both colour arguments, so each bar is drawn in the
                // template start colour.
                barChart.setData(entries, themeColor, themeColor);
            }

            @Override
            public void error(int type, String errMsg) {
                super.error(type, errMsg);
            }
        });
        WQPluginUtil.run();
    }

    /**
     * Four period tabs whose positions 0 to 3 match loadFansChart's cases. themeColor must already
     * be set here, or the tab text and indicator get colour 0.
     */
    private void initTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList();
        mTabEntities.add(new TabEntity("今日", 0, 0));
        mTabEntities.add(new TabEntity("昨日", 0, 0));
        mTabEntities.add(new TabEntity("近7天", 0, 0));
        mTabEntities.add(new TabEntity("近30天", 0, 0));

        tabLayout.setTextSelectColor(themeColor);
        tabLayout.setIndicatorColor(themeColor);
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean c(int position) {
                return true;
            }

            @Override
            public void onTabSelect(int position) {
                // Each selection reloads the chart for that period. Reselecting the current tab
                // does nothing.
                loadFansChart(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        WQPluginUtil.run();
    }

    /**
     * Offers the edit dialog only when the page config exists, fans_fillwechat_switch is not 0, a
     * user is logged in and that user has no stored ID.
     */
    private void promptFillWechat() {
        abhsMinePageConfigEntityNew cfgBean = AppConfigManager.getInstance().getMinePageConfig();
        if (cfgBean == null) {
            return;
        }

        if (cfgBean.getCfg() == null) {
            return;
        }

        if (cfgBean.getCfg().getFans_fillwechat_switch() == 0) {
            return;
        }

        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getWechat_id())) {
                // the prompt is shown only once
                if (abhsCommonConstants.fillWechatDialogEnabled) {
                    // The flag is cleared before the dialog opens, so later calls skip it whether
                    // the user confirms or dismisses.
                    abhsCommonConstants.fillWechatDialogEnabled = false;
                    abhsDialogManager.getInstance(mContext).showEditWechatDialog("", new abhsDialogManager.OnEditInfoClickListener() {
                        @Override
                        public void onEditConfirm(String editStr) {
                            // The progress dialog shown here is dismissed in both callbacks of
                            // saveWechatId.
                            showProgressDialog();
                            saveWechatId(editStr);
                        }
                    });

                }
            }
        }
        WQPluginUtil.run();
    }


    /**
     * Builds a two-colour, left-to-right rectangle with square corners. Its bounds are set from
     * its own intrinsic size, because the drawable is handed straight to
     * ImageView.setImageDrawable.
     */
    private Drawable createGradientDrawable(String startColor, String endColor) {
        Drawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor),
                        ColorUtils.parseColor(endColor)});
        ((GradientDrawable) gradientDrawable).setShape(GradientDrawable.RECTANGLE);
        ((GradientDrawable) gradientDrawable).setCornerRadius(0.0f);
        gradientDrawable.setBounds(0, 0, gradientDrawable.getIntrinsicWidth(),
                gradientDrawable.getIntrinsicHeight());
        return gradientDrawable;
    }

    /**
     * Has no error override, so on failure teamLevels stays as it was (null on first load) and the
     * counter clicks keep passing that value.
     */
    private void loadTeamLevels() {
        NetManager.getInstance().createService(abhsNetApi.class).getFansAllLevel("").enqueue(new NewSimpleHttpCallback<abhsNewFansAllLevelEntity>(mContext) {
            @Override
            public void success(abhsNewFansAllLevelEntity levelsEntity) {
                super.success(levelsEntity);
                teamLevels = levelsEntity.getTeamLevel();
            }
        });
        WQPluginUtil.run();
    }

    /**
     * The null check lets this and hideLoading run even if the loading view is not bound.
     */
    private void showLoading() {
        if (ivEmptyLoading != null) {
            ivEmptyLoading.setVisibility(View.VISIBLE);
            ivEmptyLoading.start();
        }
    }

    private void hideLoading() {
        if (ivEmptyLoading != null) {
            ivEmptyLoading.stop();
            ivEmptyLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new ID to the server. On success it writes the ID into the cached user entity,
     * saves it through UserUpdateManager and posts a TO_USER_CHANGE event so other screens can
     * refresh. Both the success and error paths dismiss the progress dialog. On error the server's
     * message is shown as a toast.
     */
    private void saveWechatId(String wechatId) {
        NetManager.getInstance().createService(abhsNetApi.class).updateWechatId(wechatId).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {


            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                UserEntity userEntity = UserManager.getInstance().getUserEntity();
                userEntity.getUserinfo().setWechat_id(wechatId);
                UserUpdateManager.updateUser(userEntity);
                EventBus.getDefault().post(new abhsEventBusBean("TO_USER_CHANGE"));
                ToastUtils.show(mContext, "保存成功");
            }

            @Override
            public void error(int type, String errMsg) {
                super.error(type, errMsg);
                dismissProgressDialog();
                ToastUtils.show(mContext, errMsg);
            }
        });
        WQPluginUtil.run();
    }

}
