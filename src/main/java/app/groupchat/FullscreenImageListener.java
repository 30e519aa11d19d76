/*
 * Opens FullscreenImageActivity showing the bundled app logo. It passes the logo as an
 * android.resource URI string, together with the top bar text given at construction. Any exception
 * while building the URI or starting the activity is printed, and the click then does nothing
 * more.
 */
package app.groupchat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Startet FullscreenImageActivity mit dem App-Logo als Bild.
 */
public final class FullscreenImageListener implements View.OnClickListener {
    public final ActivityGroupInfo_GlobalChat chat;
    public final String topBarText;

    public FullscreenImageListener(ActivityGroupInfo_GlobalChat chat, String topBarText) {
        this.chat = chat;
        this.topBarText = topBarText;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("android.resource://" + chat.getResources().getResourcePackageName(R.drawable.applogo) + '/' + chat.getResources().getResourceTypeName(R.drawable.applogo) + '/' + chat.getResources().getResourceEntryName(R.drawable.applogo));
            Intent intent = new Intent(chat, FullscreenImageActivity.class);
            intent.putExtra("ImageURL", uri.toString());
            intent.putExtra("downloadIsWithWatermark", false);
            intent.putExtra("topBarDescText", topBarText);
            chat.startActivity(intent);
            chat.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
