/*
 * Hosts the withdrawal list fragment in a page whose title bar closes the activity.
 */
package com.drasavio.ui.zongdai;

import com.belrovio.BaseActivity;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.ui.mine.abhsWithDrawDetailsFragment;

/**
 * 提现记录 (route /android/WithdrawRecordPage): the user's withdrawals under a title bar.
 */
public class abhsWithdrawRecordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_titled_page_host;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("提现记录");
        titleBar.setFinishActivity(this);
        // On recreation the fragment manager restores the fragment itself, so adding one only when
        // the container is empty avoids a second copy; commitNow attaches it at once.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new abhsWithDrawDetailsFragment()).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
