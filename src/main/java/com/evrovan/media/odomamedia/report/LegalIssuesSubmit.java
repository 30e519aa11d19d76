package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.models.CopyrightReport;

/**
 * The legal request form for reported content (extras "issueID", "reportTypeAsString" and
 * "legalReasonAsInt": 0 copyright, 1 trademark, 2 other rights). Stores the request under
 * LegalIssueReports/{reporter}/{request id}, where the moderators' legal tab reads it.
 */
public class LegalIssuesSubmit extends BaseActivity {

    public static final int REASON_COPYRIGHT = 0;
    public static final int REASON_TRADEMARK = 1;

    public String issueId;
    public String reportType;
    public int legalReason;

    public EditText ownerNameInput;
    public EditText fullNameInput;
    public EditText addressInput;
    public EditText phoneInput;
    public EditText emailInput;
    public EditText explanationInput;
    public EditText signatureInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_issues_submit);
        issueId = getIntent().getStringExtra("issueID");
        reportType = getIntent().getStringExtra("reportTypeAsString");
        // A missing extra gives -1, which, like reason 2, takes the branch below that hides the
        // owner field.
        legalReason = getIntent().getIntExtra("legalReasonAsInt", -1);

        ownerNameInput = findViewById(R.id.ownerNameInput);
        fullNameInput = findViewById(R.id.fullNameInput);
        addressInput = findViewById(R.id.addressInput);
        phoneInput = findViewById(R.id.phoneInput);
        emailInput = findViewById(R.id.emailInput);
        explanationInput = findViewById(R.id.explanationInput);
        signatureInput = findViewById(R.id.signatureInput);

        // Only copyright and trademark requests name the owner of the right.
        if (legalReason == REASON_COPYRIGHT) {
            ownerNameInput.setHint(R.string.legal_copyright_owner);
        } else if (legalReason == REASON_TRADEMARK) {
            ownerNameInput.setHint(R.string.legal_trademark_owner);
        } else {
            // With the field hidden, submit does not check it and stores no owner at all.
            ownerNameInput.setVisibility(View.GONE);
        }

        Button submit = findViewById(R.id.submitButton);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /** Returns the trimmed text, or null after marking the field when it is empty. */
    private String required(EditText input) {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            input.setError(getString(R.string.legal_field_required));
            input.requestFocus();
            return null;
        }
        return text;
    }

    public void submit() {
        // Every field is checked before anything returns, so all empty fields get their error mark
        // in one tap. Because each empty field requests focus in turn, focus ends on the last
        // empty one: with address and signature empty, both are marked and the cursor lands in the
        // signature field. A hidden owner field yields "" rather than null, so it passes the check
        // below.
        String owner = ownerNameInput.getVisibility() == View.VISIBLE ? required(ownerNameInput) : "";
        String fullName = required(fullNameInput);
        String address = required(addressInput);
        String phone = required(phoneInput);
        String email = required(emailInput);
        String explanation = required(explanationInput);
        String signature = required(signatureInput);
        if (owner == null || fullName == null || address == null || phone == null || email == null
                || explanation == null || signature == null) {
            return;
        }

        // push() creates a new unique key on the client, so ref.getKey() is known before the write
        // and is stored inside the record as the request's own id.
        String reporter = Home.getCurrentUserId();
        DatabaseReference ref = Home.getRootReference().child("LegalIssueReports").child(reporter).push();
        CopyrightReport request = new CopyrightReport(issueId,
                legalReason == REASON_COPYRIGHT ? owner : null,
                fullName, phone, email, address, signature, explanation,
                legalReason == REASON_TRADEMARK ? owner : null,
                reportType, ref.getKey(), reporter);

        // The wait dialog is created before the write starts and is dismissed in the completion
        // callback, whatever the outcome.
        final DialogWarte wait = new DialogWarte(this);
        wait.createAndShow();
        // setValue runs asynchronously, and the listener is called once the database reports
        // success or failure.
        ref.setValue(request).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                wait.dismiss();
                if (task.isSuccessful()) {
                    ToastUsus.show(LegalIssuesSubmit.this, getString(R.string.legal_request_sent));
                    // The screen closes only after a successful write; after a failure the form
                    // stays open with its input intact.
                    finish();
                } else {
                    ToastUsus.showError(LegalIssuesSubmit.this);
                }
            }
        });
    }
}
