package indexing;

import android.util.Log;

import com.facebook.GraphRequest;

import app.graph.NsfwClickListener;

/** Logs that an indexing upload came back; the sender reads the answer itself. */
public final class IndexingCallback implements GraphRequest.b_2 {

    public static final IndexingCallback INSTANCE = new IndexingCallback();

    private IndexingCallback() {
    }

    @Override
    public void b(NsfwClickListener response) {
        // With no error the line ends after "sent"; otherwise the error is appended.
        Log.d(TreeIndexer.TAG, "View tree sent" + (response.error == null ? "" : ": " + response.error));
    }
}
