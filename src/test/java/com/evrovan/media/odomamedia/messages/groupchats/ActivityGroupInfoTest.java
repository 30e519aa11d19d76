/*
 * Builds a two-member group under a random ChatGruppen key and opens ActivityGroupInfo on it by
 * groupID. The signed-in user has rank 1 and zz-berta rank 0, and both have chat overview entries.
 * Tests press the page's buttons and check database writes through read(). They cover reporting
 * the group and finding it in ReportCenter, removing berta through the members fragment's
 * long-press menu, the list of member ranks, passing the group picture to CreateGroup2, and
 * leaving with result code 13. clickOption walks a dialog's view tree to press the row whose label
 * matches.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.groupchat.GroupMembersFragment;
import app.moderation.ReportFragment;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.ReportCenter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** A group's info page as the group chat's header opens it: its members, removing one, leaving. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGroupInfoTest {
    private String uid;
    private DatabaseReference root;
    private DatabaseReference group;
    /**
     * Built once in setup, so every test acts on the page as opened there.
     */
    private ActivityGroupInfo info;

    @Before
    public void signInToAGroupOfTwo() {
        String email = "info" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // A random group key, so each test's writes land on a group of its own.
        group = root.child("ChatGruppen").child("g" + UUID.randomUUID().toString().substring(0, 6));
        group.child("Infos").child("Name").setValue("Hikers");
        // memberCount starts at 2, so removing a member or leaving can be checked to bring it to
        // 1.
        group.child("Infos").child("memberCount").setValue(2L);
        group.child("Infos").child("HideJoinedLeftHints").setValue(false);
        // Mitglieder maps each member id to a rank. With this user at 1, the removal test expects
        // the admin buttons to show.
        group.child("Mitglieder").child(uid).setValue(1L);
        group.child("Mitglieder").child("zz-berta").setValue(0L);
        root.child("Users").child("zz-berta").child("username").setValue("berta");
        // Both members list the group in their chat overview. Removing a member or leaving must
        // delete that member's entry.
        root.child("ChatUebersichtListe").child(uid).child(group.getKey()).setValue(-5L);
        root.child("ChatUebersichtListe").child("zz-berta").child(group.getKey()).setValue(-5L);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityGroupInfo.class);
        intent.putExtra("groupID", group.getKey());
        info = Robolectric.buildActivity(ActivityGroupInfo.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Rereads the static role flags after sign-out, because one test makes this user a
        // moderator.
        Home.watchModerators();
    }

    @Test
    public void aReportedGroupIsListedInTheReportCenterAndOpensThisPage() {
        info.binding.reportGroup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportFragment page = (ReportFragment) info.getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        // The report page must show sectionTwo before a reason is picked.
        assertEquals(View.VISIBLE, page.binding.sectionTwo.getVisibility());
        page.binding.sectionSeven.performClick();
        // 1600 ms of looper time are run so the confirm dialog is showing before button2 is
        // pressed.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reports are keyed Group_%&%_ plus the group key, and a single report sets count to 1.
        assertEquals(1L, read(root.child("Reports").child("Group_%&%_" + group.getKey()).child("count")));

        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        // The user is made a moderator and the flags are reread before ReportCenter starts.
        Home.watchModerators();
        ReportCenter center = Robolectric.buildActivity(ReportCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = center.binding.reportList;
        list.measure(0, 0);
        // Layout creates the rows that getChildAt reads.
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // The row shows the bare group key, without the Group_%&%_ prefix.
        assertEquals(group.getKey(), ((TextView) row.findViewById(R.id.reportIdText)).getText().toString());
        // Clicking the row's outer wrapper should start ActivityGroupInfo with the key as groupID.
        row.findViewById(R.id.wrap_everything).performClick();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(ActivityGroupInfo.class.getName(), open.getComponent().getClassName());
        assertEquals(group.getKey(), open.getStringExtra("groupID"));
    }

    @Test
    public void anAdminRemovesAMemberFromTheList() {
        // The count text comes from memberCount 2.
        assertEquals("Members: 2", info.binding.memberCountText.getText().toString());
        assertEquals(View.VISIBLE, info.binding.adminButtonsWrapper.getVisibility());
        info.binding.membersButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GroupMembersFragment members = (GroupMembersFragment) info.getSupportFragmentManager()
                .findFragmentByTag(GroupMembersFragment.class.getName());
        RecyclerView list = members.binding.memberList;
        // Exact 1080 by 1920 specs give the list room to lay out both rows, so index 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is berta, since the list holds this user first, as memberKeys [1, 0] shows in
        // the rank test.
        View berta = list.getChildAt(1);
        assertEquals("berta", ((TextView) berta.findViewById(R.id.userName)).getText().toString());

        berta.performLongClick();
        // The long press opens the member options. clickOption presses the Remove row, and button2
        // then confirms.
        clickOption((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), info.getString(R.string.Remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Removal deletes berta's membership and her overview entry, and lowers memberCount from 2
        // to 1.
        assertNull(read(group.child("Mitglieder").child("zz-berta")));
        assertNull(read(root.child("ChatUebersichtListe").child("zz-berta").child(group.getKey())));
        assertEquals(1L, read(group.child("Infos").child("memberCount")));
        // members is the fragment's in-memory list, down from two entries to one.
        assertEquals(1, members.members.size());
    }

    @Test
    public void theMemberListTakesEachMembersRank() {
        info.binding.membersButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GroupMembersFragment members = (GroupMembersFragment) info.getSupportFragmentManager()
                .findFragmentByTag(GroupMembersFragment.class.getName());

        // memberKeys holds the rank values in list order: 1 for this user, then 0 for berta.
        assertEquals(Arrays.asList(1, 0), members.memberKeys);
        // The progress bar ends INVISIBLE, not GONE, once loading has finished.
        assertEquals(View.INVISIBLE, members.binding.progressBar.getVisibility());
    }

    @Test
    public void addingMembersStartsFromTheGroupsPicture() {
        // Written after the page opened. The test checks only that CreateGroup2 ends up with this
        // URL in imageUrl.
        group.child("Infos").child("Bild").setValue("https://example.org/hikers.jpg");
        info.binding.addMembersButton.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        // Built from the intent the button started, so the extras it carries reach CreateGroup2.
        CreateGroup2 add = Robolectric.buildActivity(CreateGroup2.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://example.org/hikers.jpg", add.imageUrl);
    }

    @Test
    public void leavingTheGroupClosesItsChat() {
        info.binding.leaveButton.performClick();
        // Leaving asks for confirmation, and button2 gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Leaving deletes this user's own membership and overview entry, and lowers memberCount to
        // 1.
        assertNull(read(group.child("Mitglieder").child(uid)));
        assertNull(read(root.child("ChatUebersichtListe").child(uid).child(group.getKey())));
        assertEquals(1L, read(group.child("Infos").child("memberCount")));
        assertTrue(info.isFinishing());
        // The chat that opened the page closes on this result.
        assertEquals(13, shadowOf(info).getResultCode());
    }

    // The member options show as a list of labelled rows; the row holding the label takes the click.
    private static boolean clickOption(ViewGroup parent, String label) {
        // Depth-first over the children in order, so the first matching label wins.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The label must equal the text exactly; a difference in case or spacing means no
            // match.
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return ((View) child.getParent()).performClick();
            }
            // Recurses into nested groups, and a true from below ends the search at once.
            if (child instanceof ViewGroup && clickOption((ViewGroup) child, label)) {
                return true;
            }
        }
        // Returns false when nothing under this parent carries the label. The caller above ignores
        // the return value.
        return false;
    }
}
