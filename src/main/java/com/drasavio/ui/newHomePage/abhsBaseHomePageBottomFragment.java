/*
 * Base for home-page bottom fragments; each one must be able to scroll back to its top.
 */
package com.drasavio.ui.newHomePage;

import com.belrovio.base.abhsBasePageFragment;

public abstract class abhsBaseHomePageBottomFragment extends abhsBasePageFragment {

    /**
     * 滚动到顶部
     */
    public abstract boolean scrollToTop();

}
