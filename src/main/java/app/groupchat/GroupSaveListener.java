/*
 * Saves edits to an existing group when its save button is clicked and CreateGroup1 accepts the
 * input. If the name differs from the one the screen opened with, it first writes a chat message
 * for the group under "Chats" that carries the current username. It then writes the new name and
 * description under the group's "Infos" node. When the image value changed, it uploads the image
 * and shows a success or failure dialog from the upload callbacks; otherwise it shows the success
 * dialog at once. Each dialog finishes the activity when its button is pressed.
 */
package app.groupchat;

import android.view.View;

import app.callbacks.SimpleCallback;
import app.database.FirebaseKeys;
import chat.model.GroupMessage;

import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupSaveListener implements View.OnClickListener{

    public final CreateGroup1 group;

    public GroupSaveListener(CreateGroup1 group){
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if(group.validateInput()){

            String name = group.getGroupName();

            //if group name changed, inform others about name change
            if(!group.initialName.equals(name)){
                //add message
                String content = "0%&%" + Home.getCurrentUsername();

                // The message carries the server timestamp, the current user as sender and the
                // content built above. Every other field is an empty string, 0L or false.
                GroupMessage message = new GroupMessage("", "", ServerValue.TIMESTAMP, "", "", Home.getCurrentUserId(), 0L, 0L, false, false, "", "", content, "", "");

                // The id is a push key taken under "Chats" itself, passed through
                // FirebaseKeys.formatKey, and then used as the child under this group's chat.
                String id = FirebaseKeys.formatKey(Home.getRootReference().child("Chats").push().getKey());

                Home.getRootReference().child("Chats").child(group.groupId).child(id).setValue(message);
            }

            // The name written to "Infos" is read from the input field again, not taken from
            // getGroupName above.
            String name1 = group.binding.nameInput.getText().toString().trim();
            String desc = group.binding.descriptionInput.getText().toString().trim();

            // Firebase writes are asynchronous and these are not awaited, so the dialogs below can
            // appear before the writes reach the server.
            Home.getRootReference().child("ChatGruppen").child(group.groupId).child("Infos").child("Name").setValue(name1);
            Home.getRootReference().child("ChatGruppen").child(group.groupId).child("Infos").child("Beschreibung").setValue(desc);

            //update image if changed
            if(!group.imageUrl.equals(group.initialImage)){
                //image has changed so upload new image and update url

                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        new DialogOneButton(group, "", group.getString(R.string.GroupInfoUpdated), group.getString(R.string.ok_caps), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                group.finish();
                            }
                        }, false).createAndShow();
                    }
                };

                // callbackF differs from callback only in the message its dialog shows.
                SimpleCallback callbackF = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        new DialogOneButton(group, "", group.getString(R.string.UploadingImageFailed), group.getString(R.string.ok_caps), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                group.finish();
                            }
                        }, false).createAndShow();
                    }
                };

                CreateGroup1.uploadGroupImage(group, group.imageUri, group.groupId, callback, callbackF);
            }else{
                //just go back
                new DialogOneButton(group, "", group.getString(R.string.GroupInfoUpdated), group.getString(R.string.ok_caps), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        group.finish();
                    }
                }, false).createAndShow();
            }

        }
    }
}
