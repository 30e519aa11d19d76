/*
 * Collects members for a group and writes the group to the realtime database, and a public group
 * is also listed in a Firestore Discover collection. onCreate reads the first step's form from
 * extras. For a new group it draws the id, and for an existing group it reads Public, Bild and
 * memberCount into the fields. pickFollower reads the user's followers, looks up every username at
 * once and shows a single chooser when the last lookup answers, then hands the pick to
 * AddMemberCallback. createGroup writes all nodes, uploads a new group's picture and finishes with
 * RESULT_OK.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import chat.model.GroupLastMessage;
import chat.model.GroupSummary;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;

import app.callbacks.SimpleCallback;
import app.groupchat.AddMemberCallback;
import app.groupchat.CreateGroupConfirmClickListener;
import app.groupchat.CreateGroupPublicStateListener;
import app.groupchat.CreateGroupScrollListener;
import app.groupchat.CreateGroupStartListener;
import app.groupchat.FinishClickListener;
import app.groupchat.GroupImageLoadListener;
import app.groupchat.GroupInvitationInfoListener;
import app.groupchat.GroupUserAdapter;
import app.groupchat.PrivacyToggleListener;
import app.groupchat.PublicGroupInfoListener;
import app.ui.binding.CreateGroupMembersBinding;

/**
 * Second step of creating a group: the members (followers of the user, checked by
 * AddMemberCallback and its listeners), public or not, then the group is written. The first step's
 * form comes as extras ("istCreate", "isCreateFromGroupTab", "allowsNSFW", "allowsLoli",
 * "groupName", "groupBeschreibung", "groupImageURL"). With "istCreate" false and a "groupID" it
 * adds members to that group.
 */
public class CreateGroup2 extends BaseActivity {
    /**
     * These public fields are the state shared with the app.groupchat listeners and the adapter
     * built in onCreate.
     */
    public CreateGroupMembersBinding binding;
    public boolean isNewGroup;
    public boolean isCreateFromGroupTab;
    public boolean allowsNsfw;
    public boolean allowsLoli;
    public String groupName;
    public String groupDescription;
    public String imageUrl;
    /** A new group's id is drawn up front, so the member checks have a path to look at. */
    public String groupId;
    public boolean isPublic;
    /** Members the group has already; the new ones are in members. */
    public long memberCount;
    /**
     * The picked users are kept in pick order. The list is handed to GroupUserAdapter, and
     * updateMembers redraws it after a change.
     */
    public ArrayList<String> members = new ArrayList<>();
    /** Users that can't be picked: the user themself. */
    public ArrayList<String> excludedUsers = new ArrayList<>();
    /**
     * updateNotFollowing shows these users joined by commas, for example "a, b".
     */
    public ArrayList<String> notFollowingUsers = new ArrayList<>();
    public GroupUserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateGroupMembersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isNewGroup = getIntent().getBooleanExtra("istCreate", true);
        isCreateFromGroupTab = getIntent().getBooleanExtra("isCreateFromGroupTab", false);
        allowsNsfw = getIntent().getBooleanExtra("allowsNSFW", false);
        allowsLoli = getIntent().getBooleanExtra("allowsLoli", false);
        groupName = getIntent().getStringExtra("groupName");
        groupDescription = getIntent().getStringExtra("groupBeschreibung");
        imageUrl = getIntent().getStringExtra("groupImageURL");
        groupId = getIntent().getStringExtra("groupID");
        excludedUsers.add(Home.getCurrentUserId());

