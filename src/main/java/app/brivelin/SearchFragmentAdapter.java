package app.brivelin;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.google.firebase.firestore.Query;

/**
 * The discover pager's three pages, titled by TabTitleStrategy: the user search, the all-time
 * trending posts (best view/like score first) and the most liked posts.
 */
public final class SearchFragmentAdapter extends FragmentStateAdapter {
    /** The feed type the post binder keys its seen-score on: the discover trending feed. */
    public static final int FEED_TYPE_DISCOVER = 2;

    public final BaseActivity baseActivity;

    public SearchFragmentAdapter(FragmentActivity activity, BaseActivity baseActivity) {
        super(activity);
        this.baseActivity = baseActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Page 0 is the user search, not a feed, so it gets no query or activity.
        if (position == 0) {
            return new app.search.SearchFragment();
        }
        FeedFragment page = new FeedFragment();
        page.baseActivity = baseActivity;
        // Pages 1 and 2 read the same collection and differ only in the sort field. Any position
        // other than 1 sorts by likeCount.
        final String orderField = position == 1 ? "viewLikeRatioScore" : "likeCount";
        page.feedSource = new PhotoQuerySource() {
            @Override
            public Query getQuery() {
                // The query is built anew on each call, using the orderField captured when the
                // page was created.
                return Home.getFirestoreRoot()
                        .document("Discover")
                        .collection("Trending")
                        .document("Posts")
                        .collection("ForYou")
                        .orderBy(orderField, Query.Direction.DESCENDING);
            }

            @Override
            public int getCount() {
                // This is not an item count. It returns the feed type the binder reads, as
                // FEED_TYPE_DISCOVER describes.
                return FEED_TYPE_DISCOVER;
            }
        };
        return page;
    }

    @Override
    public int getItemCount() {
        // Must match the pages createFragment builds and the titles TabTitleStrategy gives.
        return 3;
    }
}
