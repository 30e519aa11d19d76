package com.evrovan.media.odomamedia.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the chat lists, whose data is changed by database listeners
 * while a layout pass may be running; a pass that then meets an index the list no longer has
 * is dropped instead of ending the app, and the next pass lays out the current list.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        // Vertical and not reversed, as LinearLayoutManager defaults.
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught. Any other exception from the layout still
            // ends the app.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("LinearLayoutManager", "layout skipped: the list changed during it", e);
        }
    }
}
