/*
 * Callbacks an implementer supplies to receive image or video picking and cropping results, a
 * camera flag or image bytes where given, or a permission denial.
 */
package app.callbacks;

import android.net.Uri;

public interface ImagePickCallback {

    void doAfterFinished(Uri imageUri, boolean cameraChosen, byte[] imageBytes);

    void doWithImageUriAfterCroppingPhoto(Uri imageUri);

    void doWithImageUriAfterChoosingPhoto(Uri imageUri, boolean cameraChosen);

    void doAfterFinished_Video(Uri imageUri, long durationMillis);

    void permissionDenied();

}
