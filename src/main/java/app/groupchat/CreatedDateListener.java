/*
 * Shows the group's creation date on the group info screen from a single Realtime Database value.
 * When the value exists, it is read as milliseconds since the epoch, the created-on row is made
 * visible, and the CreatedOn string resource is filled with the formatted date. A missing value
 * hides only that row, while a cancelled read hides the whole created-on section.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.nnkphbs.patriots.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CreatedDateListener implements ValueEventListener {
    public final ActivityGroupInfo activity;
    public CreatedDateListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        if (activity == null) {
            return;
        }

        if (dataSnapshot.exists()) {

            // The stored value must be numeric; it is read as epoch milliseconds for the Date
            // below.
            long date = dataSnapshot.getValue(Long.class);
            activity.binding.createdOnLayout.setVisibility(View.VISIBLE);

            Date theDate = new Date(date);
            // The pattern gives a two-digit day, a month abbreviation in the device's default
            // locale and a four-digit year, joined by dots, in the device's default time zone.
            String timestamp = new SimpleDateFormat("dd.MMM.yyyy").format(theDate);

            activity.binding.createdOnText.setText(String.format(activity.getString(R.string.CreatedOn), timestamp));

        } else {
            activity.binding.createdOnLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

        activity.binding.createdOnSection.setVisibility(View.GONE);
    }
}
