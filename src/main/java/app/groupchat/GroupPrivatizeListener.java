/*
 * Makes an existing group private after the user confirms. It deletes the group's document under
 * Discover/GroupChats in Firestore, sets the realtime value reached from ChatGruppen, the group
 * id, Infos and Public to false, and then shows a toast.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Dialog-Bestätigung: Gruppe auf privat stellen.
 */
public final class GroupPrivatizeListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public GroupPrivatizeListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Both writes are started without waiting for them to complete, so the toast can appear
        // before either one finishes.
        Home.getFirestoreCollection().document("Discover")
                .collection("GroupChats")
                .document(group.groupId)
                .delete();
        android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), group.groupId, "Infos", "Public")
                .setValue(false);
        if (group != null) {
            ToastUsus.showText(group, group.getString(R.string.GroupIsPrivate));
        }
    }
}
