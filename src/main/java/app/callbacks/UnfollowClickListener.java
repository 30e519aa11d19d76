/*
 * Unfollow button handler for a profile grid row: it rate-limits clicks, asks for confirmation,
 * and on yes removes both sides of the follow relation in the database. The Following entry under
 * the current user and the Followers entry under the shown user are removed. Then the row's follow
 * button, the follow status in UserProfileActivity and the visible follower count are updated
 * locally.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import app.util.CompactNumberFormat;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

public final class UnfollowClickListener implements View.OnClickListener {

    public final ProfileGridAdapter owner;
    public final ProfileGridAdapter.GridViewHolder holder;

    public UnfollowClickListener(ProfileGridAdapter owner, ProfileGridAdapter.GridViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // shouldShowAgain is gated on the IS_FOLLOWUNFOLLOW_ALLOWED key with 1000. When it returns
        // false, a too-fast dialog is shown and no confirmation is offered.
        if (!TimedDialogHelper.shouldShowAgain(owner.activity, "IS_FOLLOWUNFOLLOW_ALLOWED", 1000, true)){
            TimedDialogHelper.showTimedDialog(owner.activity, owner.activity.getString(R.string.YoureTooFast), owner.activity.getString(R.string.YoureTooFast_follow), false);
            return;
        }

        // Runs only when the user picks yes in the confirmation dialog; the cancel button has no
        // listener.
        View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The UI updates below do not wait for these removals to finish.
                    Home.getRootReference()
                            .child("Following")
                            .child(Home.getCurrentUserId())
                            .child(owner.userId).removeValue();

                    Home.getRootReference()
                            .child("Followers")
                            .child(owner.userId)
                            .child(Home.getCurrentUserId()).removeValue();

                    owner.showFollowButton(holder);
                    UserProfileActivity.setFollowerStatus(owner.userId, false);
                    UserProfileActivity.setFollowingStatus(Home.getCurrentUserId(), false);

                    // decrement the displayed follower count
                    try {
                        // The separators ",", "." and " " are stripped before parsing, so "1,234"
                        // becomes 1234 and then 1233 is passed to formatDecimal. Text that is
                        // still not a plain number throws in parsing, and the catch leaves the
                        // label unchanged.
                        String currentFollowerString = holder.followerCountText.getText().toString()
                                .replace(",", "")
                                .replace(".", "")
                                .replace(" ", "");

                        long currentFollowerLong = Long.valueOf(currentFollowerString);
                        long updatedFollowers = currentFollowerLong-1;
                        // Clamped at 0, so a shown count of 0 stays 0 instead of becoming -1.
                        if (updatedFollowers < 0) {
                            updatedFollowers = 0;
                        }
                        String updatedFollowersString = CompactNumberFormat.formatDecimal(updatedFollowers);
                        holder.followerCountText.setText(updatedFollowersString);
                    } catch (Exception ignored) {
                    }

                    // The subscribe button is refreshed only while UserProfileActivity reports it
                    // is showing, and only after a 500 ms delay on a Handler for the current
                    // thread.
                    if (UserProfileActivity.isShowing) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UserProfileActivity.refreshSubscribeButton(owner.activity, owner.userId, holder.subscribeButton);
                            }
                        }, 500);
                    }

                } catch (Exception e) {
                    // Any failure in the steps above is printed and otherwise ignored, so the
                    // confirmation dialog's click finishes normally.
                    e.printStackTrace();
                }
            }
        };

        new DialogTwoButtons(owner.activity, "", owner.activity.getString(R.string.are_you_sure_unfollow), owner.activity.getString(R.string.cancel), owner.activity.getString(R.string.yes), null, positiveListener)
                .createAndShow();
    }
}
