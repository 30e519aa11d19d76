/*
 * Fills the account screen from two sources. The user id and email come straight from the current
 * Firebase user, while username and join time are each read once from that user's Users node by
 * listeners that receive the activity. Binding and Details hold the views so those listeners can
 * reach them through binding.details. The binding is built right after setContentView because
 * findViewById needs the inflated layout. With no signed-in user, the screen closes before
 * anything is read.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import accounts.switching.CopyTextLongClickListener;
import accounts.switching.CopyableTextListener;
import accounts.switching.DateValueListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in account's details: user id and email (from sign-in), username and the date the
 * account joined (from Users/&lt;uid&gt;). A long press on a row copies its text.
 */
public class AccountSettings extends BaseActivity {

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        // Must follow setContentView, since before it every lookup in Details would return null.
        binding = new Binding(this);

        findViewById(R.id.accountsettings_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Every step below needs the uid, so a signed-out state ends here.
        if (user == null) {
            finish();
            return;
        }
        String uid = user.getUid();
        binding.details.uidText.setText(uid);
        // The value is captured now, so a long press copies the uid shown at creation.
        binding.details.uidContainer.setOnLongClickListener(new CopyTextLongClickListener(this, uid));
        binding.details.emailText.setText(user.getEmail());
        binding.details.emailContainer.setOnLongClickListener(new CopyTextLongClickListener(this, user.getEmail()));

        // The username and join-date rows are left to these listeners, which get the activity and
        // so can reach binding.details.
        Home.getRootReference().child("Users").child(uid).child("username")
                .addListenerForSingleValueEvent(new CopyableTextListener(this));
        Home.getRootReference().child("Users").child(uid).child("timestampJoined")
                .addListenerForSingleValueEvent(new DateValueListener(this));
    }

    /** The screen's views, as its listeners read them. */
    public static final class Binding {
        public final Details details;

        public Binding(AccountSettings activity) {
            this.details = new Details(activity);
        }
    }

    /** The detail rows: each a container (long press copies) around its text. */
    public static final class Details {
        public final View uidContainer;
        public final TextView uidText;
        public final View emailContainer;
        public final TextView emailText;
        /**
         * Looked up by the username row's ids.
         */
        public final View valueContainer;
        public final TextView valueText;
        public final View dateContainer;
        public final TextView dateText;

        public Details(AccountSettings activity) {
            uidContainer = activity.findViewById(R.id.accountsettings_uid_container);
            uidText = activity.findViewById(R.id.accountsettings_uid);
            emailContainer = activity.findViewById(R.id.accountsettings_email_container);
            emailText = activity.findViewById(R.id.accountsettings_email);
            valueContainer = activity.findViewById(R.id.accountsettings_username_container);
            valueText = activity.findViewById(R.id.accountsettings_username);
            dateContainer = activity.findViewById(R.id.accountsettings_joined_container);
            dateText = activity.findViewById(R.id.accountsettings_joined);
        }
    }
}
