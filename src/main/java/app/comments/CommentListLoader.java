/*
 * Loads a page of comment documents and, for each one, reads the matching comment record from the
 * Realtime Database, handing the page size to a CommentCountListener so the last answer merges the
 * results. It shares commentIds, loadedCount and snapshot with those listeners.
 */
package app.comments;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;

import app.feed.FeedLoadListener;

public final class CommentListLoader extends FeedLoadListener {
	public final CommentSection view;
	public ArrayList commentIds = new ArrayList();
	public int loadedCount;
	/**
	 * snapshot copies the section's comment list at load start and serves as the old list for the
	 * diff.
	 */
	public ArrayList snapshot;

	public CommentListLoader(CommentSection commentSection) {
		this.view = commentSection;
	}

	@Override
	public final void onBeforeLoad() {
	}

	@Override
	public final void onDocumentAdded(long count, DocumentSnapshot documentSnapshot, boolean isRefresh) {

		String documentID = documentSnapshot.getId();
		DatabaseReference photoRootReference = Home.getRootReference()
				.child("PhotoInteraction");

		DatabaseReference child =
				android.support.v4.media.b_2.a(
						photoRootReference,
						this.view.photoId,
						"Comments",
						documentID);
		// count is the expected number of answers, and isRefresh is carried through to the final
		// refresh.
		child.addListenerForSingleValueEvent(new CommentCountListener(this, count, isRefresh));
	}

	@Override
	public final void onPageLoaded(boolean isEmpty, int itemCount) {
		// An empty page starts no reads, so no listener would refresh; the section is refreshed
		// here instead.
		if (isEmpty && itemCount == 0) {
			CommentSection commentSection = this.view;
			commentSection.refreshComments(true);
		}
	}

	@Override
	public final void onLoadFailed() {
		CommentSection commentSection = this.view;
		BaseActivity baseActivity = commentSection.activity;
		if (baseActivity != null) {
			ToastUsus.showErrorToast(baseActivity);
		}
	}

	@Override
	public final void onNoResults() {
	}

	@Override
	public final void onBeforeDocumentAdded() {
	}

	@Override
	public final void onLoadStarted(boolean isRefresh) {
		this.snapshot = new ArrayList<Object>(this.view.comments);
	}

	@Override
	public final String keyFor(String lastDocId) {
		return lastDocId;
	}
}
