/*
 * Renders a commodity list that mixes three kinds of rows: an empty or loading placeholder, an ad
 * slot, and ordinary commodity items, which go to the base class's initData. For an ad slot,
 * convert picks an ad source once and stores it in adType, choosing by span size: 2 means a
 * full-width linear row and 1 means a grid cell. It then either binds a cached UniAdWraper or
 * starts a load and caches the result in one of six fields, one per source and layout. Load and
 * dislike callbacks post messages to MyHandler, which rebinds or removes the ad row at index 4.
 * The owner calls setupSpanSize on its GridLayoutManager and calls pauseAds, resumeAds and
 * destroyAds from its own lifecycle.
 */
package com.drasavio.ui.newHomePage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.ui.homePage.adapter.abhsBaseCommodityAdapter;
import com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter;
import com.hjy.moduletencentad.AD_TYPE;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.KuaishouAdManager;
import com.hjy.moduletencentad.PangolinAdSdkManager;
import com.hjy.moduletencentad.TencentAdManager;
import com.hjy.moduletencentad.UniAdWraper;
import com.hjy.moduletencentad.listener.KuaishouNativeLoadListener;
import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

import java.util.List;

public class abhsMainSubCommodityAdapter extends abhsBaseCommodityAdapter {

    /**
     * Cached ad wrappers: the *FeedAd fields serve span size 2 and the others serve span size 1.
     * Each stays null until its load succeeds, and from then on convert binds it instead of
     * loading again.
     */
    public UniAdWraper pangolinFeedAd;
    public UniAdWraper pangolinAd;
    public UniAdWraper tencentFeedAd;
    public UniAdWraper tencentAd;
    public UniAdWraper kuaishouFeedAd;
    public UniAdWraper kuaishouAd;
    /**
     * Set on the first ad bind and never reset, so a later span change keeps the same source.
     */
    public AD_TYPE adType;
    /**
     * Created on the first ad bind; every ad callback checks it for null before posting.
     */
    public MyHandler handler;
    /**
     * The no-arg Handler constructor binds to the Looper of the constructing thread, which is the
     * thread running convert, so row updates run there.
     */
    public class MyHandler extends Handler {
        public MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // 1101：移除广告位置；1000：刷新广告位置
            switch (msg.what) {
                // The row is removed only when index 4 really holds an ad, so a repeated dismiss
                // or dislike after the removal does not drop a commodity.
                case 1101:
                    List<abhsCommodityInfoBean> dataList = getDataList();

                    if (dataList.get(4).getViewType() == abhsSearchResultCommodityAdapter.VIEW_TYPE_AD) {
                        dataList.remove(4);
                        notifyItemRemoved(4);
                        notifyDataSetChanged();
                    }
                    break;
                case 1000:
                    // Rebinding position 4 runs convert again, which now finds the cached wrapper
                    // and shows it.
                    notifyItemChanged(4);
                    break;
            }

        }
    }

    /**
     * View type for the placeholder row; setupSpanSize makes this row take 2 spans.
     */
    public static final int VIEW_TYPE_EMPTY = 999;

    public static final int LAYOUT_NONE = 0;
    public static final int LAYOUT_SINGLE_COLUMN = 1;
    public static final int LAYOUT_DOUBLE_COLUMN = 2;

    public abhsMainSubCommodityAdapter(Context context, List<abhsCommodityInfoBean> data) {
        super(context, R.layout.abhsitem_commodity_search_result_2, data);

        // Sets the initial layout type through the base class before any row is bound.
        onLayoutTypeChanged(12);
    }

    /**
     * Dispatches on the holder's view type. Empty and ad rows are handled here; every other type
     * is filled by initData.
     */
    @Override
    public void convert(ViewHolder helper, abhsCommodityInfoBean item) {

        if (helper.getItemViewType() == VIEW_TYPE_EMPTY) {
            EmptyView emptyView = helper.getView(R.id.empty_view);
            // view_state 1 shows the no-goods error, 2 leaves the view as it is, and any other
            // value shows the loading state.
            if (item.getView_state() == 1) {
                emptyView.setErrorCode(EmptyView.CODE_NO_GOODS, "");
            } else if (item.getView_state() != 2) {
                emptyView.onLoading();
            }
        } else if (helper.getItemViewType() == abhsSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            if (handler == null) {
                handler = new MyHandler();
            }

            CardView cardView = helper.getView(R.id.ad_container);
            // The source is chosen with the span size in effect at the first ad bind: the linear
            // type for span 2, the grid type otherwise.
            if (adType == null) {
                if (getSpanSize2() == 2) {
                    adType = AppUnionAdManager.getLinearAdType(mContext);
                } else {
                    adType = AppUnionAdManager.getGridAdType(mContext);
                }
            }

            // Span size 2 is the linear layout, so the card fills the row width at a height of
            // 134dp.
            if (getSpanSize2() == 2) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(mContext, 134);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                switch (adType) {

                    case PANGOLIN:
                        // margin is 0dp, so all four margins end up zero. The card gets 5dp
                        // corners and a wrap-content height, which replaces the 134dp set above.
                        int margin = CommonUtils.dip2px(mContext, 0);
                        cardView.setRadius(CommonUtils.dip2px(mContext, 5));
                        layoutParams.topMargin = margin;
                        layoutParams.bottomMargin = margin;
                        layoutParams.leftMargin = layoutParams.rightMargin = margin * 2;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // A cached wrapper is bound and the method returns without loading again.
                        // The load below only stores its result, so the ad appears when a later
                        // rebind finds the cache filled.
                        if (pangolinFeedAd != null) {
                            bindAdView(cardView, pangolinFeedAd);
                            return;
                        }

                        // onRefresh posts message 1000 after the given delay so position 4 is
                        // rebound; onDismiss posts 1101 so the row is dropped.
                        PangolinAdSdkManager.loadLinearNativeAd(mContext, 12, new PangolinNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper uniAdWraper) {
                                pangolinFeedAd = uniAdWraper;
                            }

                            @Override
                            public void onRefresh(int delay) {
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1000, delay);
                                }
                            }

                            @Override
                            public void onDismiss() {
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        });
                        break;

                    case TENCENT:
                        // TENCENT and KUAISHOU cards are flush with the row, with no corner radius
                        // and zero margins, in both layouts.
                        cardView.setRadius(0);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (tencentFeedAd != null) {
                            TencentAdManager.showLinearNativeAd(mContext, cardView, tencentFeedAd);
                            return;
                        }
                        // The card is passed to the load call, and the returned wrapper is kept
                        // for later binds of this row.
                        TencentAdManager.loadLinearNativeAd(mContext, cardView, new TencentNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper uniAdWraper) {
                                tencentFeedAd = uniAdWraper;
                            }

                            @Override
                            public void onDismiss() {
                                //移除广告位置
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        });
                        break;

                    case KUAISHOU:
                        cardView.setRadius(0);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (kuaishouFeedAd != null) {
                            // true selects the linear form; the grid branch below makes the same
                            // call with false.
                            KuaishouAdManager.showNativeAd(mContext, true, cardView, kuaishouFeedAd);
                            return;
                        }
                        KuaishouAdManager.loadLinearNativeAd(mContext, cardView, new KuaishouNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper uniAdWraper) {
                                kuaishouFeedAd = uniAdWraper;
                            }

                            @Override
                            public void onDismiss() {
                                //移除广告位置
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        });
                        break;
                }
            } else if (getSpanSize2() == 1) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
                // Two columns share the screen width minus 24dp. For example, a 1080px screen at
                // density 3 gives (1080 − 72) / 2 = 504px wide and 504 + 270 = 774px high.
                int width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 24)) / 2;
                layoutParams.height = width + ScreenUtils.dip2px(mContext, 90);
                layoutParams.width = width;

                switch (adType) {
                    case PANGOLIN:
                        // PANGOLIN keeps the computed height but replaces the computed width with
                        // MATCH_PARENT, so the card fills its span.
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int margin = CommonUtils.dip2px(mContext, 0);
                        cardView.setRadius(CommonUtils.dip2px(mContext, 5));
                        layoutParams.topMargin = margin;
                        layoutParams.bottomMargin = margin;
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin;
                        if (pangolinAd != null) {
                            bindAdView(cardView, pangolinAd);
                            return;
                        }

                        // Unlike the TENCENT and KUAISHOU grid loads, this call is not given the
                        // card; the ad shows only when bindAdView runs on a later rebind.
                        PangolinAdSdkManager.loadGridNativeAd(mContext, new PangolinNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper uniAdWraper) {
                                pangolinAd = uniAdWraper;
                            }

                            @Override
                            public void onRefresh(int delay) {
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1000, delay);
                                }
                            }

                            @Override
                            public void onDismiss() {
                                //移除广告位置
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }

                            }
                        });
                        break;

                    case TENCENT:
                        cardView.setRadius(0);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (tencentAd != null) {
                            TencentAdManager.showGridNativeAd(mContext, cardView, tencentAd);
                            return;
                        }
                        TencentAdManager.loadGridNativeAd(mContext, cardView, new TencentNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper uniAdWraper) {
                                tencentAd = uniAdWraper;
                            }

                            @Override
                            public void onDismiss() {
                                //移除广告位置
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        });
                        break;

                    case KUAISHOU:
                        cardView.setRadius(0);
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        if (kuaishouAd != null) {
                            KuaishouAdManager.showNativeAd(mContext, false, cardView, kuaishouAd);
                            return;
                        }
                        KuaishouAdManager.loadGridNativeAd(mContext, cardView, new KuaishouNativeLoadListener() {
                            @Override
                            public void onSuccess(UniAdWraper kuaishouAdImpl) {
                                kuaishouAd = kuaishouAdImpl;
                            }

                            @Override
                            public void onDismiss() {
                                //移除广告位置
                                if (handler != null) {
                                    handler.sendEmptyMessage(1101);
                                }
                            }
                        });
                        break;
                }
            }
        } else {
            initData(helper, item, helper.getItemViewType());
        }
    }

    /**
     * Releases the PANGOLIN and TENCENT wrappers in both layouts. The fields still hold them
     * afterwards, so call this only when the adapter is finished with.
     */
    public void destroyAds() {
        if (pangolinAd != null) {
            pangolinAd.destroy();
        }
        if (pangolinFeedAd != null) {
            pangolinFeedAd.destroy();
        }
        if (tencentFeedAd != null) {
            tencentFeedAd.destroy();
        }
        if (tencentAd != null) {
            tencentAd.destroy();
        }
    }

    /**
     * Pauses only the two TENCENT wrappers; resumeAds undoes this for the same two.
     */
    public void pauseAds() {
        if (tencentFeedAd != null) {
            tencentFeedAd.pause();
        }
        if (tencentAd != null) {
            tencentAd.pause();
        }
    }

    public void resumeAds() {
        if (tencentFeedAd != null) {
            tencentFeedAd.resume();
        }
        if (tencentAd != null) {
            tencentAd.resume();
        }
    }

    /**
     * Registers a dislike handler that posts 1101, then moves the wrapper's view into the
     * container. mContext is cast to Activity, so the adapter must be built with an Activity
     * context.
     */
    public final void bindAdView(ViewGroup adContainer,
                            @NonNull UniAdWraper pangolinAd) {
        // 设置dislike弹窗，这里需要用户监听dislike弹窗的点击事件
        PangolinAdSdkManager.bindDislike(pangolinAd,
                (Activity) mContext, new PangolinAdSdkManager.OnClickDislikeListener() {
                    @Override
                    public void onDislike() {
                        //用户选择不喜欢原因后，移除广告展示
                        if (handler != null) {
                            handler.sendEmptyMessage(1101);
                        }

                    }
                });

        // When the wrapper has no view yet, the container is left as it is.
        View newView = pangolinAd.getAdView();
        if (newView != null) {
            adContainer.removeAllViews();
            // A view can have only one parent, so its old parent is cleared before it is added
            // here. A parent that is not a ViewGroup leaves the view unadded.
            ViewParent parent = newView.getParent();
            if (parent == null) {
                adContainer.addView(newView);
            } else if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
                adContainer.addView(newView);
            }
        }
    }

    /**
     * Empty rows take 2 spans and every other row takes getSpanSize2(). With a span count of 2, a
     * value of 2 gives one item per row and 1 gives two.
     */
    public void setupSpanSize(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
                    return 2;
                }
                return getSpanSize2();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // A bean view type of 0 marks a plain commodity, drawn with the adapter's current layout
        // type. Any other value, such as ad or empty, is returned as it is.
        if (getDataList().get(position).getViewType() == 0) {
            return getLayoutType();
        }
        return getDataList().get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ad and empty rows inflate against the parent so they get RecyclerView layout params,
        // which convert casts and edits.
        if (viewType == abhsSearchResultCommodityAdapter.VIEW_TYPE_AD) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.abhsitem_tencent_ad_container, parent, false);

            return new ViewHolder(mContext, view);
        }
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.abhsitem_home_sub_empty, parent, false);

            return new ViewHolder(mContext, view);
        }

        // Commodity rows are inflated without a parent, using the layout that matches the current
        // type.
        View view = View.inflate(mContext, getLayoutByType(), null);
        return new ViewHolder(mContext, view);
    }

}
