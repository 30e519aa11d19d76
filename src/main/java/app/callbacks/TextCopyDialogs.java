/*
 * For non-blank text, shows a dialog that either copies the whole text to the clipboard or opens
 * ViewMessageSelectable so part of it can be selected. It returns true only when the dialog is
 * shown.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.ViewMessageSelectable;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/** Shows a copy text or open selectable text dialog. */
public final class TextCopyDialogs {

	public static boolean showTextOptions(Activity activity, String comment) {
		// No dialog can be shown without an activity.
		if (activity == null)
			return false;

		// Text that is empty after trimming, for example "   ", returns false with no dialog.
		if (comment != null && !comment.trim().isEmpty()) {

			// cancelAction copies the whole text to the clipboard and confirms with a toast.
			View.OnClickListener cancelAction = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(comment);

					ToastUsus.showCopied(activity);
				}
			};

			// removeAction passes the text as the "message" extra to the selectable-text screen.
			View.OnClickListener removeAction = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent enterCustomTitle = new Intent(activity, ViewMessageSelectable.class);
					enterCustomTitle.putExtra("message", comment);
					activity.startActivity(enterCustomTitle);
				}
			};

			// The buttons are whole text, select part and cancel, bound in that order to
			// cancelAction, removeAction and null.
			new DialogThreeButtonsUntereinander(activity, "", activity.getString(R.string.Copy_ThreeDots),
					activity.getString(R.string.WholeText), activity.getString(R.string.SelectPart), activity.getString(R.string.cancel),
					cancelAction, removeAction, null)
					.createAndShow();
			return true;
		}
		return false;
	}
}
