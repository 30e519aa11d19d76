/*
 * Checks how Home loads the premium state at start and what the subscription offer does when
 * billing answers unpaid. Each test signs up a fresh user whose verifiedusers entry holds a
 * premium expiry time in milliseconds, or nothing. Tests write that entry, or set a test purchase
 * on the billing client, and then start Home. They then read both PremiumSubHelper and the entry
 * back. The test purchase and the sign-in are global, so both are cleared after every test.
 */
package com.evrovan.media.odomamedia.ui.premium;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.UUID;

/** The premium state Home loads at start, and the subscription offer: billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumSubscriptionTest {
    /**
     * The signed-in user's verifiedusers node; tests seed it and read it back to see what Home
     * did.
     */
    private DatabaseReference premiumEntry;

    @Before
    public void signIn() {
        String email = "premium" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        premiumEntry = FirebaseDatabase.getInstance().getReference().child("verifiedusers").child(uid);
    }

    @After
    public void signOut() {
        // The test purchase is global; clearing it keeps one test's purchase from reaching the
        // next.
        BillingClient.setTestPurchase(null);
        FirebaseAuth.getInstance().signOut();
    }

    private static Home startHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Idling lets Home finish loading the premium state before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void goingPremiumFromTheOfferEndsUnpaidAndPremiumStaysLocked() {
        Home home = startHome();
        // The loaded flag is checked first, so the false premium value below is a loaded result
        // and not just the unloaded default.
        assertTrue(PremiumSubHelper.isPremiumLoaded());
        assertFalse(PremiumSubHelper.isPremium());

        PremiumSubHelper.startMarketing(home, PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER);
        Intent offer = shadowOf(home).getNextStartedActivity();
        PremiumMarketingActivity marketing = Robolectric.buildActivity(PremiumMarketingActivity.class, offer).setup().get();
        // Resetting dialogs first makes the latest dialog the one this click raised.
        ShadowAlertDialog.reset();
        marketing.findViewById(R.id.premium_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = dialog.findViewById(R.id.desc);
        // With no purchase answered, the offer shows the billing empty-response text and writes no
        // entry.
        assertEquals(marketing.getString(R.string.billing_empty_response_error), text.getText().toString());
        assertNull(read(premiumEntry));
        assertFalse(PremiumSubHelper.isPremium());
    }

    @Test
    public void anExpiredMonthWithoutRenewalIsRemoved() {
        // Expiry one second in the past.
        premiumEntry.setValue(System.currentTimeMillis() - 1000);
        startHome();
        assertNull(read(premiumEntry));
        assertTrue(PremiumSubHelper.isPremiumLoaded());
        assertFalse(PremiumSubHelper.isPremium());
    }

    @Test
    public void anExpiredMonthRenewedInTheStoreIsExtended() {
        premiumEntry.setValue(System.currentTimeMillis() - 1000);
        // A purchase of the premium product in PURCHASED state is what the store will answer for
        // this renewal case.
        BillingClient.setTestPurchase(new Purchase(Collections.singletonList(PremiumSubBillingHelper.PREMIUM_PRODUCT_ID),
                "token", System.currentTimeMillis(), Purchase.PurchaseState.PURCHASED));
        long before = System.currentTimeMillis();
        startHome();
        assertTrue(PremiumSubHelper.isPremium());
        // 2764800000 ms is 32 × 86,400,000 ms, 32 days; the new expiry must lie at least that far
        // past the time taken just before Home started.
        assertTrue((Long) read(premiumEntry) >= before + 2764800000L);
    }

    @Test
    public void aRunningMonthIsPremiumUntilTheEntryGoes() {
        // Expiry one minute ahead, so the month is still running.
        premiumEntry.setValue(System.currentTimeMillis() + 60000);
        startHome();
        assertTrue(PremiumSubHelper.isPremium());

        premiumEntry.removeValue();
        // A second Home start reads the entry again; with it removed, premium turns off.
        startHome();
        assertFalse(PremiumSubHelper.isPremium());
    }
}
