/*
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout as the app forked it, not
 * served here): a scrolling row of title tabs bound to a ViewPager, the current one in the select
 * colour, bold, and underlined in the indicator colour when one is set.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Builds one title tab per string, follows the ViewPager through onPageSelected, and draws the
 * underline under the current tab. Here setViewPager does not check its arguments, where the
 * library throws IllegalStateException for a null pager or adapter, empty titles, or a title count
 * that differs from the adapter's.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    protected String[] titles = new String[0];
    protected int currentTab;
    /** Each tab's width in px; 0 wraps the title. */
    protected int tabWidthPx;
    protected int textSelectColor = 0xFFFFFFFF;
    protected int textUnselectColor = 0xAAFFFFFF;
    /** The underline's colour; 0 draws none. */
    protected int indicatorColor;
    /** The underline's end colour (a gradient from indicatorColor); 0: plain. */
    protected int indicatorEndColor;
    /** The underline's width in px (0: the tab's) and its corner radius in px. */
    protected float indicatorWidthPx;
    protected float indicatorCornerPx;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    /** Whether the current tab's title is bold. */
    protected boolean textBold = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        // Only three tl_ attributes are read here; the library reads many more, such as the
        // indicator's size and the text size.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.drasavio.R.styleable.SlidingTabLayout);
        textSelectColor = a.getColor(com.drasavio.R.styleable.SlidingTabLayout_tl_textSelectColor, textSelectColor);
        textUnselectColor = a.getColor(com.drasavio.R.styleable.SlidingTabLayout_tl_textUnselectColor, textUnselectColor);
        indicatorColor = a.getColor(com.drasavio.R.styleable.SlidingTabLayout_tl_indicatorColor, indicatorColor);
        a.recycle();
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(tabWidthPx > 0 ? tabWidthPx : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        if (listener != null) {
            listener.onTabSelect(position);
        }
        if (listener == null || listener.c(position)) {
            viewPager.setCurrentItem(position);
        }
    }

    /** The text a tab shows. */
    protected CharSequence getTabText(int position) {
        return titles[position];
    }

    protected void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = getTitleView(i);
            tab.setText(getTabText(i));
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tab.getPaint().setFakeBoldText(textBold && i == currentTab);
        }
        invalidate();
    }

    /** Each tab's width in dp, for the tabs set up after this. */
    public void setTabWidth(float dp) {
        tabWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public void setTextBold(boolean bold) {
        textBold = bold;
        updateTabs();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    /** The underline in a gradient from start to end. */
    public void setIndicatorColor(int start, int end) {
        indicatorColor = start;
        indicatorEndColor = end;
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        indicatorCornerPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * Empty here, so the underline jumps when a page is selected, where the library moves it along
     * with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (indicatorColor != 0 && tab != null) {
            indicatorPaint.setColor(indicatorColor);
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            float width = indicatorWidthPx > 0 ? Math.min(indicatorWidthPx, tab.getWidth()) : tab.getWidth();
            float left = tab.getLeft() + (tab.getWidth() - width) / 2;
            indicatorPaint.setShader(indicatorEndColor == 0 ? null : new android.graphics.LinearGradient(left, 0, left + width, 0,
                    indicatorColor, indicatorEndColor, android.graphics.Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new android.graphics.RectF(left, getHeight() - height, left + width, getHeight()),
                    indicatorCornerPx, indicatorCornerPx, indicatorPaint);
        }
    }
}
