package app.brivelin;

import com.google.firebase.firestore.Query;

/** Interface to expose the feed query */
public interface PhotoQuerySource {
	/**
	 * Query that produces the feed documents.
	 */
	Query getQuery();
	/**
	 * Count exposed by the source alongside its query.
	 */
	int getCount();
}
