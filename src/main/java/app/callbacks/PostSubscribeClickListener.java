/*
 * On tap, writes true to the database reference built from the two names passed to d_2.a, under
 * the profile's user ID and then the current user's ID. It then shows a toast and switches the
 * row's subscribe button into a disabled confirmed state.
 */
package app.callbacks;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/** Click listener for the post subscribe (notification bell) button */
public final class PostSubscribeClickListener implements View.OnClickListener {

	public final ProfileGridAdapter adapter;
	public final ProfileGridAdapter.GridViewHolder holder;

	public PostSubscribeClickListener(ProfileGridAdapter adapter, ProfileGridAdapter.GridViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// The write is not awaited, so the UI changes below happen at once, regardless of the
		// write's outcome.
		android.support.v4.media.session.d_2.a("NotificationSettings", "PostSubbedNotifications")
				.child(adapter.userId).child(Home.getCurrentUserId()).setValue(true);

		ToastUsus.show(adapter.activity, adapter.activity.getString(R.string.notifications_on));
		// disable button
		holder.subscribeButton.setEnabled(false);

		holder.subscribeText.setText(adapter.activity.getString(R.string.notifications_on));
		holder.subscribeIcon.setImageResource(R.drawable.ic_check_right);
	}
}
