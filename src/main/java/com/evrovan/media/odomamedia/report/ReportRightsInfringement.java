package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.moderation.FinishClickListener;
import app.moderation.PasswordSignInClickListener;
import app.moderation.SubmitLegalIssueClickListener;

/**
 * Reporting content for infringing the reporter's rights (extras "issueID" and
 * "reportTypeAsString"): the reporter first confirms their password, then picks the right that is
 * infringed (1 copyright, 2 trademark, 3 other) and agrees that the statement is true before the
 * legal form opens.
 */
public class ReportRightsInfringement extends BaseActivity {

    public Binding binding;
    public String issueId;
    public String reportType;
    /** The picked right, 1-based as the submit listener reads it; 0 until one is picked. */
    public int legalReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        issueId = getIntent().getStringExtra("issueID");
        reportType = getIntent().getStringExtra("reportTypeAsString");

        binding.closeButton.setOnClickListener(new FinishClickListener(this));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Without a signed-in user there is no password to confirm, so the screen closes. The
        // close button above is already wired.
        if (auth.getCurrentUser() == null) {
            finish();
            return;
        }
        // The user is taken as signed in at this moment and passed to the listener.
        binding.passwordButton.setOnClickListener(new PasswordSignInClickListener(this, auth.getCurrentUser(), auth));
        binding.reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves legalReason unchanged.
                if (checkedId == R.id.reasonCopyright) {
                    legalReason = 1;
                } else if (checkedId == R.id.reasonTrademark) {
                    legalReason = 2;
                } else if (checkedId == R.id.reasonOther) {
                    legalReason = 3;
                }
            }
        });
        // check() fires the listener set just above, so legalReason is 1 from the start. The
        // listener must stay registered before this call.
        binding.reasonGroup.check(R.id.reasonCopyright);
        binding.submitButton.setOnClickListener(new SubmitLegalIssueClickListener(this));
    }

    /** The password was confirmed: the reason step replaces the password step. */
    public void proceed() {
        binding.passwordStep.setVisibility(View.GONE);
        binding.reasonStep.setVisibility(View.VISIBLE);
    }

    /** The views of activity_report_rights_infringement that this screen and its listeners use. */
    public static final class Binding {
        public final View root;
        public final ImageButton closeButton;
        public final View passwordStep;
        public final TextInputLayout passwordLayout;
        public final Button passwordButton;
        public final View reasonStep;
        public final RadioGroup reasonGroup;
        public final CheckBox agreeCheckBox;
        public final Button submitButton;

        private Binding(View root) {
            this.root = root;
            closeButton = root.findViewById(R.id.closeButton);
            passwordStep = root.findViewById(R.id.passwordStep);
            passwordLayout = root.findViewById(R.id.passwordLayout);
            passwordButton = root.findViewById(R.id.passwordButton);
            reasonStep = root.findViewById(R.id.reasonStep);
            reasonGroup = root.findViewById(R.id.reasonGroup);
            agreeCheckBox = root.findViewById(R.id.agreeCheckBox);
            submitButton = root.findViewById(R.id.submitButton);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_report_rights_infringement, null, false));
        }
    }
}
