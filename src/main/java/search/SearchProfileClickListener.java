package search;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.search.SearchFragment;

/**
 * Opens a user from a search result row and records the user (and the text searched) in the
 * search history; a callback set on the adapter takes the click instead.
 */
public final class SearchProfileClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final String username;
    public final String userId;

    public SearchProfileClickListener(SearchResultsAdapter adapter, String username, String userId) {
        this.adapter = adapter;
        this.username = username;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        // A set callback gets only the user id; history and navigation are skipped.
        if (adapter.callback != null) {
            adapter.callback.einfachesCallback(userId);
            return;
        }
        // Without an activity nothing can be recorded or started.
        if (adapter.activity == null) {
            return;
        }
        SearchFragment.addRecentUser(userId, adapter.activity);
        SearchFragment fragment = SearchFragment.instance;
        // The searched text is recorded only while the search view exists; the user is recorded
        // either way.
        if (fragment != null && fragment.binding != null) {
            // Stored trimmed; an input that is empty after trimming is still passed on.
            SearchFragment.addSearchText(fragment.binding.searchInput.getText().toString().trim(), adapter.activity);
        }
        Intent intent = new Intent(adapter.activity, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", userId);
        adapter.activity.startActivity(intent);
    }
}
