package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Rebuilds a fragment's view in place: detaching and attaching it again runs onCreateView anew.
 */
public final class FragmentRefresher {
    private FragmentRefresher() {
    }

    public static void refresh(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException for a fragment that is not added,
        // so this returns silently instead.
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        // Two commits run in order: detach destroys the view before attach builds it again.
        // Allowing state loss keeps a refresh after onSaveInstanceState from throwing.
        manager.beginTransaction().detach(fragment).commitAllowingStateLoss();
        manager.beginTransaction().attach(fragment).commitAllowingStateLoss();
    }
}
