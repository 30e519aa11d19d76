/*
 * Shows a dialog explaining a profile's post count. It reads the count from the holder's text,
 * picks singular or plural wording, builds the message from the profile's username and inflates a
 * custom layout whose okay button dismisses the dialog. The dialog is kept in a field so the
 * button's listener can reach it. Each click builds a new dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

public final class PostsCountClickListener implements View.OnClickListener {
    /**
     * Assigned just before show; the okay listener reads it on tap, when it refers to the dialog
     * just created.
     */
    public AlertDialog dialog;
    public final ProfileGridAdapter adapter;
    public final ProfileGridAdapter.GridViewHolder holder;
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.activity);
        View alertDialogLayout = LayoutInflater.from(adapter.activity).inflate(R.layout.amount_of_posts, null);
        TextView desciptionText = alertDialogLayout.findViewById(R.id.amountofposts_desc_text);
        TextView okayButton = alertDialogLayout.findViewById(R.id.amountofposts_okaybutton);
        // Stays 0 when the text is not a plain integer, e.g. "1.2K" or empty, which picks the
        // plural word; the sentence still shows the raw text.
        int countInt = 0;
        try {
            countInt = Integer.valueOf(holder.postsCount.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String posts = adapter.activity.getString(R.string.posts_small);
        // Example: the text "1" picks posts_small_ONE, while "12" keeps posts_small.
        if (countInt == 1) {
            posts = adapter.activity.getString(R.string.posts_small_ONE);
        }
        // Without a profile the click does nothing: it returns before any dialog is built.
        if (adapter.profile != null) {
            desciptionText.setText("@" + adapter.profile.getUsername() + " " + adapter.activity.getString(R.string.ThisUserHasTotalOf) + " " + holder.postsCount.getText().toString() + " " + posts);
        } else {
         return;
        }
        okayButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dialog.dismiss();
             }
        });
        alertDialogBuilder.setView(alertDialogLayout);
        dialog = alertDialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if(dialog.getWindow() != null) {
            // The window animation is set before show, so it applies to this dialog's entrance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        dialog.show();
    }

    public PostsCountClickListener(ProfileGridAdapter adapter,
        ProfileGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        dialog = null;
    }
}
