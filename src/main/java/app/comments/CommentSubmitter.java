/*
 * Reacts to a single database read for a comment section: an existing record locks the input,
 * otherwise the submit button is wired to post a comment. A click checks email verification,
 * non-blank text, sign-in and a rate limit. It then writes the comment under a push key,
 * increments the post's comment count (and the parent's reply count for a reply), looks up each
 * @mention and sends reply and post notifications. For top-level comments on qualifying photos it
 * also writes a Firestore trigger document. The outcome comes back as a Pair2 of new count and
 * comment, which drives the on-screen update, the pendingItems entry and a success toast.
 */
package app.comments;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.Pair2;
import app.callbacks.TimedDialogHelper;
import app.follow.EmailVerifyDialogs;
import app.database.FirebaseKeys;
import app.models.Comment;
import app.models.Notification;
import app.models.Photo;
import app.post.upload.AppUtils;
import app.post.upload.CommentValueListener;

public final class CommentSubmitter implements ValueEventListener {

	public final CommentSection view;

	public CommentSubmitter(CommentSection commentSection) {
		this.view = commentSection;
	}

	@Override
	public final void onCancelled(@NonNull DatabaseError databaseError) {
	}

	@Override
	public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

		// An existing record disables input, hides the content and submit button and sets loading;
		// no click handler is attached in this branch.
		if (dataSnapshot.exists()) {
			this.view.inputField.setEnabled(false);
			this.view.rootView.setVisibility(View.VISIBLE);
			this.view.contentLayout.setVisibility(View.GONE);
			this.view.submitButton.setVisibility(View.INVISIBLE);
			this.view.loading = true;
		} else {
			this.view.submitButton.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public final void onClick(View view) {

							FirebaseAuth auth = FirebaseAuth.getInstance();
							// reload() returns a Task that is not awaited, so the next line reads
							// the verification flag already cached on the user.
							auth.getCurrentUser().reload();
							boolean isEmailVerified =
									auth.getCurrentUser().isEmailVerified();
							String commentID = null;

							if (!isEmailVerified) {

								CommentSection commentSection7 = CommentSubmitter.this.view;
								EmailVerifyDialogs.showVerifyEmailDialog(
										commentSection7.activity, true, null);

							} else if (!CommentSubmitter.this
									.view
									.inputField
									.getText()
									.toString()
									.trim()
									.isEmpty()) {

								// Pairs of line breaks collapse left to right, so three newlines
								// in a row become two, not one.
								String text =
										CommentSubmitter.this
												.view
												.inputField
												.getText()
												.toString()
												.trim()
												.replace("\n\n", "\n");

								CommentSection commentSection = CommentSubmitter.this.view;
								if (commentSection.isReplyMode) {
									commentID = commentSection.parentComment.getCommentID();
								}
								CommentSection commentSection2 = CommentSubmitter.this.view;
								Photo photo = commentSection2.photo;
								long totalCount = commentSection2.totalCount;
								String postUserId = commentSection2.postUserId;
								TextView inputField = commentSection2.inputField;
								BaseActivity activity = commentSection2.activity;
								boolean isReply = commentSection2.isReplyMode;
								Comment parentComment = commentSection2.parentComment;
								String photoID = photo.getPhotoID();
								boolean isSignedIn = Home.isSignedIn(activity);
								// result.first of -1 marks a rejected attempt with nothing
								// written; a null result marks a missing reference and ends the
								// click with no screen change.
								Long failed = -1L;
								Pair2 result;
								if (isSignedIn) {
									// When shouldShowAgain returns false for this key, the
									// too-fast dialog appears and nothing is posted.
									if (!TimedDialogHelper.shouldShowAgain(
											activity, "IS_COMMENTING_ALLOWED", 1000L, true)) {
										TimedDialogHelper.showTimedDialog(
												activity,
												activity.getString(R.string.YoureTooFast),
												activity.getString(R.string.YoureTooFast_comment),
												false);
										result = new Pair2<>(failed, null);
									} else if (TextUtils.isEmpty(text)) {
										result = new Pair2<>(failed, null);
									} else {
										DatabaseReference reference =
												CommentSection.commentsRef(isReply, photoID, commentID);
										if (reference == null) {
											ToastUsus.showErrorToast(activity);
											result = null;
										} else {
											// The push key becomes both the child name and the
											// comment ID, so later lookups by ID find this record.
											String key = reference.push().getKey();
											Comment comment = new Comment(
													key, text, Home.getCurrentUserId(), ServerValue.TIMESTAMP,
													0L, false, 0L, 0L);
											reference.child(key).setValue(comment);
											// Counters grow through ServerValue.increment, so
											// concurrent posts add up on the server instead of
											// overwriting each other.
											CommentSection.commentCountRef(false, photoID, null)
													.setValue(ServerValue.increment(1L));
											if (isReply) {
												CommentSection.commentCountRef(true, photoID, commentID)
														.setValue(ServerValue.increment(1L));
											}
											// The new total is the screen's count plus one, not a
											// value read back from the server.
											long newTotalCount = totalCount + 1L;

											// Collect the @mentions written in the comment
											ArrayList<String> mentions = new ArrayList<>();
											try {
												new SpannableString(text);
												// mentionStart holds the index of the open mention's
												// '@', or -1 when none is open.
												int mentionStart = -1;
												for (int index = 0; index < text.length(); index++) {
													// An '@' opens a mention only at the start or after
													// whitespace, so text like a@b is not taken as a
													// mention.
													if (text.charAt(index) == '@'
															&& (index == 0
															|| Character.isWhitespace(text.charAt(index - 1)))) {
														mentionStart = index;
													} else if ((text.charAt(index) == ' '
															|| index == text.length() - 1 && mentionStart != -1)
															&& mentionStart != -1) {
														// At the last character the end index is bumped past
														// it so substring keeps that character: for "hi
														// @ann", start is 3, index 6 becomes 7 and "ann" is
														// collected.
														if (index == text.length() - 1) {
															index++;
														}
														mentions.add(text.substring(mentionStart, index).replace("@", ""));
														mentionStart = -1;
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
											for (String username : mentions) {
												// Each username, with every '.' turned into '@',
												// keys a lookup under "UsernameList" whose answer
												// goes to a CommentValueListener carrying the
												// comment and photo ID.
												android.support.v4.media.session.d_2
														.a("UsernameList", username.replace(".", "@"))
														.addListenerForSingleValueEvent(
																new CommentValueListener(
																		activity, activity, comment, photoID));
											}
											Context context = activity;
											inputField.setText("");
											AppUtils.sendCommentNotification(comment.getText(), postUserId, photoID, context);
											// The parent's author is notified of the reply only
											// when it is not the current user.
											if (parentComment != null) {
												String commentText = comment.getText();
												String parentUserId = parentComment.getUserID();
												if (!parentUserId.equals(
														FirebaseAuth.getInstance().getCurrentUser().getUid())) {
													DatabaseReference notifications =
															Home.getRootReference().child("Notifications");
													Notification notification = new Notification(
															FirebaseAuth.getInstance().getCurrentUser().getUid(),
															context.getString(R.string.key___replied_comment)
																	+ ": " + commentText,
															photoID, true, ServerValue.TIMESTAMP,
															-System.currentTimeMillis());
													String notificationKey = FirebaseKeys.normalizeKey(
															notifications.child(parentUserId).push().getKey());
													notifications.child(parentUserId).child(notificationKey)
															.setValue(notification);
													Home.notifyUser(parentUserId, 2);
												}
											}
											boolean rankingEnabled = AppUtils.isAfterCutoff(photo);
											// Only top-level comments on photos that pass
											// isAfterCutoff get a Firestore trigger document
											// mirroring the comment, with wilsonScore starting at
											// 0.
											if (!isReply && rankingEnabled) {
												HashMap<String, Object> map = new HashMap<>();
												map.put("commentID", key);
												map.put("postID", photoID);
												map.put("userID", Home.getCurrentUserId());
												map.put("text", comment.getText());
												map.put("timestamp", comment.getTimestamp());
												map.put("dislikeCount", comment.getDislikeCount());
												map.put("likeCount", comment.getLikeCount());
												map.put("replyCount", comment.getReplyCount());
												map.put("wilsonScore", 0);
												Home.getRootCollection().document("Triggers").collection("Comment")
														.document(photoID).collection("Comments").document(key)
														.set(map);
											}
											result = new Pair2<>(newTotalCount, comment);
										}
									}
								} else {
									Home.showSignInRequired(activity);
									result = new Pair2<>(failed, null);
								}

								if (null != result) {

									long newTotalCount;
									// The screen changes only for a real post; a -1 result leaves
									// it as it was.
									if (((Long) result.first).longValue() != -1) {
										newTotalCount = (Long) result.first;
										Comment comment = (Comment) result.second;

										// The screen and the post (or parent comment) it shows
										// count the new comment, so the label and a reopen agree.
										CommentSubmitter.this.view.totalCount = newTotalCount;
										// A reply sets the parent comment's reply count and a
										// top-level comment sets the photo's comment count, both
										// to the same new total.
										if (CommentSubmitter.this.view.isReplyMode) {
											CommentSubmitter.this.view.parentComment.setReplyCount(newTotalCount);
										} else {
											CommentSubmitter.this.view.photo.setCommentCount(newTotalCount);
										}
										CommentSubmitter.this.view.updateCountLabel();

										if (null
												!= CommentSubmitter.this.view.titleView) {
											CommentSubmitter.this.view.titleView.setText(
													"" + newTotalCount);
										}

										// The in-memory copy gets the device time in place of the
										// server placeholder.
										comment.setTimestamp(System.currentTimeMillis());
										CommentSubmitter.this.view.comments.add(comment);
										CommentSection commentSection5 =
												CommentSubmitter.this.view;
										// Notifies at the index of the newly added last row.
										commentSection5.adapter.notifyItemInserted(
												commentSection5.comments.size() - 1);
										// The empty view is hidden and the list shown, since the
										// first comment may have just been added.
										CommentSubmitter.this.view.emptyView.setVisibility(
												View.GONE);
										CommentSubmitter.this.view.commentsList.setVisibility(
												View.VISIBLE);
										CommentSubmitter.this.view.headerView.setVisibility(
												View.VISIBLE);

										// pendingItems lets BlockedCommentFilter reject this
										// comment if a later page load returns it, so it does not
										// appear twice.
										CommentSubmitter.this.view.pendingItems.add(
												comment.getCommentID());
										BaseActivity currentActivity =
												CommentSubmitter.this
														.view.activity;
										Toast lastToast = ToastUsus.currentToast;
										if (currentActivity != null) {
											View toastView = currentActivity.getLayoutInflater()
													.inflate(R.layout.toast_commented_success,
															(ViewGroup) currentActivity.findViewById(
																	R.id.toast_layout_root));
											Toast toast = new Toast(currentActivity.getApplicationContext());
											Resources resources = currentActivity.getResources();
											// The toast is pinned to the top at full width, offset
											// 25dp across and 5dp down, both converted to pixels
											// for this display.
											float yOffset = TypedValue.applyDimension(
													TypedValue.COMPLEX_UNIT_DIP, 5.0F,
													resources.getDisplayMetrics());
											toast.setGravity(
													Gravity.TOP | Gravity.FILL_HORIZONTAL,
													(int) TypedValue.applyDimension(
															TypedValue.COMPLEX_UNIT_DIP, 25.0F,
															resources.getDisplayMetrics()),
													(int) yOffset);
											toast.setDuration(Toast.LENGTH_SHORT);
											toast.setView(toastView);
											ToastUsus.showToast(toast);
										}
									}
								} else {
									return;
								}
							}
						}
					});
		}
	}
}
