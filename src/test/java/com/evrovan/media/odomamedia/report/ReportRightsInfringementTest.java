/*
 * Walks through the rights-infringement screen: the password step unlocks the reason step, and
 * then the agreement checkbox gates opening the legal form. The test creates an account, enters
 * its password, and picks the trademark reason. Submitting without the agreement is refused with
 * an error on the checkbox. Submitting with it starts LegalIssuesSubmit with the item, its type
 * and the reason's number, and finishes this screen.
 */
package com.evrovan.media.odomamedia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** Reporting an infringement of one's rights, opened as the report screen's copyright entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReportRightsInfringementTest {

    /**
     * The FirebaseAuth instance is shared across tests, so signing out keeps the next test from
     * starting signed in.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void thePasswordThenTheAgreementLeadToTheLegalFormForThePickedRight() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "rights" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportRightsInfringement.class);
        intent.putExtra("issueID", "post7");
        intent.putExtra("reportTypeAsString", "Post");
        ReportRightsInfringement screen = Robolectric.buildActivity(ReportRightsInfringement.class, intent).setup().get();
        // The reason step stays hidden until the password has been accepted.
        assertEquals(View.GONE, screen.binding.reasonStep.getVisibility());

        // This is the password the account was just created with, so the check succeeds.
        screen.binding.passwordLayout.getEditText().setText("secret123");
        screen.binding.passwordButton.performClick();
        // The password check completes only when the looper is idled, and only then do the steps
        // switch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.binding.passwordStep.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.reasonStep.getVisibility());

        // Without the agreement nothing opens.
        screen.binding.reasonGroup.check(R.id.reasonTrademark);
        screen.binding.submitButton.performClick();
        // No activity was started, and the checkbox carries the "required" error.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.rechtlich_required), screen.binding.agreeCheckBox.getError().toString());

        screen.binding.agreeCheckBox.setChecked(true);
        screen.binding.submitButton.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LegalIssuesSubmit.class.getName(), opened.getComponent().getClassName());
        assertEquals("post7", opened.getStringExtra("issueID"));
        assertEquals("Post", opened.getStringExtra("reportTypeAsString"));
        // The default of -1 makes a missing extra fail the test instead of matching a reason
        // number.
        assertEquals(LegalIssuesSubmit.REASON_TRADEMARK, opened.getIntExtra("legalReasonAsInt", -1));
        // Once the legal form opens, this screen finishes.
        assertTrue(screen.isFinishing());
    }
}
