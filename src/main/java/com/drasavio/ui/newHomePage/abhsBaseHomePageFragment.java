/*
 * Abstract base for home page fragments. Subclasses implement the header, search bar, background
 * and tab callbacks, and this class supplies two shared actions. requestTbSearchImg fetches the
 * image-search config, caches it, and shows or hides the search-image button and its tip. It also
 * posts EVENT_SEARCH_TB_SWITCH with true or false on the event bus. startSearchActivity chooses
 * the shop search page or the general search page from the common config.
 */
package com.drasavio.ui.newHomePage;

import android.text.TextUtils;
import android.view.View;

import com.belrovio.act.tbsearchimg.abhsTBSearchImgUtil;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.CommonCfgEntity;
import com.belrovio.entity.abhsTBSearchImgEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.belrovio.util.DataCacheUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class abhsBaseHomePageFragment extends abhsBasePageFragment {

    public abstract void onFragmentBgMove(float movePercent);

    /**
     * 初始化搜索栏样式
     */
    public abstract void setTopSearchLayoutNew(final List<abhsRouteInfoBean> leftRouteInfoList,
                                              final List<abhsRouteInfoBean> rightRouteInfoList);

    /**
     * 设置顶展背景效果
     */
     public abstract void onFragmentHeadBgNew(String url);


    /**
     * 设置头部渐变色
     */
    public abstract void setHeaderBgColor(String startColor, String endColor);

    public abstract void onFragmentHeadAnim(float scrollY, float headBarHeight, float bannerHeight);

    /**
     * 设置头部渐变色
     */
    public abstract void setHeaderBgColor(int startColor, int endColor);

    /**
     * The tip shows only when isShow is true and the "KEY_SEARCH_TB_TIP" preference is false; a
     * missing preference counts as false. Once the preference is true, the tip stays hidden.
     */
    private void showTbTip(final View tipView, boolean isShow) {
        if (isShow) {
            boolean isClick = SPManager.getInstance().getBoolean("KEY_SEARCH_TB_TIP", false);
            if (isClick) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
            }
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    public abstract void onFragmentTopTab(int position);


    /**
     * searchImg may be null, in which case the config is only cached. tipView must be non-null
     * whenever searchImg is, because showTbTip calls it directly.
     */
    public void requestTbSearchImg(final View tipView, final View searchImg) {
        NetManager.getInstance().createService(abhsNetApi.class).getTbSearchImgCfg("").enqueue(new NewSimpleHttpCallback<abhsTBSearchImgEntity>(mContext) {
            @Override
            public void success(abhsTBSearchImgEntity entity) {
                final abhsTBSearchImgEntity.CfgBean1 cfgBean = entity.getCfg();
                // A null cfg ends the callback here, with no caching and no view change.
                if(cfgBean==null){
                    return;
                }

                // The config is wrapped in a one-item list because saveList takes a list. Caching
                // runs before the searchImg null check, so the config is stored even when there is
                // no view.
                List<abhsTBSearchImgEntity.CfgBean1> cfg_list = new ArrayList<>();
                cfg_list.add(cfgBean);
                DataCacheUtils.saveList(abhsBaseHomePageFragment.this.mContext, cfg_list);

                if(searchImg==null){
                    return;
                }

                String smartscan_switch = cfgBean.getSmartscan_switch();
                // Permission granted but the local switch closed overrides the server: the button
                // is hidden and false is posted, even if smartscan_switch is "1".
                if (abhsTBSearchImgUtil.isPermissionGranted(abhsBaseHomePageFragment.this.mContext)
                        && !abhsTBSearchImgUtil.isSwitchOpen(abhsBaseHomePageFragment.this.mContext)){
                    searchImg.setVisibility(View.GONE);
                    showTbTip(tipView, false);
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_SEARCH_TB_SWITCH", false));
                    return;
                }

                // Only exactly "1" enables the button. null, "" or "0" all fall to the else
                // branch, since TextUtils.equals accepts null.
                if (TextUtils.equals( smartscan_switch, "1")) {
                    searchImg.setVisibility(View.VISIBLE);
                    showTbTip(tipView, true);
                    // With permission, true is posted only when checkNewImage reports a new image,
                    // and otherwise nothing is posted. Without permission, lastImagePath is
                    // cleared and false is posted.
                    if(abhsTBSearchImgUtil.isPermissionGranted(abhsBaseHomePageFragment.this.mContext)) {
                        if (abhsTBSearchImgUtil.checkNewImage(abhsBaseHomePageFragment.this.mContext)) {
                            EventBus.getDefault().post(new abhsEventBusBean("EVENT_SEARCH_TB_SWITCH", true));
                        }
                    } else {
                        abhsTBSearchImgUtil.lastImagePath = "";
                        EventBus.getDefault().post(new abhsEventBusBean("EVENT_SEARCH_TB_SWITCH", false));
                    }
                } else {
                    searchImg.setVisibility(View.GONE);
                    showTbTip(tipView, false);
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_SEARCH_TB_SWITCH", false));
                }
            }
        });
    }

    public void startSearchActivity(){
        CommonCfgEntity commonCfgEntity = AppConfigManager.getInstance().getCommonCfg();
        //搜索框样式控制字段
        String search_style = (commonCfgEntity != null) ? commonCfgEntity.getIndex_shop_search_switch() : "";
        if (TextUtils.equals(search_style, "1")) {
            abhsPageManager.openShopSearchPage(mContext);
        } else {
            abhsPageManager.openSearchPage(mContext);
        }
    }

}
