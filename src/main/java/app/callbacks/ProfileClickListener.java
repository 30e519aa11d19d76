/*
 * Opens UserProfileActivity for the author of a comment row when clicked, passing the comment's
 * user id as the "SearchedUserid" extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final CommentAdapter holder;
    public final CommentAdapter.CommentViewHolder item;

    @Override
    public final void onClick(View v) {
        // The adapter's activity launches it, so the adapter must hold one.
        Intent intent = new Intent(holder.activity, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", item.comment.getUserID());
        holder.activity.startActivity(intent);
    }

    public ProfileClickListener(final CommentAdapter holder, final CommentAdapter.CommentViewHolder item) {
        this.holder = holder;
        this.item = item;
    }
}
