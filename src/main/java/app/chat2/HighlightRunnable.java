/*
 * Runs 1500 ms after highlightMessage paints a row, and animates that row's background from the
 * highlight colour to transparent over 300 ms using ArgbEvaluator. Each frame goes to
 * HighlightUpdateListener and the end to HighlightEndListener, which both read the adapter and
 * holder kept here. Failures while reading resources or starting the animator are printed and
 * ignored.
 */
package app.chat2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import com.evrovan.nnkphbs.patriots.R;

public final class HighlightRunnable implements Runnable {

  public final ChatMessageAdapter adapter;
  public final ChatMessageAdapter.MessageViewHolder holder;

  public HighlightRunnable(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void run() {
    try {
      final int startColor = adapter.context.getResources().getColor(R.color.message_highlited_background);
      final int endColor = adapter.context.getResources().getColor(R.color.transparent);
      ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
      colorAnimation.setDuration(300); // Sanft fade
      colorAnimation.addUpdateListener(new HighlightUpdateListener(this));
      colorAnimation.addListener(new HighlightEndListener(this));
      colorAnimation.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
