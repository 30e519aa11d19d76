package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

/** Listener for loading video thumbnails from Firebase */
public final class VideoThumbnailListener implements ValueEventListener {
	public final LikeNotificationAdapter adapter;
	public final String photoId;
	public final LikeNotificationAdapter.ItemViewHolder holder;

	public VideoThumbnailListener(LikeNotificationAdapter adapter, String photoId, LikeNotificationAdapter.ItemViewHolder holder) {
		this.adapter = adapter;
		this.photoId = photoId;
		this.holder = holder;
		holder.postImage.setTag(this);
	}

	@Override
	public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
		// A lookup superseded by a newer bind of the same recycled row is ignored.
		if (holder.postImage.getTag() != this) {
			return;
		}
		try {
			// A null value is kept as null so that the fallback below runs.
			Object cachedValue = dataSnapshot.getValue();
			String imgUrl = cachedValue == null ? null : cachedValue.toString();
			// A missing or empty cached URL falls back to reading the thumbnail from the photo entry.
			if(TextUtils.isEmpty(imgUrl)){
				// load directly from db
				Home.getRootReference().child("Photo")
						.child(photoId).child("videoThumbnail").addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
						if (holder.postImage.getTag() != VideoThumbnailListener.this) {
							return;
						}
						if (dataSnapshot.exists() && !TextUtils.isEmpty(dataSnapshot.getValue(String.class))) {
							String imgUrl = dataSnapshot.getValue() + "";
							holder.videoIndicator.setVisibility(View.VISIBLE);

							String encrUrl = com.appodeal.ads.networking.a_2.d(imgUrl, 3);
							// Glide work is posted to the UI thread.
							ActivityHelper.runOnUiThread(adapter.context, () -> GlideImageHelper.load(encrUrl, holder.postImage, 0, 0, R.drawable.bild_gallery));
						} else{
							// remember the photo has no video thumbnail
							adapter.photoCache.put(photoId, true);

							ActivityHelper.runOnUiThread(adapter.context, () -> GlideImageHelper.autoScalePostImage(adapter.context, null, null, holder.postImage, R.drawable.bild_gallery));
						}
					}

					@Override
					public final void onCancelled(@NonNull DatabaseError databaseError) {
						ActivityHelper.runOnUiThread(adapter.context, () -> GlideImageHelper.autoScalePostImage(adapter.context, null, null, holder.postImage, R.drawable.bild_gallery));
						// remember the photo has no video thumbnail
						adapter.photoCache.put(photoId, true);
					}
				});
			}
			else{
				String encrUrl = com.appodeal.ads.networking.a_2.d(imgUrl, 3);
				ActivityHelper.runOnUiThread(adapter.context, () -> GlideImageHelper.load(encrUrl, holder.postImage, 0, 0, R.drawable.bild_gallery));
			}

		} catch (Exception ce) {
			ce.printStackTrace();
		}
	}

	/**
	 * Failures of the first lookup are ignored and leave the view unchanged.
	 */
	@Override
	public final void onCancelled(@NonNull DatabaseError databaseError) {
	}
}
