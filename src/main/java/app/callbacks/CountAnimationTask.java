/*
 * Runs only the first time for a given adapter. It plays the holder's bang animation at scale
 * factor 7 and starts emoji rain sized by the new-notification count.
 */
package app.callbacks;

import app.models.NotificationCounts;

/** Plays the bang and emoji rain animation once per adapter */
public final class CountAnimationTask implements Runnable{

	public final LikeNotificationAdapter adapter;
	public final LikeNotificationAdapter.ItemViewHolder holder;
	public final NotificationCounts data;

	public CountAnimationTask(LikeNotificationAdapter adapter, LikeNotificationAdapter.ItemViewHolder holder, NotificationCounts data) {
		this.adapter = adapter;
		this.holder = holder;
		this.data = data;
	}

	@Override
	public final void run() {
		try {
			// only once per adapter
			if (!adapter.emojiRainShown) {
				holder.bangView.setAnimScaleFactor(7);
				holder.bangView.playAnimation();
				adapter.startEmojiRain((int) data.getCountNewNotifies(), holder.emojiContainer);

				// Set only after both animations have started, so if one of them throws, a later
				// run tries again.
				adapter.emojiRainShown = true;
			}

		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
}
