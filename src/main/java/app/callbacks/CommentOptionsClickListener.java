/*
 * When a comment's options button is tapped, builds report and delete handlers and shows a choice
 * dialog. Moderators, the comment's author and the post's creator see copy, report and delete;
 * everyone else sees only copy and report. Copy uses the listener passed in. A delete by the
 * author opens the delete dialog at once. Any other delete first reads the creator's profile, then
 * passes through ModerationHelper.invokeOnFlags and ModerationHelper.checkDailyLimit before the
 * dialog opens.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.models.UserProfile;
import app.moderation.FragmentLauncher;
import app.moderation.ModerationHelper;

/** Click listener for the comment options button */
public final class CommentOptionsClickListener implements View.OnClickListener {

	public final CommentAdapter adapter;
	public final CommentAdapter.CommentViewHolder holder;
	/**
	 * Handler for the copy button, supplied by the caller.
	 */
	public final View.OnClickListener listener;

	public CommentOptionsClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder holder, View.OnClickListener listener) {
		this.adapter = adapter;
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {

			View.OnClickListener setReportDialogButtonOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Joins photo ID, comment ID and comment author ID with "_&%&_", for example
					// "p1_&%&_c9_&%&_u4".
					String topic = adapter.photoId + "_&%&_" + holder.comment.getCommentID() + "_&%&_" + holder.comment.getUserID();
					// The adapter's listener, if one is set, is notified before the report screen
					// opens.
					SimpleCallback callback = adapter.commentActionListener;
					if (callback != null)
						callback.einfachesCallback();
					FragmentLauncher.show(adapter.activity, topic, null, adapter.isCreatorMode, 5, false, holder.comment.getUserID());
				}
			};

			View.OnClickListener setDeleteDialogButtonOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String currentUserId = Home.getCurrentUserId();

					// The author can delete their own comment with no further checks.
					if (holder.comment.getUserID().equals(currentUserId)) {
						// comment owner
						adapter.showDeleteDialog(holder);
					} else {
						// not comment owner

						// get the user who created the post
						Home.getRootReference().child("Users").child(adapter.creatorUserId).addListenerForSingleValueEvent(new ValueEventListener() {
							@Override
							public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
								if (dataSnapshot.exists()) {
									// The profile read here is the post creator's, from
									// Users/creatorUserId, and it is the profile handed to
									// invokeOnFlags.
									UserProfile commentUser = dataSnapshot.getValue(UserProfile.class);

									// Two nested callbacks: invokeOnFlags may call this one, which
									// runs the daily-limit check with finalCallback; that callback
									// finally opens the delete dialog.
									SimpleCallback callback = new SimpleCallback() {
										@Override
										public void einfachesCallback() {
											SimpleCallback finalCallback = new SimpleCallback() {
												@Override
												public void einfachesCallback() {
													adapter.showDeleteDialog(holder);
												}
											};
											ModerationHelper.checkDailyLimit(adapter.activity, 2, finalCallback, null);
										}
									};

									ModerationHelper.invokeOnFlags(commentUser, callback);

								} else {
									// A missing creator profile shows an error instead of the
									// dialog, and only while the adapter has an activity.
									if(adapter.activity != null)
										ToastUsus.showError(adapter.activity);
								}
							}

							@Override
							public final void onCancelled(@NonNull DatabaseError databaseError) {
								ToastUsus.showError(adapter.activity);
							}
						});
					}
				}
			};

			// Delete is offered to any moderator, to the comment author and to the post creator.
			if (Home.isAnyModerator || Home.getCurrentUserId().equals(holder.comment.getUserID()) || Home.getCurrentUserId().equals(adapter.creatorUserId)) {
				new DialogThreeButtonsUntereinander(adapter.activity, "", adapter.activity.getString(R.string.choose_action),
						adapter.activity.getString(R.string.copy_text), adapter.activity.getString(R.string.report), adapter.activity.getString(R.string.delete),
						listener, setReportDialogButtonOnClickListener, setDeleteDialogButtonOnClickListener)
						.createAndShow();
			} else {
				// Without delete rights, the dialog offers only copy and report.
				new DialogTwoButtonsUntereinander(adapter.activity, "", adapter.activity.getString(R.string.choose_action),
						adapter.activity.getString(R.string.copy_text), adapter.activity.getString(R.string.report), listener, setReportDialogButtonOnClickListener)
						.createAndShow();
			}
	}
}
