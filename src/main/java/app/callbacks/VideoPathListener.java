/*
 * Decides whether a post opens as a video or as a picture. A non-empty string from the first read
 * opens it as a video. Otherwise Photo/<photoId>/videoPath is read: a non-empty value opens a
 * video, and an empty value or a failed read opens a picture. Each path through the code calls
 * LinkOpener.openPost once.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

/** Opens a post as video or picture, depending on whether a video path exists in the database */
public final class VideoPathListener implements ValueEventListener {

		public final String photoId;
		public final BaseActivity activity;

		public VideoPathListener(String photoId, BaseActivity activity) {
			this.photoId = photoId;
			this.activity = activity;
		}

		@Override
		public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
			// An absent entry becomes "", so the emptiness check covers both missing and empty
			// values.
			String text = dataSnapshot.exists() ? dataSnapshot.getValue(String.class) : "";

			if (!text.isEmpty()) {
				LinkOpener.openPost(photoId, activity, true);
			} else {

				// A second read, of the post's own videoPath, is the fallback when the first read
				// gave nothing.
				Home.getRootReference().child("Photo").child(photoId).child("videoPath").addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
						String text = dataSnapshot.exists() ? dataSnapshot.getValue(String.class) : "";
						if (!text.isEmpty()) {
							// video path found in db
							LinkOpener.openPost(photoId, activity, true);
						} else {
							// picture
							LinkOpener.openPost(photoId, activity, false);
						}
					}

					@Override
					public final void onCancelled(@NonNull DatabaseError databaseError) {
						LinkOpener.openPost(photoId, activity, false);
					}
				});

			}
		}

		@Override
		public final void onCancelled(@NonNull DatabaseError databaseError) {
			// if failed, just open picture
			LinkOpener.openPost(photoId, activity, false);
		}
	}