        adapter = new GroupUserAdapter(this, members, this);
        binding.membersList.setLayoutManager(new LinearLayoutManager(this));
        binding.membersList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new FinishClickListener(this));
        binding.titleText.setOnClickListener(new CreateGroupScrollListener(this));
        binding.publicInfoButton.setOnClickListener(new PublicGroupInfoListener(this));
        binding.invitationInfoButton.setOnClickListener(new GroupInvitationInfoListener(this));
        binding.publicSwitch.setOnClickListener(new PrivacyToggleListener(this));
        binding.addMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFollower();
            }
        });

        if (isNewGroup) {
            // push().getKey() makes a unique key on the device without writing anything, so the
            // group exists only once createGroup writes under it.
            groupId = Home.getRootReference().child("ChatGruppen").push().getKey();
            binding.confirmButton.setText(R.string.chats_create_group);
            binding.confirmButton.setOnClickListener(new CreateGroupStartListener(this));
        } else {
            binding.confirmButton.setText(R.string.chats_add_to_group);
            binding.confirmButton.setOnClickListener(new CreateGroupConfirmClickListener(this));
            infos().child("Public").addListenerForSingleValueEvent(new CreateGroupPublicStateListener(this));
            // The stored picture, or with none the confirm button that posts the form's picture.
            infos().child("Bild").addListenerForSingleValueEvent(new GroupImageLoadListener(this));
            infos().child("memberCount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // With no stored count, the group is taken as having no members yet.
                    memberCount = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
    }

    public final DatabaseReference infos() {
        return Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos");
    }

    /** Lists the user's followers by username; the chosen one goes through AddMemberCallback. */
    public final void pickFollower() {
        // Only the keys under Followers/{user} are used, and each child's key is a follower's user
        // id.
        Home.getRootReference().child("Followers").child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        final ArrayList<String> ids = new ArrayList<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            ids.add(child.getKey());
                        }
                        // With no followers there is nothing to pick, so a notice is shown and no
                        // dialog opens.
                        if (ids.isEmpty()) {
                            ToastUsus.showInfo(CreateGroup2.this, getString(R.string.chats_no_followers));
                            return;
                        }
                        // names keeps the order of ids, so the index the chooser reports maps back
                        // to the same user in ids.
                        final String[] names = new String[ids.size()];
                        // A one-element array serves as a counter the anonymous listeners can
                        // lower, and the chooser opens when it reaches 0. That happens exactly
                        // once, after every lookup has answered, whether it succeeded or not. For
                        // example, 3 followers start it at 3, and whichever answer arrives third
                        // opens the dialog.
                        final int[] pending = {ids.size()};
                        for (int i = 0; i < ids.size(); i++) {
                            final int index = i;
                            Home.getRootReference().child("Users").child(ids.get(i)).child("username")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot name) {
                                            // A user with a stored username is shown as "@" plus
                                            // the name, and one without is shown by the raw id.
                                            names[index] = name.exists() ? "@" + name.getValue() : ids.get(index);
                                            if (--pending[0] == 0) {
                                                showFollowerChoice(ids, names);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {
                                            // A failed lookup also counts down, with the id as its
                                            // label, so one failure can't keep the chooser from
                                            // opening.
                                            names[index] = ids.get(index);
                                            if (--pending[0] == 0) {
                                                showFollowerChoice(ids, names);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        ToastUsus.showGenericError(CreateGroup2.this);
                    }
                });
    }

    public final void showFollowerChoice(final ArrayList<String> ids, String[] names) {
        // The lookups finish asynchronously, so if the activity is closing by then, no dialog is
        // built on it.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.chats_add_member)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the chosen follower's id is handed to AddMemberCallback; members is
                        // not changed here.
                        new AddMemberCallback(CreateGroup2.this).einfachesCallback(ids.get(which));
                    }
                })
                .show();
    }

    public final void onExcludedUserSelected() {
        new DialogOneButton(this, "", getString(R.string.chats_member_excluded),
                getString(R.string.ok_caps), null, false).createAndShow();
    }

    public final void showNotAllowedDialog() {
        new DialogOneButton(this, "", getString(R.string.chats_member_not_allowed),
                getString(R.string.ok_caps), null, false).createAndShow();
    }

    public final void updateMembers() {
        adapter.notifyDataSetChanged();
    }

    /** Names the picked users that don't follow the user and so were not added. */
    public final void updateNotFollowing() {
        // The text is hidden when the list is empty, but it is still set, with an empty join.
        binding.notFollowingText.setVisibility(notFollowingUsers.isEmpty() ? View.GONE : View.VISIBLE);
        binding.notFollowingText.setText(getString(R.string.chats_not_following, TextUtils.join(", ", notFollowingUsers)));
    }

    public final void removeUserFromGroup(int position) {
        // Removing by position shifts the later members down by one, and the full redraw below
        // keeps the list in step.
        members.remove(position);
        updateMembers();
    }

    /** Takes the public switch's state for the group about to be written. */
    public final void prepareGroup() {
        if (isNewGroup) {
            // For an existing group the switch is not read, so isPublic keeps the value it already
            // has.
            isPublic = binding.publicSwitch.isChecked();
        }
    }

    /** A stored group picture the form starts from. */
    public final void loadImage(String url) {
        imageUrl = url;
    }

    /** Lists the group in Discover and marks it public. */
    public final void makePublic() {
        // The Discover entry's count is the members the group had plus those picked now. Because
        // createGroup sets memberCount to 1 before calling this, a new group with 3 picked members
        // is listed with 4.
        isPublic = true;
        infos().child("Public").setValue(true);
        Home.getFirestoreCollection().document("Discover").collection("GroupChats").document(groupId)
                .set(new GroupSummary(groupId, System.currentTimeMillis(), memberCount + members.size()));
    }

    /**
     * Writes a new group (the user as its admin, value 1; members 0) or adds the picked members to
     * the existing one; each member's chat list gets the group, newest first.
     */
    public final void createGroup() {
        // isPublic must be settled before the writes below use it.
        prepareGroup();
        DatabaseReference group = Home.getRootReference().child("ChatGruppen").child(groupId);
        long now = System.currentTimeMillis();
        if (isNewGroup) {
            group.child("Infos").child("Name").setValue(groupName);
            group.child("Infos").child("Beschreibung").setValue(groupDescription);
            // ServerValue.TIMESTAMP is replaced by the server's time on write, not the device's.
            group.child("Infos").child("CreatedTimestamp").setValue(ServerValue.TIMESTAMP);
            group.child("Infos").child("AllowsNSFW").setValue(allowsNsfw);
            group.child("Infos").child("Public").setValue(isPublic);
            // members.size() + 1L counts the creator as well, so 3 picked members store 4.
            group.child("Infos").child("memberCount").setValue(members.size() + 1L);
            group.child("Mitglieder").child(Home.getCurrentUserId()).setValue(1);
            memberCount = 1L;
            // The chats list reads a group's row from its overview: a new group starts with an empty one.
            Home.getRootReference().child("ChatUebersicht").child(groupId)
                    .setValue(new GroupLastMessage(groupId, "", ServerValue.TIMESTAMP, ""));
            // The key -now sorts ascending, so a later group has the smaller key and comes first:
            // a group made at 2000 gets -2000, which comes ahead of one made at 1000 with -1000.
            Home.getRootReference().child("ChatUebersichtListe").child(Home.getCurrentUserId())
                    .child(groupId).setValue(-now);
        } else {
            // ServerValue.increment adds on the server, so counts changed by others at the same
            // time are not overwritten: adding 2 to a stored 5 gives 7.
            group.child("Infos").child("memberCount").setValue(ServerValue.increment(members.size()));
            if (isPublic) {
                // Only a public group has a Discover entry, so only then is its count raised,
                // using Firestore's own increment.
                Home.getFirestoreCollection().document("Discover").collection("GroupChats").document(groupId)
                        .update("memberCount", FieldValue.increment(members.size()));
            }
        }
        // Each picked user is stored with the value 0 and gets the group in their chat list under
        // the same -now key as the creator.
        for (String member : members) {
            group.child("Mitglieder").child(member).setValue(0);
            Home.getRootReference().child("ChatUebersichtListe").child(member).child(groupId).setValue(-now);
        }
        // This runs after the member loop and only for new groups. An existing group's listing
        // changes here only through the count update above.
        if (isNewGroup && isPublic) {
            makePublic();
        }

        SimpleCallback done = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        // The picture is uploaded only for a new group and only when one was given. done is passed
        // for both success and failure, so the activity closes with RESULT_OK either way, which
        // CreateGroup1 takes to mean the group was made.
        if (isNewGroup && imageUrl != null && !imageUrl.isEmpty()) {
            CreateGroup1.uploadGroupImage(this, Uri.parse(imageUrl), groupId, done, done);
        } else {
            // With nothing to upload, the step ends at once.
            done.einfachesCallback();
        }
    }
}
