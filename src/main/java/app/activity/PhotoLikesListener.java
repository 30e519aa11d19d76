/*
 * FeedLoadListener for the photo likes list: it passes each value through unchanged, keeps every
 * item, and hides the fragment's progress bar after each loaded page. Its other callbacks do
 * nothing.
 */
package app.activity;

import android.view.View;

import app.feed.FeedLoadListener;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

public final class PhotoLikesListener extends FeedLoadListener {

        public final PhotoLikesFragment fragment;

        public PhotoLikesListener(PhotoLikesFragment likesFragment) {
            fragment = likesFragment;
        }


    @Override
    public void onLoadError()
    {
    }

    @Override
    public void onLoadStart()
    {
    }


    /**
     * Identity mapping: the loaded value is used as the list item as it is.
     */
    @Override
    public Object mapValue(Object value) {
        return value;
    }


    @Override
    public Object createKeyedItem(Object value, DataSnapshot dataSnapshot) {
        return value;
    }


    /**
     * Every snapshot is kept, so no likes are filtered out.
     */
    @Override
    public boolean shouldAddItem(DataSnapshot dataSnapshot, List items)
    {

        return true;
    }

    @Override
    public void onItemProcessed(DataSnapshot dataSnapshot, List items)
    {
    }

    @Override
    public void onPageLoaded(boolean hasLoadedAtStart_object) {
            // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
            fragment.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    // #######################
    // ### IGNORED LOAD METHODS
        @Override
        public void onPageRequested(boolean hasLoadedAtStart_object) {}
}
