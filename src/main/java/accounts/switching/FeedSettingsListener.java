/*
 * Loads the repost permission into a FeedSettings screen and wires its two buttons. A stored
 * Boolean wins; otherwise the setting stays true. The two buttons are set to opposite checked
 * states, and each gets a listener that writes its choice back to the database.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.FeedSettings;

public final class FeedSettingsListener implements ValueEventListener {
    public final FeedSettings settings;

    public FeedSettingsListener(FeedSettings feedSettings) {
        this.settings = feedSettings;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        // Reset to true on every update, so a value deleted since the last read shows as allowed
        // instead of keeping the old choice.
        this.settings.allowRepost = true;
        if (value.exists()) {
            this.settings.allowRepost = value.getValue(Boolean.class).booleanValue();
        }

        this.settings.binding.allowRepostButton.setChecked(this.settings.allowRepost);
        this.settings.binding.disallowRepostButton.setChecked(!this.settings.allowRepost);
        this.settings.binding.allowRepostButton.setOnClickListener(new EnableRepostClickListener());
        this.settings.binding.disallowRepostButton.setOnClickListener(new DisableRepostClickListener());
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
    }
}
