/*
 * Handles taps on a moderation log entry by choosing where to go from the kind of action it
 * records. The action's getAktion value goes through a_2.m and then SortOrderHelper.ordinal, and
 * the switch on the resulting ordinal picks one of four outcomes. It can show the affected object
 * in a PhotoViewFragment, open a user profile through the owning ModActionAdapter, return without
 * navigating, or show an error toast.
 */
package app.moderation;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.follow.PhotoViewFragment;
import app.models.ActionLog;
import app.util.SortOrderHelper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

public final class ActionDispatchClickListener implements View.OnClickListener {
    public final ActionLog action;
    public final ModActionAdapter adapter;

    public ActionDispatchClickListener(ModActionAdapter modActionAdapter, ActionLog actionLog) {
        this.adapter = modActionAdapter;
        this.action = actionLog;
    }

    @Override
    public final void onClick(View view) {
        // Any ordinal not listed in a case, such as 7, 8 or 17, falls to the default branch and
        // shows an error toast instead of navigating.
        switch (SortOrderHelper.ordinal(androidx.browser.browseractions.a_2.m(this.action.getAktion()))) {
            case 0:
                PhotoViewFragment photoViewFragment = new PhotoViewFragment(this.action.getId_VonObjekt(), this.adapter.activity);
                FragmentTransaction beginTransaction = this.adapter.activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(R.anim.slide_in_with_alpha, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_with_alpha);
                // Replacing android.R.id.content puts the fragment over the whole window. The
                // back-stack entry under the class name lets Back return to the log.
                // commitAllowingStateLoss does not throw if the activity state was already saved.
                beginTransaction.replace(android.R.id.content, photoViewFragment, PhotoViewFragment.class.getName());
                beginTransaction.addToBackStack(PhotoViewFragment.class.getName());
                beginTransaction.commitAllowingStateLoss();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                // Ordinal 6 and the group of ordinals below take the same path into the adapter's
                // profile opener, which receives the whole action.
                this.adapter.openUserProfile(this.action);
                return;
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
                this.adapter.openUserProfile(this.action);
                return;
            case 13:
                return;
            case 15:
                Objects.requireNonNull(this.adapter);
                return;
            case 21:
                return;
            default:
                ToastUsus.showError(this.adapter.activity);
                return;
        }
    }
}
