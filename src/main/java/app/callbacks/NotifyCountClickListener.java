/*
 * On every tap, starts emoji rain in the holder's container, sized by the new-notification count.
 * Unlike CountAnimationTask, it does not check or set emojiRainShown.
 */
package app.callbacks;

import android.view.View;

import app.models.NotificationCounts;

public final class NotifyCountClickListener implements View.OnClickListener {
	public final LikeNotificationAdapter adapter;
	public final NotificationCounts data;
	public final LikeNotificationAdapter.ItemViewHolder holder;


	public NotifyCountClickListener(LikeNotificationAdapter adapter, NotificationCounts data, LikeNotificationAdapter.ItemViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// The count is cast to int before being passed on.
		adapter.startEmojiRain((int) data.getCountNewNotifies(), holder.emojiContainer);
	}
}
