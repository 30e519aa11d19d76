/*
 * Handles the click that moves group creation from the first screen to the second. When
 * CreateGroup1 accepts the input, the trimmed name and description, the flags from the first
 * screen and the chosen image are packed as extras into an Intent that opens CreateGroup2 for a
 * result.
 */
package app.groupchat;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

public final class CreateGroupClickListener implements View.OnClickListener{

    public final CreateGroup1 group;

    public CreateGroupClickListener(CreateGroup1 group){
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if(group.validateInput()){
            String name = group.binding.nameInput.getText().toString().trim();
            String desc = group.binding.descriptionInput.getText().toString().trim();
            Intent inte = new Intent(group, CreateGroup2.class);
            inte.putExtra("istCreate", true);
            inte.putExtra("isCreateFromGroupTab", group.isCreateFromGroupTab);
            inte.putExtra("allowsNSFW", group.allowsNsfw);
            inte.putExtra("allowsLoli", false);
            inte.putExtra("groupName", name);
            inte.putExtra("groupBeschreibung", desc);
            // When no image was picked, the extra is still sent, as an empty string.
            if(group.imageUri != null){
                inte.putExtra("groupImageURL", group.imageUri.toString());
            }else{
                inte.putExtra("groupImageURL", "");
            }
            // The result returns to CreateGroup1 tagged with request code 999.
            group.startActivityForResult(inte, 999);
        }
    }
}
