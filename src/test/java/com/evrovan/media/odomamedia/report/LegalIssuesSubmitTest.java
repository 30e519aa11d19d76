package com.evrovan.media.odomamedia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import app.models.CopyrightReport;

/** The legal request form as the rights-infringement screen opens it, for a copyright request. */
@RunWith(RobolectricTestRunner.class)
public class LegalIssuesSubmitTest {

    /**
     * The FirebaseAuth instance is shared across tests, so signing out here keeps this test's
     * account from being the current user in the next one.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aFilledCopyrightRequestIsStoredForTheModeratorsAndTheFormCloses() {
        // A random part in the email keeps each run from reusing an address that was already
        // created. The next line depends on the new account being the current user as soon as this
        // call returns.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "legal" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LegalIssuesSubmit.class);
        // These three extras are all the form receives about the request: the item, its type as
        // text, and the legal reason as a number.
        intent.putExtra("issueID", "post42");
        intent.putExtra("reportTypeAsString", "Post");
        intent.putExtra("legalReasonAsInt", 0);
        LegalIssuesSubmit form = Robolectric.buildActivity(LegalIssuesSubmit.class, intent).setup().get();

        assertEquals(View.VISIBLE, form.ownerNameInput.getVisibility());
        assertEquals(form.getString(R.string.legal_copyright_owner), form.ownerNameInput.getHint().toString());
        form.ownerNameInput.setText("Photo Studio Ltd");
        form.fullNameInput.setText("Clara Owner");
        form.addressInput.setText("1 Example Road");
        form.phoneInput.setText("0123");
        form.emailInput.setText("clara@example.org");
        form.explanationInput.setText("The photo is mine, see my portfolio.");
        form.signatureInput.setText("Clara Owner");
        form.findViewById(R.id.submitButton).performClick();
        // Idling the main looper runs the work the submit click posted, so the write is done
        // before the read below.
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the anonymous listener hand its result back, since it cannot
        // assign a local variable.
        CopyrightReport[] stored = new CopyrightReport[1];
        FirebaseDatabase.getInstance().getReference().child("LegalIssueReports").child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The loop keeps only the last child it sees; with the single report this
                        // test files, that is the one just stored.
                        for (DataSnapshot child : snapshot.getChildren()) {
                            stored[0] = child.getValue(CopyrightReport.class);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The single-value listener is delivered on the main looper, so stored[0] stays null until
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(stored[0]);
        assertEquals("post42", stored[0].getIssueID());
        assertEquals("Post", stored[0].getReportType());
        assertEquals("Photo Studio Ltd", stored[0].getNameOfCopyrightOwner());
        assertEquals("Clara Owner", stored[0].getFullLegalName());
        assertEquals(uid, stored[0].getReporterUserID());
        // The report id is not passed in and does not come from the fields, so it is only checked
        // to be present.
        assertNotNull(stored[0].getReportID());
        // A successful submit finishes the form.
        assertTrue(form.isFinishing());
    }
}
