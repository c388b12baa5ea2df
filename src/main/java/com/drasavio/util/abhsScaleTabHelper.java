/*
 * Scales the tab titles of a ScaleSlidingTabLayout to follow a ShipViewPager, enlarging the
 * current page's title while the others return to 1. Tab clicks animate the old and new titles
 * over 200 ms. Swipes set scales directly on each onPageScrolled report, interpolating between 1
 * and 1 + scaleDelta by the scroll offset. fromTabSelect keeps the two paths apart. pageSettled,
 * lastPosition and lastOffset let onPageScrolled tell how the position moved. setupTabAndPager
 * must run once the tabs exist, because it reads title 0 at once.
 */
package com.drasavio.util;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.widget.ShipViewPager;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class abhsScaleTabHelper {
    private ScaleSlidingTabLayout tabLayout;

    private ShipViewPager viewPager;

    /**
     * Set by onPageSelected and cleared when scrolling goes idle. Only the one-step backward case
     * reads it, and only when lastOffset is 0.
     */
    private boolean pageSettled = false;

    private boolean fromTabSelect; //点击tab导致viewPager滚动，就不再受onPageScrolled调用标识
    /**
     * Values from the last onPageScrolled report that got past the early returns. lastPosition
     * starts at 0, which matches setCurrentItem(0), and tab clicks do not update it.
     */
    private float lastOffset = 0f;
    private int lastPosition;

    /**
     * The swipe path scales between 1 and 1 + scaleDelta, while clicks and jumps use
     * selectedScale. The two agree only when selectedScale equals 1 + scaleDelta, as with the
     * defaults 1.2 and 0.2.
     */
    private float selectedScale = 1.2f;
    private float scaleDelta = 0.2f;

    private static final float NORMAL_SCALE = 1f;

    public abhsScaleTabHelper(ScaleSlidingTabLayout tabLayout, ShipViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Affects title 0's initial scale only if called before setupTabAndPager. Later scrolls and
     * clicks read the fields each time.
     */
    public void setScales(float selectedScale, float scaleDelta) {
        this.selectedScale = selectedScale;
        this.scaleDelta = scaleDelta;
    }

    /**
     * 关联tab、viewPager，并添加放大、缩小事件监听
     */
    public void setupTabAndPager() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fromTabSelect = true;

                // This local shadows the lastPosition field and leaves it unchanged. The title at
                // the layout's current tab shrinks from selectedScale while the clicked one grows
                // to it, both animated.
                int lastPosition = tabLayout.getCurrentTab();
                animateTitleScale(lastPosition, selectedScale, NORMAL_SCALE);
                animateTitleScale(position, NORMAL_SCALE, selectedScale);
            }

            @Override
            public boolean c(int position) {
                return true;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on page 0 and styles title 0 as selected, which agrees with lastPosition's
        // default of 0.
        viewPager.setCurrentItem(0);
        initSelectedTitle();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动停止后重置标识
             * @param state ViewPager.SCROLL_STATE_*
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                // Idle clears both flags, so the next drag is handled by onPageScrolled again and
                // starts without pageSettled.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    pageSettled = false;
                    if (fromTabSelect) {
                        fromTabSelect = false;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
                if (fromTabSelect) {
                    return;
                }
                // A report of page 0 with zero offset changes nothing and also leaves lastOffset
                // and lastPosition untouched.
                if (position == 0 && offset == 0 && offsetPx == 0) {
                    return;
                }

                // Forward jump: titles from lastPosition up to position - 1 reset to 1, and the
                // new title gets selectedScale. For example, lastPosition 1 and position 3 reset
                // titles 1 and 2. This also clears a title left enlarged while lastPosition was
                // stale after a click.
                if (position > lastPosition) {
                    for (int i = 0; i < position - lastPosition; i++) {
                        applyTitleScale(lastPosition + i, NORMAL_SCALE);
                    }
                    applyTitleScale(position, selectedScale);

                } else if (position == lastPosition) {
                    // Same pair of pages: the left title falls from 1 + scaleDelta to 1 as offset
                    // goes from 0 to 1, and the right title rises. With the defaults and offset
                    // 0.25, the left is 1 + 0.2*0.75 = 1.15 and the right is 1.05. Both branches
                    // set the same values and differ only in order.
                    if (offset > lastOffset) {
                        applyTitleScale(position, NORMAL_SCALE + scaleDelta * (1 - offset));
                        int nextItem = position + 1;
                        // The last page has no right neighbour, so the index is checked against
                        // the tab count before getTitleView.
                        if (nextItem < tabLayout.getTabCount()) {
                            applyTitleScale(nextItem, NORMAL_SCALE + scaleDelta * offset);
                        }
                    } else {
                        int nextItem = position + 1;
                        if (nextItem < tabLayout.getTabCount()) {
                            applyTitleScale(nextItem, NORMAL_SCALE + scaleDelta * offset);
                        }
                        applyTitleScale(position, NORMAL_SCALE + scaleDelta * (1 - offset));
                    }
                } else if (lastPosition - position == 1) {
                    // Position dropped by one. If the previous report had offset 0, scales change
                    // only once onPageSelected has set pageSettled. For example, with lastPosition
                    // 2, position 1 and offset 0.9, title 1 becomes 1 + 0.2*0.1 = 1.02 and title 2
                    // becomes 1.
                    if (lastOffset == 0f) {
                        if (pageSettled) {
                            applyTitleScale(position, NORMAL_SCALE + scaleDelta * (1 - offset));
                            applyTitleScale(lastPosition, NORMAL_SCALE);
                        }
                    } else {
                        // The previous report was mid-drag, so the old position's title resets and
                        // the new one is scaled by 1 - offset.
                        applyTitleScale(lastPosition, NORMAL_SCALE);
                        applyTitleScale(position, NORMAL_SCALE + scaleDelta * (1 - offset));
                    }
                } else {  //lastPosition-position >1
                    // Drop of more than one: titles from lastPosition down to position + 1 reset
                    // to 1. For example, lastPosition 4 and position 1 reset titles 4, 3 and 2.
                    for (int i = 0; i < lastPosition - position; i++) {
                        applyTitleScale(lastPosition - i, NORMAL_SCALE);
                    }
                    applyTitleScale(position, selectedScale);
                }
                lastOffset = offset;
                lastPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Sets only the flag; all swipe scaling happens in onPageScrolled.
                pageSettled = true;
            }
        });
    }

    /**
     * Immediate, unanimated scale used on the swipe path; position must be a valid tab index for
     * getTitleView.
     */
    private void applyTitleScale(int position, float scale) {
        TextView titleView = tabLayout.getTitleView(position);
        titleView.setScaleX(scale);
        titleView.setScaleY(scale);
    }

    /**
     * values are the animation keyframes, so (selectedScale, 1) shrinks a title. X and Y run as
     * two separate 200 ms animators started together.
     */
    private void animateTitleScale(int position, float... values) {
        TextView titleView = tabLayout.getTitleView(position);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(titleView, "scaleX", values);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(titleView, "scaleY", values);
        animatorX.setDuration(200);
        animatorY.setDuration(200);
        animatorX.start();
        animatorY.start();
    }

    /**
     * The selected colour and fake bold are set only here, for title 0; no other method in this
     * class changes them.
     */
    private void initSelectedTitle() {
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setScaleX(selectedScale);
        titleView.setScaleY(selectedScale);
        titleView.setTextColor(tabLayout.getTextSelectColor());
        titleView.getPaint().setFakeBoldText(true);
    }
}
