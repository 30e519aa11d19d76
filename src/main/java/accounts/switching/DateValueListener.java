/*
 * Turns a stored timestamp into readable text for the AccountSettings details date field and lets
 * a long press on its container copy that text with a copied toast. A missing value or a cancelled
 * read shows an error toast and changes nothing on screen.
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

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateValueListener implements ValueEventListener {
    public final AccountSettings settings;

    public DateValueListener(AccountSettings accountSettings) {
        this.settings = accountSettings;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        if (value.exists()) {
            // The value is read as milliseconds since the epoch, so a stored 1000 means one second
            // after 00:00:00 UTC on 1 January 1970.
            long milli = value.getValue(Long.class).longValue();
            Date current_date = new Date(milli);
            // The pattern uses the 24-hour "HH", so 13:05 and 01:05 render distinctly,
            // e.g. "07.Mar.2021 13:05". Device default locale and time zone apply.
            String formattedDate = new SimpleDateFormat("dd.MMM.yyyy HH:mm").format(current_date);
            // The long-press listener below captures formattedDate, so it copies exactly the text
            // just shown, not a fresh reading of the clock.
            this.settings.binding.details.dateText.setText(formattedDate);
            this.settings.binding.details.dateContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    if (formattedDate != null && !formattedDate.trim().isEmpty()) {
                        ClipboardManager manager = (ClipboardManager) DateValueListener.this.settings.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        manager.setText(formattedDate);
                        ToastUsus.showCopiedToast(DateValueListener.this.settings);
                    }
                    // Returns true even when nothing was copied, marking the long press as
                    // consumed.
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
