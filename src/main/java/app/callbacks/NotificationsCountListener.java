/*
 * On click, builds and shows a dialog stating the total notification count from the given
 * NotificationCounts, with singular or plural wording. The dialog's own okay button closes it.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.models.NotificationCounts;
import com.evrovan.nnkphbs.patriots.R;

public final class NotificationsCountListener implements View.OnClickListener {

    public final LikeNotificationAdapter owner;
    /**
     * Holds the last dialog built so the okay button's handler can dismiss it; each click replaces
     * it with a new dialog.
     */
    public AlertDialog dialog = null;
    public final NotificationCounts stats;

    public NotificationsCountListener(LikeNotificationAdapter owner, NotificationCounts stats) {
        this.owner = owner;
        this.stats = stats;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);

        long notifyCount = stats.getCountGesamtNotifies();

        View unfollow_dialog = LayoutInflater.from(owner.context).inflate(R.layout.amount_of_notifications, null);
        TextView dialog_desc_text = unfollow_dialog.findViewById(R.id.amountofposts_desc_text);
        TextView okay_button = unfollow_dialog.findViewById(R.id.amountofposts_okaybutton);

        String notifications = owner.context.getString(R.string.notifications);
        // Only a count of exactly 1 takes the singular string; 0 or 2 and above keep the plural.
        if (notifyCount == 1) {
            notifications = owner.context.getString(R.string.notification);
        }

        // The text is the YouHaveATotalOf string, a space, the count, a space, and then the chosen
        // noun.
        dialog_desc_text.setText(owner.context.getString(R.string.YouHaveATotalOf) + " " + stats.getCountGesamtNotifies() + " " + notifications);

        okay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, and by then it holds the dialog
                // assigned further down.
                dialog.dismiss();
            }
        });

        builder.setView(unfollow_dialog);

        dialog = builder.create();
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
