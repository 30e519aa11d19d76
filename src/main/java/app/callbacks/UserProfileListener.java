/*
 * On click, opens UserProfileActivity from the adapter's activity for the author of the comment
 * bound to the view holder.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class UserProfileListener implements View.OnClickListener {

    public final CommentAdapter outer;
    public final CommentAdapter.CommentViewHolder holder;

    public UserProfileListener(CommentAdapter outer, CommentAdapter.CommentViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        Intent profileIntent = new Intent(outer.activity, UserProfileActivity.class);
        // The profile screen receives the comment author's user ID under the extra key
        // SearchedUserid, read from the holder at click time.
        profileIntent.putExtra("SearchedUserid", holder.comment.getUserID());
        outer.activity.startActivity(profileIntent);
    }
}
