package app.feed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The feed's story bar list as last bound, for the code that shows it once stories are in.
 */
public final class ShowListRunnable {
    /**
     * Static and possibly null: it holds the last bound list until it is replaced.
     */
    public static RecyclerView storyRecyclerView;

    private ShowListRunnable() {
    }
}
