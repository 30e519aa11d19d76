/*
 * Handles a single read of the group's image value on the second group-creation step. An existing
 * value is passed as a string to CreateGroup2.loadImage. A missing value wires the confirm button
 * to PostImageRunnable. A cancelled read replaces the confirm action with one that only shows a
 * loading-failed toast.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupImageLoadListener implements ValueEventListener {
    public final CreateGroup2 group;

    public GroupImageLoadListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // toString on the raw value accepts whatever type is stored, not only strings.
            String imgURI = dataSnapshot.getValue().toString();
            group.loadImage(imgURI);

        } else {

            group.binding.confirmButton.setOnClickListener(new PostImageRunnable(group));
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        group.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if(group == null) return;
                ToastUsus.show(group, group.getString(R.string.loading_failed));
            }
        });
    }
}
