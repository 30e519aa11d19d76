package overlay;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.SimpleCallback2;
import app.models.EmptyBase;

/**
 * Collects one page of posts read key by key: each answer is kept under its key, and once every
 * key has answered the callback gets the whole map (keys without a post are left out).
 */
public final class ClickHandler {

    public final ArrayList<String> keys;
    public final int count;
    public final SimpleCallback2 callback;
    public final HashMap<String, EmptyBase> posts = new HashMap<>();
    public int answered;

    public ClickHandler(ArrayList<String> keys, SimpleCallback2 callback) {
        // A copy: the caller's key list is cleared once the page is built.
        this.keys = new ArrayList<>(keys);
        // count is fixed here; once answers go past it, the callback does not fire again.
        this.count = this.keys.size();
        this.callback = callback;
    }

    public void answer(String key, EmptyBase post) {
        if (post != null)
            posts.put(key, post);
        // Every answer counts, with or without a post, so missing posts still complete the page.
        answered++;
        // With no keys, count is 0 and the first answer makes 1, so the callback never fires.
        if (answered == count)
            callback.einfachesCallback(posts);
    }
}
