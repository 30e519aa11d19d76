package search;

import android.view.View;

import app.models.ModelBase;
import app.models.UsernameItem;
import app.search.SearchFragment;

/**
 * Removes a search completion hint from the list and from the stored search history.
 */
public final class HintDeleteClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final int position;

    public HintDeleteClickListener(SearchResultsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The list may have changed since the row was bound.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        // Removal is by index, hence the bounds check above; a row that is not a UsernameItem
        // fails the cast.
        ModelBase item = adapter.items.remove(position);
        SearchFragment.removeSearchText(((UsernameItem) item).getUsername(), adapter.activity);
        // The whole list is refreshed, since every later position shifts by one.
        adapter.notifyDataSetChanged();
    }
}
