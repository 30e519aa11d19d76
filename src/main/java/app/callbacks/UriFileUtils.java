package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Utility class for getting file path from URI.
 */
public final class UriFileUtils {

	/**
	 * Get the real file path from a URI.
	 *
	 * @param context     Context
	 * @param contentUri  The content URI
	 * @param selection   SQL selection clause
	 * @param selectionArgs SQL selection arguments
	 * @return File path, or null if not found
	 */
	public static String getFilePath(Context context, Uri contentUri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String[] proj = {MediaStore.Images.Media.DATA};
		try {
			// Only the first row is read; a null cursor or no rows gives null.
			cursor = context.getContentResolver().query(contentUri, proj, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Throws if the provider does not return the data column; the finally block still
				// closes the cursor.
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
