/*
 * Click listener that scrolls the static chat list held by ChatOverviewFragment back to its start
 * without animation, printing and swallowing any exception instead of crashing.
 */
package app.chat3;

import android.view.View;

import app.scroll.ScrollHelper;

public final class ChatBackgroundClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
            ScrollHelper.scrollToStart(ChatOverviewFragment.chatRecyclerView, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
