/*
 * Runnable for a chat list row that hides typingView and sets typingText to the user name followed
 * by the localized is_typing phrase. It then fades indicatorView in over 100 ms and hides
 * typingView again once that time has passed.
 */
package app.chat2;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

/** Two-step typing indicator: hide current text, show composing text, then fade the indicator in. */
public final class TypingIndicatorRunnable implements Runnable {

    public final ChatListAdapter adapter;
    public final TextView typingView;
    public final String userName;
    public final TextView typingText;
    public final View indicatorView;

    public TypingIndicatorRunnable(ChatListAdapter adapter, TextView typingView, String userName, TextView typingText, View indicatorView) {
        this.adapter = adapter;
        this.typingView = typingView;
        this.userName = userName;
        this.typingText = typingText;
        this.indicatorView = indicatorView;
    }

    @Override
    public void run() {
        if (typingView.getAlpha() != 0) {
            typingView.setAlpha(0);
        }
        // With a null name the previous text stays, but the indicator is still faded in.
        if (userName != null) {
            // For example, the name "guest" gives "guest " followed by the is_typing string.
            typingText.setText(userName + " " + adapter.context.getString(R.string.is_typing));
        }
        indicatorView.animate().alpha(1).setDuration(100);
        // A second reset after the 100 ms fade, in case the hidden view's alpha changed in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (typingView.getAlpha() != 0) {
                    typingView.setAlpha(0);
                }
            }
        }, 100);
    }
}
