package com.drasavio.ui.customShop.activity;

import com.belrovio.BaseActivity;
import com.drasavio.R;
import com.drasavio.ui.customShop.fragment.CustomShopMineFragment;
import com.didi.drouter.annotation.Router;

/**
* 自定义商城我的界面
*/

@Router(path = "/android/CustomShopMinePage")
public class abhsCustomShopMineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_custom_shop_mine;
    }

    @Override
    public void initData() {

    }

    /**
     * The fragment is added when the container holds none yet. commitAllowingStateLoss does not throw after
     * state is saved, but such an add may be lost on restore.
     */
    @Override
    public void initView() {
        setStatusBarMode(3);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, CustomShopMineFragment.newInstance(true))
                    .commitAllowingStateLoss();
        }
    }
}
