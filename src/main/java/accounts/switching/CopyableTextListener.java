/*
 * Shows a String database value in the AccountSettings details value field and makes its container
 * copy that same string on long press. A missing value or a cancelled read shows an error toast
 * instead and leaves the field and its long-press handler unchanged.
 */
package accounts.switching;

import android.content.ClipboardManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.AccountSettings;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyableTextListener implements ValueEventListener {
    public final AccountSettings settings;

    public CopyableTextListener(AccountSettings accountSettings) {
        this.settings = accountSettings;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        if (value.exists()) {
            // The anonymous listener below captures this string, so a long press copies the value
            // from this update, and a later update replaces the listener with one holding the new
            // value.
            String text = value.getValue(String.class);
            this.settings.binding.details.valueText.setText(text);
            this.settings.binding.details.valueContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    // A null, empty or blank value is not copied; true is returned either way, so
                    // the long press is consumed.
                    if (text != null && !text.trim().isEmpty()) {
                        ClipboardManager manager = (ClipboardManager) CopyableTextListener.this.settings.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        manager.setText(text);
                        ToastUsus.showCopiedToast(CopyableTextListener.this.settings);
                    }
                    return true;
                }
            });
        } else {
            if (this.settings != null) {
                ToastUsus.showErrorToast(this.settings);
            }
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
        if (this.settings != null) {
            ToastUsus.showErrorToast(this.settings);
        }
    }
}
