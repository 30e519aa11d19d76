package com.evrovan.media.odomamedia.messages.groupchats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.groupchat.GroupInfoLoadListener;
import app.moderation.FragmentLauncher;
import app.ui.binding.GroupInfoBinding;

/**
 * A group chat's info page (extra "groupID"): picture, name, description, member and message
 * counts, creation date, invite link, leaving the group, and for admins editing the group and
 * adding members. Its listeners live in app/groupchat; GroupInfoLoadListener wires most of them
 * once the member count is read.
 */
public class ActivityGroupInfo extends BaseActivity {
    public GroupInfoBinding binding;
    public String groupId;
    public String groupName;
    public long memberCount;
    public String membersText;
    /**
     * The member picked for the options sheet and that member's name. Static, so the sheet's
     * buttons drop them before they act, or they would outlive this screen.
     */
    public static String selection;
    /**
     * The member's name that goes with selection.
     */
    public static String selectionExtra;
    /** The sheet of further actions on this page; its buttons require it open. */
    public BottomSheetDialog optionsSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getIntent().getStringExtra("groupID");
        binding.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.reportGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentLauncher.show(ActivityGroupInfo.this, groupId, null, false, 6, false, null);
            }
        });
        // The content shows once the name is read (onGroupNameLoaded).
        binding.progressbar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the layout's space while the spinner shows.
        binding.wrapAlles.setVisibility(View.INVISIBLE);
        // The admin buttons stay hidden until the membership read finds an admin; the invite link
        // stays hidden until it is shown elsewhere.
        binding.adminButtonsWrapper.setVisibility(View.GONE);
        binding.inviteLinkLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so edits made on the edit and add-members screens show.
        load();
    }

    public final void load() {
        // The member count starts the chain that wires most of the listeners and leads to
        // onGroupNameLoaded.
        infos().child("memberCount").addListenerForSingleValueEvent(new GroupInfoLoadListener(this));
        infos().child("Beschreibung").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing description clears the field, so a deleted one does not survive a
                // reload.
                binding.desc.setText(snapshot.exists() ? String.valueOf(snapshot.getValue()) : "");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        infos().child("Bild").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The read can finish after the screen has closed, and Glide does not accept a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (snapshot.exists()) {
                    Glide.with(ActivityGroupInfo.this).load(String.valueOf(snapshot.getValue()))
                            .placeholder(R.drawable.default_group_pic).into(binding.groupImage);
                } else {
                    // Without a picture the default is set again, replacing any picture shown
                    // before.
                    binding.groupImage.setImageResource(R.drawable.default_group_pic);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Admins (member value 1) may edit the group and add members.
        Home.getRootReference().child("ChatGruppen").child(groupId).child("Mitglieder").child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Only the value 1 counts; a missing entry or any other value means no
                        // admin, and a null value compares as false.
                        boolean admin = snapshot.exists() && Long.valueOf(1L).equals(snapshot.getValue(Long.class));
                        // This is set on every load, so a user who stops being an admin loses the
                        // buttons on the next return.
                        binding.adminButtonsWrapper.setVisibility(admin ? View.VISIBLE : View.GONE);
                        if (admin) {
                            binding.editGroupInfoButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ActivityGroupInfo.this, CreateGroup1.class);
                                    // "istCreate" false opens the create screens on the existing
                                    // group given by "groupID".
                                    intent.putExtra("istCreate", false);
                                    intent.putExtra("groupID", groupId);
                                    startActivity(intent);
                                }
                            });
                            binding.addMembersButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ActivityGroupInfo.this, CreateGroup2.class);
                                    intent.putExtra("istCreate", false);
                                    intent.putExtra("groupID", groupId);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    public final DatabaseReference infos() {
        return Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos");
    }

    /** Reads the whole page again from the server. */
    public static void reset(ActivityGroupInfo activity) {
        // This has the same effect as the reload on every return.
        activity.load();
    }

    /** Closes the options sheet and opens the member list, the page's second action. */
    public static void runSecondaryAction(ActivityGroupInfo activity) {
        // This is called only from the sheet's buttons; with no sheet set, dismiss fails.
        activity.optionsSheet.dismiss();
        // This runs the members button's click listener as a tap would; if none is set, nothing
        // happens.
        activity.binding.membersButton.performClick();
    }

    /** Closes the options sheet and shows the page as loading until it is read again. */
    public static void clearState(ActivityGroupInfo activity) {
        activity.optionsSheet.dismiss();
        // The page stays hidden until the reload reaches onGroupNameLoaded again.
        activity.binding.progressbar.setVisibility(View.VISIBLE);
        activity.binding.wrapAlles.setVisibility(View.INVISIBLE);
        activity.load();
    }

    /** The name is the last part read for the header: the page shows from here on. */
    public final void onGroupNameLoaded() {
        // This undoes the loading state set in onCreate and clearState.
        binding.progressbar.setVisibility(View.GONE);
        binding.wrapAlles.setVisibility(View.VISIBLE);
    }
}
