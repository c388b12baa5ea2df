/*
 * Shows three full-screen guide images in a ViewPager, with a skip button placed below the status
 * bar. Tapping any image or the skip button runs enterApp. enterApp records GUIDANCE_VERSION under
 * the version_code preference key. It then either completes login for a user who is already logged
 * in, or opens the login page and closes this screen. Page start and end are reported to the
 * statistics manager in onResume and onPause under PAGE_NAME.
 */
package com.drasavio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.manager.abhsPageManager;

import java.util.ArrayList;
import java.util.List;

//引导页
public class abhsGuidanceActivity extends BaseActivity {

    /**
     * Page name reported to abhsStatisticsManager on resume and pause.
     */
    public static final String PAGE_NAME = "GuidanceActivity";

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_guidance;
    }

    @BindView(R.id.vp_guidance)
    public ViewPager vpIntroduce;
    @BindView(R.id.tv_skip)
    public View tv_skip;

    public int defaultHeight = 288;

    @Override
    public boolean isShowClip() {
        return false;
    }


    /**
     * @param context  此引导页对应的Activity
     * @param drawable 由引导页中图片资源id组成的列表
     * @return 由引导页中图片(View)组成的列表
     */
    public List<View> createIntroViews(Context context, List<Integer> drawable) {
        List<View> views = new ArrayList<>();
        // Each page gets its own click listener, so tapping any guide image leaves the guide the
        // same way the skip button does.
        for (int i = 0; i < drawable.size(); i++) {
            View view = createIntroView(context, drawable.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                }
            });
            views.add(view);
        }
        return views;
    }

    /**
     * @param context    此引导页对应的Activity
     * @param drawableId 此引导页对应的图片资源id
     * @return 由该图片资源生成的引导页View
     */
    public final View createIntroView(Context context, int drawableId) {

        // Inflated with no parent, so the item root's layout parameters are not applied; the
        // ViewPager sizes the page when it adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.abhsitem_introduce, null);
        ImageView imageView = view.findViewById(R.id.iv_item_introduce);
        imageView.setImageResource(drawableId);
        return view;
    }


    public final void enterApp() {
        // The launcher's guide version constant is written before either branch, so it is saved
        // whether or not the user is logged in.
        SPManager.getInstance().putInt("version_code", abhsLauncherActivity.GUIDANCE_VERSION);// 记录此时的版本号
        // A logged-in user goes through loginSuccess with the stored user info, and this method
        // does not call finish on that path; otherwise the login page opens and the guide closes.
        if (UserManager.getInstance().isLogin()) // 登录
            UserManager.getInstance().loginSuccess(this, UserManager.getInstance().getUserInfo());
        else {
            abhsPageManager.startLoginPage(mContext);
            finish();
        }

        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);

        // The cast requires tv_skip's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_skip.getLayoutParams();
        int state = StatusBarUtil.getStatusBarHeight(mContext);
        // The top margin is the status bar height in pixels plus the pixel value dip2px returns
        // for 20, e.g. 63 + 60 gives 123, so the button sits below the status bar.
        layoutParams.topMargin = state + CommonUtils.dip2px(mContext, 20f);
        tv_skip.setLayoutParams(layoutParams);

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterApp();
            }
        });

        // Page order follows this list: guidance_01, then 02, then 03.
        List<Integer> drawableIds = new ArrayList<>();
        drawableIds.add(R.mipmap.guidance_01);
        drawableIds.add(R.mipmap.guidance_02);
        drawableIds.add(R.mipmap.guidance_03);

        List<View> views = createIntroViews(mContext, drawableIds);

        vpIntroduce.setAdapter(new ViewPagerAdatper(views));
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPageEnd(mContext, PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageStart(mContext, PAGE_NAME);
    }

    /**
     * Pages are built once and kept in views; the adapter adds and removes those same instances
     * instead of inflating new ones.
     */
    public class ViewPagerAdatper extends PagerAdapter {

        public List<View> views;

        public ViewPagerAdatper(List<View> views) {
            this.views = views;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is required before instantiateItem can add the same instance again
            // for that position.
            container.removeView(views.get(position));
        }


        @Override
        public int getCount() {
            return views.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));

            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            return views.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }
    }
}
