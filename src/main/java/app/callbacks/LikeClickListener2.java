/*
 * Follows the profile shown by a ProfileGridAdapter when clicked, through ImageCache.followUser
 * with success and error callbacks. On success the row switches to its following button and the
 * follower count shown goes up by one. Unless UserProfileActivity.skipFollowAnimation is set, the
 * subscribe icon is also animated and given a new click listener.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.cache.ImageCache;
import app.util.CompactNumberFormat;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.animation.BetterBounceInterpolator;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class LikeClickListener2 implements View.OnClickListener {
    public final ProfileGridAdapter.GridViewHolder itemViews;
    public final ProfileGridAdapter holder;

    @Override
    public final void onClick(View v) {
        SimpleCallback onSuccess = new SimpleCallback() {
            @Override
            public final void einfachesCallback() {
                holder.showFollowingButton(itemViews);

                try {
                    // Separators are stripped before parsing: "1,204" becomes 1204 and is shown as
                    // the formatted 1205; text that still holds non-digits after stripping fails
                    // to parse and is left as is.
                    final String countStr = itemViews.followerCountText.getText().toString();
                    final long count = Long.valueOf(countStr.replace(",", "").replace(".", "").replace(" ", ""));
                    final String formatted = CompactNumberFormat.formatDecimal(count + 1L);
                    itemViews.followerCountText.setText(formatted);
                } catch (Exception e) {
                }

                if (!UserProfileActivity.skipFollowAnimation) {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            itemViews.subscribeButton.setVisibility(View.VISIBLE);
                            ImageView icon = itemViews.subscribeIcon;
                            // Both axes grow from 73% to full size over 1000 ms with the same
                            // bounce interpolator, once.
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 0.73F, 1.0F);
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 0.73F, 1.0F);
                            scaleX.setDuration(1000L);
                            scaleY.setDuration(1000L);
                            scaleX.setInterpolator(new BetterBounceInterpolator(2, 0.4));
                            scaleY.setInterpolator(new BetterBounceInterpolator(2, 0.4));
                            scaleX.setRepeatCount(0);
                            scaleY.setRepeatCount(0);
                            scaleX.start();
                            scaleY.start();
                            // The click listener is replaced only on this animated path; with the
                            // animation skipped, the button keeps its current listener.
                            itemViews.subscribeButton.setOnClickListener(new PostSubscribeClickListener(holder, itemViews));
                        }
                    }, 500L);
                }
            }
        };

        SimpleCallback onError = new SimpleCallback() {
            @Override
            public final void einfachesCallback() {
                // With no activity, a failed follow is silent.
                if (holder.activity != null) {
                    ToastUsus.showFollowError(holder.activity);
                }
            }
        };
        ImageCache.followUser(holder.activity, holder.userId, onSuccess, onError);
    }

    public LikeClickListener2(final ProfileGridAdapter holder, final ProfileGridAdapter.GridViewHolder itemViews) {
        this.holder = holder;
        this.itemViews = itemViews;
    }
}
