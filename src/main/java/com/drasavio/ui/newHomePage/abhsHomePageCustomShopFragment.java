/*
 * Shows the featured shops under the home page as a refreshable, paged list. The module's type is
 * kept in the fragment arguments and read back in onCreate. initView creates an
 * abhsRecyclerViewHelper over the layout's refreshLayout. Its getData requests the helper's
 * current page. initData requests page 1 directly. Each response is handed to the helper through
 * setData on success or showError on failure. scrollToTop returns to the first shop unless a
 * refresh or load is in progress.
 */
package com.drasavio.ui.newHomePage;

import android.os.Bundle;
import android.view.View;

import com.belrovio.entity.abhsShopItemEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsShopListEntity;
import com.drasavio.manager.abhsNetApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The home's bottom list after a shop_home module: the featured shops, paged.
 */
public class abhsHomePageCustomShopFragment extends abhsBaseHomePageBottomFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Null until initView, and the request callbacks write to it, so initView must run before any
     * response arrives.
     */
    public abhsRecyclerViewHelper<abhsShopItemEntity> helper;
    public SmartRefreshLayout refreshLayout;
    /** The module's extend_type. */
    public int type;

    /**
     * The type travels in the arguments Bundle, which Android restores with the fragment, so it is
     * still there after recreation.
     */
    public static abhsHomePageCustomShopFragment newInstance(int type) {
        abhsHomePageCustomShopFragment fragment = new abhsHomePageCustomShopFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        helper = new abhsRecyclerViewHelper<abhsShopItemEntity>(refreshLayout) {
            @Override
            public void getData() {
                // The page number comes from the helper, which decides when to reload page 1 or
                // load the next page.
                getHttpData(getPage());
            }

            @Override
            public BaseQuickAdapter<abhsShopItemEntity, BaseViewHolder> getAdapter() {
                // Each shop row shows its name, its goods count followed by "件商品", and its logo.
                return new BaseQuickAdapter<abhsShopItemEntity, BaseViewHolder>(R.layout.abhsitem_home_shop) {
                    @Override
                    protected void convert(BaseViewHolder holder, abhsShopItemEntity shop) {
                        holder.setText(R.id.tv_shop_name, shop.getShop_name());
                        holder.setText(R.id.tv_shop_goods_num, shop.getGoods_num() + "件商品");
                        ImageLoader.loadImage(mContext, holder.getView(R.id.iv_shop_logo), shop.getShop_logo());
                    }
                };
            }
        };
    }

    private void getHttpData(int page) {
        NetManager.getInstance().createService(abhsNetApi.class).getShopList(page)
                .enqueue(new NewSimpleHttpCallback<abhsShopListEntity>(mContext) {
                    @Override
                    public void success(abhsShopListEntity entity) {
                        super.success(entity);
                        // Hands the page's list to the helper, which places it according to the
                        // page it requested.
                        helper.setData(entity.getData());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // Passes the code and message to the helper so the list can show its error
                        // state.
                        helper.showError(code, msg);
                    }
                });
    }

    @Override
    public void initData() {
        // The first load bypasses the helper's getData and always asks for page 1.
        getHttpData(1);
    }

    @Override
    public void lazyInitData() {
    }

    @Override
    public boolean scrollToTop() {
        // Returns false, and does not scroll, while refreshLayout is refreshing or loading. With
        // no helper yet, it returns true because there is nothing to scroll.
        if (helper == null || refreshLayout.getState() != RefreshState.None) {
            return helper == null;
        }
        // Stopping the fling first keeps leftover momentum from carrying the list away from
        // position 0.
        helper.recyclerView.stopScroll();
        helper.recyclerView.scrollToPosition(0);
        return true;
    }
}
