/*
 * Builds the shop's "mine" screen entirely in initView. It shows the back button only when the
 * isPage argument is true. It wires the order, cart and address entries to abhsPageManager, and
 * fills in the nickname when initView runs with a user logged in. initData and lazyInitData are
 * empty, so nothing is loaded later.
 */
package com.drasavio.ui.customShop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.manager.UserManager;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;

/**
 * The shop's "mine": the user's name and entries to the shop's orders, cart and addresses; as a
 * page of its own it has a back button.
 */
public class CustomShopMineFragment extends abhsBasePageFragment {

    /**
     * Argument key. An absent or false value means the fragment sits inside another screen, and
     * its back button is hidden.
     */
    public static final String KEY_IS_PAGE = "is_page";

    public static CustomShopMineFragment newInstance(boolean isPage) {
        CustomShopMineFragment fragment = new CustomShopMineFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_PAGE, isPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_custom_shop_mine;
    }

    @Override
    public void initView(View view) {
        View back = view.findViewById(R.id.iv_back);
        // Missing arguments count as false, so a fragment created without newInstance hides the
        // button.
        back.setVisibility(getArguments() != null && getArguments().getBoolean(KEY_IS_PAGE) ? View.VISIBLE : View.GONE);
        // The back button finishes the whole host activity, not just this fragment.
        back.setOnClickListener(v -> requireActivity().finish());
        view.findViewById(R.id.tv_mine_order).setOnClickListener(v -> abhsPageManager.openMineBuyPage(mContext));
        view.findViewById(R.id.tv_mine_cart).setOnClickListener(v -> abhsPageManager.openCustomShopCartPage(mContext));
        view.findViewById(R.id.tv_mine_address).setOnClickListener(v -> abhsPageManager.openAddressListPage(mContext, false));
        // When logged out, the name view keeps whatever text the layout gives it.
        if (UserManager.getInstance().isLogin()) {
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(UserManager.getInstance().getUserInfo().getNickname());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyInitData() {
    }
}
