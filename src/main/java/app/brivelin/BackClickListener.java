/*
 * Forwards a click on the search screen's back button to the hosting activity's back handling; if
 * the fragment is no longer attached, getActivity returns null and the click does nothing.
 */
package app.brivelin;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public BackClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
