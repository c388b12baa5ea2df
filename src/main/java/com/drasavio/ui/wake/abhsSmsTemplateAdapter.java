/*
 * Shows each SMS template as a card with its title and content, every card sized to the width and
 * height given at construction.
 */
package com.drasavio.ui.wake;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.entity.abhsSmsTemplateModel;

import java.util.List;

/**
 * The wake SMS templates as cards of the given size: title and text.
 */
public class abhsSmsTemplateAdapter extends RecyclerView.Adapter<abhsSmsTemplateAdapter.Holder> {

    private final Activity activity;
    private final List<abhsSmsTemplateModel.RowsBean> templates;
    private final int width;
    private final int height;

    public abhsSmsTemplateAdapter(Activity activity, List<abhsSmsTemplateModel.RowsBean> templates, int width, int height) {
        this.activity = activity;
        this.templates = templates;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.abhsitem_sms_template, parent, false);
        // Every card gets the fixed width in pixels; the height falls back to WRAP_CONTENT when it
        // is not positive, so a height of 0 lets each card grow with its text.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so templates is non-null whenever this runs.
        abhsSmsTemplateModel.RowsBean template = templates.get(position);
        holder.title.setText(template.getTitle());
        holder.content.setText(template.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no cards.
        return templates == null ? 0 : templates.size();
    }

    /**
     * Keeps the two text views found once when the card is created, so binding sets text without
     * searching the card again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
