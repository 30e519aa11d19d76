/*
 * Asks for confirmation before removing the group picture on the group creation screen. On yes,
 * the picked image is cleared, the default group drawable is shown and the delete button is
 * hidden. The cancel button gets a NoOpClickListener, so cancelling changes nothing.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class DeleteGroupPicClickListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public DeleteGroupPicClickListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        DialogTwoButtons dialog = new DialogTwoButtons(group, group.getString(R.string.unsaved_changes),
                group.getString(R.string.Are_you_sure_want_delete), group.getString(R.string.cancel), group.getString(R.string.yes),
                new NoOpClickListener() , new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Without a groupId there is no database path to clear, so only the local image
                // and the UI are reset.
                if(group.groupId == null) {

                    group.imageUri = null;
                    group.binding.deleteImageButton.setVisibility(View.GONE);
                    group.binding.groupImage.setImageResource(R.drawable.default_group_pic);

                } else {

                    // Deletes the Bild entry under ChatGruppen/groupId/Infos without waiting for
                    // the write. The toast and UI reset below happen straight away, whatever the
                    // write's outcome.
                    Home.getRootReference()
                            .child("ChatGruppen").child(group.groupId).child("Infos").child("Bild")
                            .removeValue();

                    group.imageUri = null;
                    ToastUsus.showDeleted(group);

                    group.binding.groupImage.setImageResource(R.drawable.default_group_pic);
                    group.binding.deleteImageButton.setVisibility(View.GONE);
                }
            }
        });

        dialog.createAndShow();
    }
}
