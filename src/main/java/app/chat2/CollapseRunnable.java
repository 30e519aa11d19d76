/*
 * Posted to a message's text view so it runs after layout, it checks whether the text needs more
 * than 16 lines; if so, it shows the see-more button and keeps the text capped at 16. Tapping the
 * button, or the text itself when it overflows, lifts the cap and hides the button.
 */
package app.chat2;

import android.view.View;

public final class CollapseRunnable implements Runnable {
  public final ChatMessageAdapter.MessageViewHolder holder;

  public CollapseRunnable(ChatMessageAdapter.MessageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    boolean isOverflow = holder.messageText.getLineCount() > 16;

    if (isOverflow) {
      holder.seeMoreButton.setVisibility(View.VISIBLE);
      holder.messageText.setMaxLines(16);
    } else {
      holder.seeMoreButton.setVisibility(View.GONE);
    }

    final View.OnClickListener expandListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holder.messageText.setMaxLines(Integer.MAX_VALUE);
        holder.seeMoreButton.setVisibility(View.GONE);
      }
    };

    holder.seeMoreButton.setOnClickListener(expandListener);
    if (isOverflow) {
      holder.messageText.setOnClickListener(expandListener);
    }
  }
}
