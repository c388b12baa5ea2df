/*
 * Puts an adapter into a RecyclerView with a vertical LinearLayoutManager on a Robolectric
 * activity, lays it out by hand and returns row views by adapter position. The adapter tests build
 * their rows this way and turn server-shaped JSON into entities with Gson.
 */
package com.drasavio.ui.homePage.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

/**
 * An adapter's rows as a screen shows them: in a laid-out list on an activity.
 */
class AdapterRows {

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // Robolectric's setup() takes a new activity through create, start and resume, so the list
        // can be attached to a live window.
        return show(Robolectric.buildActivity(Activity.class).setup().get(), adapter);
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A test draws no frames, so no view holder is bound until this explicit measure and
        // layout pass runs.
        layout(list);
        return list;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * Only rows bound in the last layout are found; for any other position
     * findViewHolderForAdapterPosition gives null and this throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** @return the entity the server's JSON describes */
    static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
