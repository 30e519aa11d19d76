/*
 * Builds a ReportFragment, fills its public fields from the arguments, and adds it over the
 * activity's content view in one transaction on the back stack.
 */
package app.moderation;

import androidx.fragment.app.FragmentTransaction;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

// opens the report fragment on top of the given activity

public final class FragmentLauncher {

    public FragmentLauncher() {
    }

    public static void show(BaseActivity baseActivity, String reportId, SimpleCallback closeCallback, boolean isBlocked, int type, boolean isStory, String userId) {
        ReportFragment reportFragment = new ReportFragment();
        reportFragment.baseActivity = baseActivity;
        reportFragment.issueId = reportId;
        reportFragment.closeCallback = closeCallback;
        reportFragment.userBlocked = isBlocked;
        reportFragment.reportType = type;
        reportFragment.isStoryReport = isStory;
        reportFragment.userId = userId;
        FragmentTransaction fragmentTransaction = baseActivity.getSupportFragmentManager().beginTransaction();
        // The arguments are enter, exit, pop-enter and pop-exit. The first animation plays on
        // opening and the last when Back pops the fragment, while the content underneath uses
        // R.anim.empty both ways.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_hochschieb_search,R.anim.empty,R.anim.empty, R.anim.fade_out_runterschieb_search);
        // add, not replace, keeps the activity's existing views underneath; the class name serves
        // as both the tag and the back-stack entry name.
        fragmentTransaction.add(android.R.id.content,reportFragment, ReportFragment.class.getName());
        fragmentTransaction.addToBackStack(ReportFragment.class.getName());
        // commit only schedules the transaction, so the fragment is not yet attached when show
        // returns.
        fragmentTransaction.commit();
    }
}
