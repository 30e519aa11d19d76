/*
 * Holds the views of the bookmarked posts screen, each found once by id in the private
 * constructor. inflate is the only way to build it, and it casts the layout root to
 * RelativeLayout, so the layout must have that root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

/** Views of R.layout.activity_bookmarked_posts, the list of the user's bookmarked posts. */
public final class BookmarkedPostsBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final ImageButton backButton;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final EmojiRainLayout emojiRainLayout;

    private BookmarkedPostsBinding(@NonNull RelativeLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.bookmarks_backButton);
        recyclerView = root.findViewById(R.id.bookmarks_recyclerView);
        loadingView = root.findViewById(R.id.bookmarks_loadingView);
        emojiRainLayout = root.findViewById(R.id.bookmarks_emojiRainLayout);
    }

    @NonNull
    public static BookmarkedPostsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached; the caller sets getRoot as its content, and the
        // root's layout parameters take effect only then.
        return new BookmarkedPostsBinding((RelativeLayout) inflater.inflate(R.layout.activity_bookmarked_posts, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
