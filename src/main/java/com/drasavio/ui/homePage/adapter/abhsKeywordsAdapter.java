/*
 * Shows search keywords in a popup list. Each keyword is rendered as HTML and, when tapped, is
 * sent to the listener with its tags removed.
 */
package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;

import java.util.List;

public class abhsKeywordsAdapter extends RecyclerViewBaseAdapter<String> {

    /**
     * Called without a null check when a row is tapped, so it must be set before any row can be
     * clicked.
     */
    public SearchPopOnclickListener listener;

    public abhsKeywordsAdapter(Context context, List<String> list, SearchPopOnclickListener listener) {
        super(context, R.layout.abhsitem_popw_search_keyword, list);
        this.listener = listener;
    }


    @Override
    public void convert(ViewHolder holder, final String keyword) {
        TextView item_key = holder.getView(R.id.popw_item_key);
        // For a null or empty keyword the divider is hidden and the text view is not updated, so
        // it keeps any text it already had.
        if (TextUtils.isEmpty(keyword)) {
            holder.setViewVisibility(R.id.popw_item_line, View.GONE);
        } else {
            holder.setViewVisibility(R.id.popw_item_line, View.VISIBLE);
            // Parsing the keyword as HTML lets markup inside it show as styled text.
            item_key.setText(Html.fromHtml(keyword));
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets plain text, so the same markup that styles the row is not
                // passed on to the search.
                String cleaned = StringUtils.stripHtml(keyword);
                listener.onKeywordClick(cleaned);
            }
        });
    }

    public interface SearchPopOnclickListener {
        void onKeywordClick(String keyword);
    }
}
