package app.groupchat;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

/**
 * Confirm button of CreateGroup2 for a group that has no stored picture: a picture picked on the
 * form becomes the group's picture, then the members are written.
 */
public final class PostImageRunnable implements View.OnClickListener {
    public final CreateGroup2 group;

    public PostImageRunnable(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // A new group uploads its picture in createGroup itself; an existing one is uploaded here.
        if (!group.isNewGroup && !TextUtils.isEmpty(group.imageUrl)) {
            // imageUrl is parsed as a Uri; the last two arguments are null.
            CreateGroup1.uploadGroupImage(group, Uri.parse(group.imageUrl), group.groupId, null, null);
        }
        // Runs for new and existing groups alike, with or without a picture.
        group.createGroup();
    }
}
