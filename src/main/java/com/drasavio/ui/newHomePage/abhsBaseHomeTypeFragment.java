/*
 * Builds the home page's template modules as plain views added to a vertical LinearLayout. Each
 * init method creates its views and hands them to addModule, which turns its dp margins into
 * pixels. The modules appear in the order the page calls the init methods. Taps on pictures and
 * entries go through openOnTap to abhsPageManager.openRoute. The seckill row's countdown lives on
 * a main-thread Handler. initCustomLimitTime only creates the row. handlerDDQ starts or stops the
 * one-second ticking using DDQUtil, and onDestroyView stops it. The header module and the focus
 * banner report to the parent home page: one through getHomePageFragment, the other through the
 * abstract callbacks.
 */
package com.drasavio.ui.newHomePage;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.drasavio.entity.commodity.abhsCommodityListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the home's module pages: the builders that add each template module to the page, in
 * the order the page calls them, with its top margin and side margin in dp. Entries open their
 * routes when tapped.
 */
public abstract class abhsBaseHomeTypeFragment extends abhsBasePageFragment {

    /** A banner entry's header colours. */
    public static class ColorInfo {
        /**
         * Kept as the raw strings from the route's start_color and end_color; no colour parsing
         * happens here.
         */
        private final String startColor;
        private final String endColor;

        public ColorInfo(String startColor, String endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public String getStartColor() {
            return startColor;
        }

        public String getEndColor() {
            return endColor;
        }
    }

    /**
     * In pixels, filled by initView; it stays 0 until initView runs.
     */
    public int statusHeight;
    /** The header colours of the focus banner's entries, by position. */
    public List<ColorInfo> colorInfoList = new ArrayList<>();
    /** The seckill module's row, whose countdown runs while DDQUtil says so. */
    public TextView limitTimeView;
    /** The slide category module's row. */
    public View switchEyeView;
    /**
     * Bound to the main looper, so the countdown always writes limitTimeView on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run redraws the text and reposts itself one second later. The loop goes on until
     * handler.removeCallbacks(countdown) is called.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Seconds left until the next whole hour of epoch time, from 1 to 3600. For example,
            // 7,200,100 s gives a remainder of 100, so left is 3500 and the text shows 58:20.
            // Exactly on the hour, the remainder is 0 and the text shows 60:00.
            long left = 3600 - System.currentTimeMillis() / 1000 % 3600;
            // Locale.ROOT keeps the digits ASCII. Minutes are left / 60 and seconds are left % 60,
            // each padded to two digits.
            limitTimeView.setText(String.format(Locale.ROOT, "限时抢购  距本场结束 %02d:%02d", left / 60, left % 60));
            // Reposting from inside run is what keeps the clock moving; without it the text would
            // update once and freeze.
            handler.postDelayed(this, 1000);
        }
    };

    /** Back to the first tab. */
    public abstract void setScrollToStart();

    /** The focus banner shows its entry at position. */
    public abstract void headBannerOnScroll(int position);

    @Override
    public void initView(View view) {
        // Kept in pixels for subclasses to lay out under the status bar.
        statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
    }

    /** @return the home page that holds this page, or null */
    public abhsBaseHomePageFragment getHomePageFragment() {
        // instanceof is false for null, so a page with no parent, or whose parent is another kind
        // of fragment, returns null.
        Fragment parent = getParentFragment();
        return parent instanceof abhsBaseHomePageFragment ? (abhsBaseHomePageFragment) parent : null;
    }

    /**
     * Converts dp to pixels through CommonUtils.dip2px with this page's context.
     */
    private int dp(float value) {
        return CommonUtils.dip2px(mContext, value);
    }

    /**
     * Side and top margins are converted from dp here, and the bottom margin is always 0, so the
     * gap between modules comes from each module's top margin. height is not converted: callers
     * pass pixels already, through dp(), or a LayoutParams constant such as WRAP_CONTENT.
     */
    private void addModule(LinearLayout layout, View view, int margin, int sideMargin, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(dp(sideMargin), dp(margin), dp(sideMargin), 0);
        layout.addView(view, params);
    }

