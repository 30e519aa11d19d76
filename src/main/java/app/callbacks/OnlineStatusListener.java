/*
 * Fills a grid holder's last-seen text from the realtime database. This listener receives the
 * user's online flag, and when that is not true it reads lastseen/userId once under Home's root
 * reference. The text becomes online, offline, last seen plus a formatted time, or loading failed.
 * Both cancel callbacks leave the text unchanged.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.post.upload.AppUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

public final class OnlineStatusListener implements ValueEventListener {

    public final ProfileGridAdapter adapter;

    public final ProfileGridAdapter.GridViewHolder holder;

    public OnlineStatusListener(ProfileGridAdapter adapter, ProfileGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing snapshot counts as offline.
        Boolean is_online = false;
        if(dataSnapshot.exists()) {
            is_online = (Boolean) dataSnapshot.getValue();
        }

        if(is_online) {
            holder.lastSeenText.setText(adapter.activity.getString(R.string.formatted_online));
        }
        else {
            // A single-value read fires once for each offline update and leaves no lasting
            // listener registered.
            Home.getRootReference().child("lastseen").child(adapter.userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if(snapshot.exists()) {
                        long lastseen = 0;
                        try {
                            // Firebase returns whole numbers as Long. A value of any other type
                            // makes this cast throw, which lands in the catch and shows loading
                            // failed.
                            lastseen = (long) snapshot.getValue();
                            // A stored 0 means never seen and shows offline instead of a formatted
                            // epoch time.
                            if(lastseen == 0) {
                                holder.lastSeenText.setText(adapter.activity.getString(R.string.formatted_offline));
                            } else {
                                long chatItemTime = lastseen;
                                String timeString = AppUtils.formatTimeWithOptions(chatItemTime, true, adapter.activity, false, false);
                                holder.lastSeenText.setText(adapter.activity.getString(R.string.last_seen) + " " + timeString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.lastSeenText.setText(adapter.activity.getString(R.string.loading_failed));
                        }
                    } else {
                        holder.lastSeenText.setText(adapter.activity.getString(R.string.formatted_offline));
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
