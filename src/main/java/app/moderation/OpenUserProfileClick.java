/*
 * Opens UserProfileActivity for a given user ID from a stored Context.
 */
package app.moderation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

/**
 * Handles opening a user's profile.
 */
public final class OpenUserProfileClick implements View.OnClickListener {

    public final Context context;
    public final String userId;

    public OpenUserProfileClick(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        // The user ID is passed under SearchedUserid, the key OpenReporterProfileClick also uses,
        // and no flags are added to the intent.
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", userId);
        context.startActivity(intent);
    }
}
