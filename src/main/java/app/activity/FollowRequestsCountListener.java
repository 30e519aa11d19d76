/*
 * Counts the children of a database location and shows that count on the notifications fragment's
 * footer. When the count is above zero, the footer is shown and a tap on it opens the
 * FollowRequests activity.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.profile.FollowRequests;

public final class FollowRequestsCountListener implements ValueEventListener {

    // vars
    public final NotificationsFragment fragment;

    public FollowRequestsCountListener(NotificationsFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Callbacks can arrive after the fragment has lost its context or activity, so stop here
        // before the binding or context is used.
        if(fragment.getContext() == null || fragment.getActivity() == null)
            return;

        if(!dataSnapshot.exists())
            return;

        long count = dataSnapshot.getChildrenCount();
        // Ten or more gets a trailing plus, so 12 shows "12+" and 3 shows "3".
        boolean hasMore = (count >= 10);
        String countText = "" + count;
        if(hasMore)
            countText = countText + "+";

        // A zero count leaves the footer as it is, so this listener never hides a footer that is
        // already shown.
        if(count > 0) {

            // update the text
            fragment.binding.emptyTitle.setText(countText);
            // show the rect
            fragment.binding.footer.setVisibility(View.VISIBLE);

            // The click listener is set again on each update with a count above zero.
            fragment.binding.footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragment.getContext(), FollowRequests.class);
                    fragment.getContext().startActivity(intent);
                }
            });
        }
   }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
