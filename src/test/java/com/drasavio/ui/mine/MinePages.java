package com.drasavio.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavio.R;



/**
 * The order and team pages for tests: a list page's rows and what it shows.
 */
public class MinePages {

    /** The list of a page of abhsinclude_base_list or abhsfragment_news_fans_list, laid out. */
    public static RecyclerView list(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The fixed 1080 by 4000 pass lays the list out, so rows get bound and view holders exist.
        // Without it the list has no children and findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static BaseQuickAdapter<?, ?> adapter(Fragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Whether a shown text of the view holds text. */
    public static boolean shows(View view, String text) {
        // A view that is not visible hides everything under it, so nothing below it counts.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // This matches on contains, so part of a row's text is enough. The tests' own shown and
        // withText need the whole text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
