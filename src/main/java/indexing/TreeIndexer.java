package indexing;

/** Sends the screen's view tree for indexing; remembers the digest of the last tree the server took, so an unchanged tree is not sent again. */
public final class TreeIndexer {

    public static final String TAG = "TreeIndexer";

    /**
     * Starts null: no tree has been taken yet.
     */
    public String previousDigest;
}
