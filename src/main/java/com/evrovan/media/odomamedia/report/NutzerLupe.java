/*
 * A moderator's screen for one user: it shows the user's id and name and connects thirteen action
 * buttons to listener objects from app.moderation, each of which receives this activity. onCreate
 * starts three one-shot database reads. The first reads the user's profile node and fills profile,
 * timestamp and the username. The second hands the join time to ReportTimestampListener, and the
 * third hands the user's address under TechnicalUserDetails to UserBanListener. The fields are
 * public so those listeners can reach the loaded data and the Binding views and set the four
 * change flags, which finish turns into the result for the opener.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.models.UserProfile;
import app.moderation.BanUserClick;
import app.moderation.BanUserClickListener;
import app.moderation.BlockGlobalChatClickListener;
import app.moderation.BlockUserClickListener;
import app.moderation.DeleteUserPostsClick;
import app.moderation.EditUserProfileClick;
import app.moderation.OpenGuideClick;
import app.moderation.OpenUserProfileClick;
import app.moderation.PermanentPostingBlockListener;
import app.moderation.ReportTimestampListener;
import app.moderation.TempChatBanClickListener;
import app.moderation.TempGlobalChatBanClickListener;
import app.moderation.TempPostingBlockListener;
import app.moderation.UnbanUserClick;
import app.moderation.UserBanListener;

/**
 * The moderators' magnifier on one user (extra "userID"): shows who it is and offers the bans,
 * blocks and unban, each through its own listener in app.moderation.
 */
public class NutzerLupe extends BaseActivity {

    public Binding binding;
    public String userId;
    /** The user's profile as loaded, kept so a network ban can store a copy before blanking it. */
    public UserProfile profile;
    /** The user's last known network address (TechnicalUserDetails/{uid}/ip), null if none. */
    public String ipAddress;
    /** When the user joined; a network ban needs an address recorded since the cutoff. */
    public long timestamp;

    // Set by the actions; the screen hands them back as its result.
    public boolean dataChanged;
    /**
     * Any one of the four flags being true is enough for finish to report RESULT_OK.
     */
    public boolean actionTaken;
    public boolean changesMade;
    public boolean userModified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        userId = getIntent().getStringExtra("userID");
        // Without a user id no read is started, and the overridden finish reports RESULT_CANCELED
        // because no flag has been set yet.
        if (userId == null) {
            finish();
            return;
        }
        binding.userIdText.setText(userId);

        // The listener is called once and then dropped, so later changes to the profile do not
        // reach this screen.
        Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing user node, like a cancelled read, leaves profile null, timestamp 0 and
                // the username text empty.
                if (!snapshot.exists()) {
                    return;
                }
                // The snapshot is mapped onto UserProfile by the Firebase data mapper. The result
                // can still be null, so it is checked before use.
                profile = snapshot.getValue(UserProfile.class);
                if (profile != null) {
                    timestamp = profile.getTimestampJoined();
                    binding.usernameText.setText(profile.getUsername());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // The join time is read again on its own for ReportTimestampListener, so that listener
        // does not depend on the profile read above.
        Home.getRootReference().child("Users").child(userId).child("timestampJoined")
                .addListenerForSingleValueEvent(new ReportTimestampListener(this));
        // This read goes through Home.getDatabaseRoot(), a different accessor from the
        // getRootReference() used for the Users reads.
        Home.getDatabaseRoot().child("TechnicalUserDetails").child(userId).child("ip")
                .addListenerForSingleValueEvent(new UserBanListener(this));

        binding.guideButton.setOnClickListener(new OpenGuideClick(this));
        // Unlike the other listeners, this one also gets the user id as its own argument.
        binding.openProfileButton.setOnClickListener(new OpenUserProfileClick(this, userId));
        binding.editProfileButton.setOnClickListener(new EditUserProfileClick(this));
        binding.deletePostsButton.setOnClickListener(new DeleteUserPostsClick(this));
        binding.banButton.setOnClickListener(new BanUserClickListener(this));
        binding.banReportingButton.setOnClickListener(new BanUserClick(this));
        binding.unbanButton.setOnClickListener(new UnbanUserClick(this));
        binding.blockGlobalChatButton.setOnClickListener(new BlockGlobalChatClickListener(this));
        binding.globalChatBanButton.setOnClickListener(new TempGlobalChatBanClickListener(this));
        binding.chatBanButton.setOnClickListener(new TempChatBanClickListener(this));
        binding.blockChattingButton.setOnClickListener(new BlockUserClickListener(this));
        binding.postingBanButton.setOnClickListener(new TempPostingBlockListener(this));
        binding.postingBanPermButton.setOnClickListener(new PermanentPostingBlockListener(this));
    }

    /**
     * Every close goes through this override, including the early close in onCreate, so the opener
     * always gets a result.
     */
    @Override
    public void finish() {
        // The opener learns whether anything about the user was changed here.
        setResult(dataChanged || actionTaken || changesMade || userModified ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    /** The views of activity_nutzer_lupe that this screen and its listeners use. */
    public static final class Binding {
        public final View root;
        public final TextView usernameText;
        public final TextView userIdText;
        public final TextView dateText;
        public final View ipContainer;
        public final TextView ipText;
        public final Button banIpButton;
        public final Button guideButton;
        public final Button openProfileButton;
        public final Button editProfileButton;
        public final Button deletePostsButton;
        public final Button banButton;
        public final Button banReportingButton;
        public final Button unbanButton;
        public final Button blockGlobalChatButton;
        public final EditText globalChatBanHoursInput;
        public final Button globalChatBanButton;
        public final EditText chatBanHoursInput;
        public final Button chatBanButton;
        public final Button blockChattingButton;
        public final EditText hoursInput;
        public final Button postingBanButton;
        public final Button postingBanPermButton;

        /**
         * A view id missing from the layout leaves its field null, and the listeners that use that
         * field would then fail.
         */
        private Binding(View root) {
            this.root = root;
            usernameText = root.findViewById(R.id.usernameText);
            userIdText = root.findViewById(R.id.userIdText);
            dateText = root.findViewById(R.id.dateText);
            ipContainer = root.findViewById(R.id.ipContainer);
            ipText = root.findViewById(R.id.ipText);
            banIpButton = root.findViewById(R.id.banIpButton);
            guideButton = root.findViewById(R.id.guideButton);
            openProfileButton = root.findViewById(R.id.openProfileButton);
            editProfileButton = root.findViewById(R.id.editProfileButton);
            deletePostsButton = root.findViewById(R.id.deletePostsButton);
            banButton = root.findViewById(R.id.banButton);
            banReportingButton = root.findViewById(R.id.banReportingButton);
            unbanButton = root.findViewById(R.id.unbanButton);
            blockGlobalChatButton = root.findViewById(R.id.blockGlobalChatButton);
            globalChatBanHoursInput = root.findViewById(R.id.globalChatBanHoursInput);
            globalChatBanButton = root.findViewById(R.id.globalChatBanButton);
            chatBanHoursInput = root.findViewById(R.id.chatBanHoursInput);
            chatBanButton = root.findViewById(R.id.chatBanButton);
            blockChattingButton = root.findViewById(R.id.blockChattingButton);
            hoursInput = root.findViewById(R.id.hoursInput);
            postingBanButton = root.findViewById(R.id.postingBanButton);
            postingBanPermButton = root.findViewById(R.id.postingBanPermButton);
        }

        /**
         * Inflates without a parent; onCreate then attaches the root with setContentView.
         */
        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_nutzer_lupe, null, false));
        }
    }
}
