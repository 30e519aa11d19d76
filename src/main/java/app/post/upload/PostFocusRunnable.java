/*
 * Focuses the post text field and asks the input method to show the soft keyboard for it; any
 * exception, such as one from an unset binding, is printed rather than thrown.
 */
package app.post.upload;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.evrovan.media.odomamedia.post.PostActivity;

public final class PostFocusRunnable implements Runnable {
    public final PostActivity activity;
    public PostFocusRunnable(PostActivity activity) { this.activity = activity; }
    @Override public void run() {
        try {
            activity.binding.postInput.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT lets the system decline to show the keyboard, because the request does
            // not come from an explicit user action.
            imm.showSoftInput(activity.binding.postInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
