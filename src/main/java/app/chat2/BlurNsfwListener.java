/*
 * Shows a group row's image from one database value and makes the image open fullscreen on tap.
 * The snapshot's value is turned into a string, passed through a_2.d and handed to one of two
 * loader tasks on the adapter's activity. Which task runs depends on the constructor's blurEnabled
 * flag and a stored preference.
 */
package app.chat2;

import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;

public final class BlurNsfwListener implements ValueEventListener {
    public final GroupListAdapter adapter;
    public final GroupListAdapter.GroupViewHolder viewHolder;
    /**
     * Per-row flag from the caller. The blurring task runs only when this is true and the
     * preference read in onDataChange is not true.
     */
    public final boolean blurEnabled;

    public BlurNsfwListener(GroupListAdapter adapter, GroupListAdapter.GroupViewHolder viewHolder, boolean blurEnabled) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.blurEnabled = blurEnabled;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        String uri = null;

        if (snapshot.exists()) {
            // When the node is missing, uri stays null and is still passed to a_2.d and to the
            // fullscreen click listener.
            uri = snapshot.getValue().toString();
        }

        // The preference is read on every callback, so a change shows on the next load. It
        // defaults to false, so blurring stays on unless the key was stored as true.
        boolean blurTurnedOff = PreferenceManager.getDefaultSharedPreferences(adapter.activity.getApplicationContext()).getBoolean("KEY___TURNED_OFF_BLUR_NSFW", false);
        String modifiedUri = com.appodeal.ads.networking.a_2.d(uri, 4);
        if (blurEnabled && !blurTurnedOff) {
            ActivityHelper.execute(adapter.activity, new com.applovin.exoplayer2.a.d0_2(modifiedUri, viewHolder, 4));
        } else {
            ActivityHelper.execute(adapter.activity, new com.applovin.exoplayer2.a.n0_2(modifiedUri, viewHolder, 6));
        }

        // The fullscreen listener gets the raw uri, not modifiedUri.
        viewHolder.profileImage.setOnClickListener(new FullscreenImageClickListener(adapter, uri, viewHolder));
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
