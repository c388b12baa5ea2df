package com.drasavio.ui.customPage;

import com.belrovio.BaseActivity;
import com.drasavio.R;

/**
 * The screen of a custom page (abhsPageManager.openCustomPage): the page INTENT_ID with the title
 * INTENT_TITLE, and a back button.
 */
public class abhsCustomPageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_page_host;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // Add the fragment only when the container is empty. After recreation the fragment manager
        // has already restored it, and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // commitNow attaches the fragment before initView returns. An absent extra reaches
            // newInstance as null.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, abhsCustomPageFragment.newInstance(1,
                    getIntent().getStringExtra("INTENT_ID"), getIntent().getStringExtra("INTENT_TITLE"))).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
