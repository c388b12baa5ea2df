package com.drasavio.ui.mine;

import com.belrovio.BaseActivity;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

/**
 * 余额明细 (abhsPageManager.openBalanceDetail): the balance and its changes under a title bar;
 * the extra "balance" shows as the amount, else the user's own.
 */
public class abhsBalanceDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_titled_page_host;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("余额明细");
        titleBar.setFinishActivity(this);
        // After recreation the restored fragment is already in fl_content. Adding only when it is
        // empty keeps a second copy from stacking on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    abhsBalanceDetailsFragment.newInstance(getIntent().getStringExtra("balance"))).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