    /**
     * The route is captured final, so each view opens the route it was built with.
     */
    private void openOnTap(View view, final abhsRouteInfoBean route) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openRoute(mContext, route);
            }
        });
    }

    /**
     * Center-cropped to fill the module's box; the route title becomes the content description,
     * and a tap opens the route.
     */
    private ImageView image(abhsRouteInfoBean route) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription(route.getTitle());
        ImageLoader.loadImage(mContext, image, route.getImage());
        openOnTap(image, route);
        return image;
    }

    /** An icon over its name. */
    private View entry(abhsRouteInfoBean route) {
        // Padding is 6 dp on all sides, and the icon is a fixed 40 dp square above its name.
        LinearLayout entry = new LinearLayout(mContext);
        entry.setOrientation(LinearLayout.VERTICAL);
        entry.setGravity(Gravity.CENTER_HORIZONTAL);
        entry.setPadding(dp(6), dp(6), dp(6), dp(6));
        ImageView icon = new ImageView(mContext);
        ImageLoader.loadImage(mContext, icon, route.getImage());
        entry.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView name = new TextView(mContext);
        name.setText(StringUtils.safeString(route.getName()));
        entry.addView(name);
        openOnTap(entry, route);
        return entry;
    }

    /**
     * A plain white text block with 12 dp padding, used for headings, placeholder modules and
     * goods cells.
     */
    private TextView label(String text) {
        TextView label = new TextView(mContext);
        label.setText(text);
        label.setPadding(dp(12), dp(12), dp(12), dp(12));
        label.setBackgroundColor(0xFFFFFFFF);
        return label;
    }

    /**
     * Pages are built on demand with image(), so every banner page opens its own route.
     * instantiateItem returns the view itself, which is why isViewFromObject compares by identity
     * and destroyItem removes that same view. getCount reads the captured list's size.
     */
    private ViewPager banner(final List<abhsRouteInfoBean> routes) {
        ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return routes.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = image(routes.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    /**
     * The header module: its entries become the route icons beside the search box, the first
     * leftCount on its left, the rest on its right.
     */
    public void initCustomHead(List<abhsRouteInfoBean> routes, int leftCount) {
        // With no home page parent, the header icons are not set at all.
        if (getHomePageFragment() == null) {
            return;
        }
        // leftCount is clamped into 0 to routes.size(). With 3 routes, leftCount 5 gives split 3,
        // so all 3 go left; leftCount -1 gives 0, so all go right.
        int split = Math.max(0, Math.min(leftCount, routes.size()));
        // Both halves are copied into new lists rather than passed as subList views of routes.
        getHomePageFragment().setTopSearchLayoutNew(new ArrayList<>(routes.subList(0, split)),
                new ArrayList<>(routes.subList(split, routes.size())));
    }

    /** The focus banner; the header takes the colours of the entry shown. */
    public void initHeadBanner(List<abhsRouteInfoBean> routes, LinearLayout layout, int margin) {
        // Cleared first so that index i matches banner position i for the current routes only.
        colorInfoList.clear();
        for (abhsRouteInfoBean route : routes) {
            colorInfoList.add(new ColorInfo(route.getStart_color(), route.getEnd_color()));
        }
        ViewPager pager = banner(routes);
        // Each page the user lands on is reported by position, so the page can recolour its header
        // from colorInfoList.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headBannerOnScroll(position);
            }
        });
        // The banner spans the full width with no side margin and is a fixed 150 dp tall.
        addModule(layout, pager, margin, 0, dp(150));
    }

    /** A banner of its own, apart from the header. */
    public void initCustomFreeFocus(LinearLayout layout, int margin, int sideMargin, List<abhsRouteInfoBean> routes) {
        addModule(layout, banner(routes), margin, sideMargin, dp(120));
    }

    /** The eye: entries in rows of columns (5 when it names none). */
    public void initCustomEye(LinearLayout layout, int margin, int sideMargin, String customJson, List<abhsRouteInfoBean> routes, int columns) {
        // Any columns value of zero or below falls back to 5.
        int perRow = columns > 0 ? columns : 5;
        LinearLayout eye = new LinearLayout(mContext);
        eye.setOrientation(LinearLayout.VERTICAL);
        eye.setBackgroundColor(0xFFFFFFFF);
        LinearLayout row = null;
        for (int i = 0; i < routes.size(); i++) {
            // A new row starts at each multiple of perRow. Because i = 0 always starts one, row is
            // never null when it is used below.
            if (i % perRow == 0) {
                row = new LinearLayout(mContext);
                // A weight sum of perRow keeps a short last row at the same column width. For
                // example, 7 routes with perRow 5 give rows of 5 and 2, and the two entries each
                // take a fifth of the width.
                row.setWeightSum(perRow);
                eye.addView(row);
            }
            // A width of 0 with weight 1 shares the row equally among perRow columns.
            row.addView(entry(routes.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addModule(layout, eye, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A link: the module's settings name its title, picture and route. */
    public void initCustomLink(LinearLayout layout, int margin, String customJson, int sideMargin) {
        // The link's route comes from the module's JSON rather than the routes list. If parsing
        // yields null, no link is added.
        abhsRouteInfoBean route = JsonUtils.fromJson(customJson, abhsRouteInfoBean.class);
        if (route == null) {
            return;
        }
        // The title is followed by " >" as a visual arrow.
        TextView link = label(StringUtils.safeString(route.getTitle()) + " >");
        openOnTap(link, route);
        addModule(layout, link, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Entries in one row that scrolls sideways. */
    public void initCustomSlideEye(LinearLayout layout, int margin, int sideMargin, String customJson, List<abhsRouteInfoBean> routes) {
        // Each entry is a fixed 72 dp wide, so a row wider than the screen scrolls sideways inside
        // the HorizontalScrollView.
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        LinearLayout row = new LinearLayout(mContext);
        row.setBackgroundColor(0xFFFFFFFF);
        for (abhsRouteInfoBean route : routes) {
            row.addView(entry(route), new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scroll.addView(row);
        addModule(layout, scroll, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The upgraded slide eye: a slide eye. */
    public void initSwitchAsymmetry(LinearLayout layout, int margin, int sideMargin, String customJson, List<abhsRouteInfoBean> routes) {
        // Builds exactly the same view as initCustomSlideEye with the same arguments.
        initCustomSlideEye(layout, margin, sideMargin, customJson, routes);
    }

    /** The focus puzzle: the entries' pictures side by side. */
    public void initVpPuzzle(LinearLayout layout, int margin, int sideMargin, List<abhsRouteInfoBean> routes, String customJson) {
        // Every picture gets weight 1 and width 0, so n routes split the row into n equal parts,
        // 100 dp tall.
        LinearLayout row = new LinearLayout(mContext);
        for (abhsRouteInfoBean route : routes) {
            row.addView(image(route), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addModule(layout, row, margin, sideMargin, dp(100));
    }

    /** Pictures, one under another. */
    public void initCustomPic(LinearLayout layout, int margin, int sideMargin, List<abhsRouteInfoBean> routes, int type) {
        for (int i = 0; i < routes.size(); i++) {
            // Only the first picture gets the module's top margin, so 3 pictures with margin 10
            // sit at 10, 0 and 0 dp, stacked with no gaps.
            addModule(layout, image(routes.get(i)), i == 0 ? margin : 0, sideMargin, dp(100));
        }
    }

    /** The goods of plate plateId, in a row that scrolls sideways. */
    public void initCustomHGoods(LinearLayout layout, int margin, int sideMargin, int plateId) {
        // The row is added at once, showing only its heading; goods cells are appended when the
        // request returns, so the module appears before its data.
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        final LinearLayout row = new LinearLayout(mContext);
        row.setBackgroundColor(0xFFFFFFFF);
        row.addView(label("活动专场"));
        scroll.addView(row);
        addModule(layout, scroll, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for page 1 with 10 items of the given plate.
        NetManager.getInstance().createService(abhsNetApi.class).getPlateCommodityList(plateId, 1, 10)
                .enqueue(new NewSimpleHttpCallback<abhsCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsCommodityListEntity entity) {
                        super.success(entity);
                        // A null list leaves only the "活动专场" heading in the row.
                        if (entity.getList() == null) {
                            return;
                        }
                        for (abhsCommodityListEntity.CommodityInfo goods : entity.getList()) {
                            // Each goods cell is a label with the title, a line break, then "￥"
                            // and the coupon price.
                            row.addView(label(goods.getTitle() + "\n￥" + goods.getCoupon_price()));
                        }
                    }
                });
    }

    public void initCustomDouQuan(LinearLayout layout, int margin, int sideMargin) {
        addModule(layout, label("双券"), margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initCustomHomeBroadcast(LinearLayout layout, int margin, int sideMargin) {
        addModule(layout, label("首页播报"), margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The seckill row; its countdown runs as handlerDDQ says. */
    public void initCustomLimitTime(LinearLayout layout, int margin, int sideMargin) {
        // Any ticking from an earlier build is stopped before limitTimeView is replaced, so the
        // old loop cannot keep writing to a view that is no longer on the page. The countdown is
        // not started here; the row keeps its plain heading until handlerDDQ runs it.
        handler.removeCallbacks(countdown);
        limitTimeView = label("限时抢购");
        addModule(layout, limitTimeView, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initCustomHotRecommend(LinearLayout layout, int margin, int sideMargin) {
        addModule(layout, label("热门推荐"), margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initElemaView(LinearLayout layout, int margin, int sideMargin) {
        addModule(layout, label("饿了么"), margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initCustomMovieTickets(LinearLayout layout, int margin, int sideMargin) {
        addModule(layout, label("电影票"), margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initCustomSwitchEye(LinearLayout layout, int margin, int sideMargin) {
        // Kept in a field so postChangeCustomEye can reach this row later.
        switchEyeView = label("滑动分类");
        addModule(layout, switchEyeView, margin, sideMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A blank of margin dp. */
    public View initMarginView(LinearLayout layout, int margin) {
        View blank = new View(mContext);
        // Full width and margin dp tall, with no margins of its own.
        layout.addView(blank, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(margin)));
        return blank;
    }

    /** Runs or stops the seckill countdown as DDQUtil says. */
    public void handlerDDQ() {
        // Removing first means repeated calls never stack two loops, and an inactive state leaves
        // the countdown stopped.
        handler.removeCallbacks(countdown);
        if (limitTimeView != null && DDQUtil.getInstance().isActive()) {
            // Runs the first tick immediately instead of after a second; that tick then reposts
            // itself.
            countdown.run();
        }
    }

    /** A goods' collect state changed: the slide category row is drawn again. */
    public void postChangeCustomEye() {
        // Only asks the row to redraw; its text and layout are not rebuilt.
        if (switchEyeView != null) {
            switchEyeView.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticking before the view goes, so the runnable never writes to a destroyed
        // view.
        handler.removeCallbacks(countdown);
        super.onDestroyView();
    }
}
