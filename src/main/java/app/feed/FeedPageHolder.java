package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.google.firebase.firestore.Query;

import app.brivelin.FeedFragment;
import app.brivelin.PhotoQuerySource;

/**
 * A ranked feed page of the home feed's pager: the For You posts, or the NSFW ones when
 * showsNsfw() says so, best score first, from the trending documents the posts keep in Firestore.
 */
public abstract class FeedPageHolder extends FeedFragment implements PhotoQuerySource {
    /** The feed type the post binder keys its seen-score on: the For You feed. */
    public static final int FEED_TYPE_FOR_YOU = 1;

    /**
     * Picks the collection in getQuery: true reads NSFW, false reads ForYou.
     */
    public abstract boolean showsNsfw();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both are set before the super call, so they are already in place when FeedFragment's
        // onCreateView runs.
        baseActivity = (BaseActivity) getActivity();
        feedSource = this;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Query getQuery() {
        // Highest viewLikeRatioScore first; the ranking rests on this one field.
        return Home.getFirestoreRoot()
                .document("Discover")
                .collection("Trending")
                .document("Posts")
                .collection(showsNsfw() ? "NSFW" : "ForYou")
                .orderBy("viewLikeRatioScore", Query.Direction.DESCENDING);
    }

    @Override
    public int getCount() {
        // This returns the feed type, not a number of items. It is always FEED_TYPE_FOR_YOU, NSFW
        // pages included.
        return FEED_TYPE_FOR_YOU;
    }
}
