package search;

import android.view.View;

import app.search.SearchFragment;

/**
 * Puts a search completion hint back into the open search's input, which searches for it again.
 */
public final class HintClickListener implements View.OnClickListener {
    public final String username;

    public HintClickListener(String username) {
        this.username = username;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = SearchFragment.instance;
        // The search screen or its views may be gone by now; then the click does nothing.
        if (fragment == null || fragment.binding == null) {
            return;
        }
        fragment.binding.searchInput.setText(username);
        // Puts the cursor after the name, e.g. at 5 for a five-letter name.
        fragment.binding.searchInput.setSelection(username.length());
    }
}
