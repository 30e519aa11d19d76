/*
 * Finishes one UploadJob once its Storage upload completes. It dismisses the job's progress
 * dialog, then on success asks the same reference for its download URL and passes it to the job's
 * success callback. A failure of either the upload or the URL lookup goes to the job's error
 * callback, so exactly one of the two callbacks runs per completed upload.
 */
package app.post.upload;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

public final class UploadCompleteListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final UploadJob uploadJob;

    public UploadCompleteListener(UploadJob uploadJob) {
        this.uploadJob = uploadJob;
    }

    @Override
    public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
        if (uploadJob.progressDialog != null) {
            uploadJob.progressDialog.dismiss();
        }
        if (task.isSuccessful()) {
            // The download URL can only be fetched after the upload has finished, so a second
            // asynchronous request follows the first.
            uploadJob.storageRef.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> innerTask) {
                    if (innerTask.isSuccessful()) {
                        uploadJob.successCallback.einfachesCallback(innerTask.getResult());
                    } else {
                        uploadJob.errorCallback.einfachesCallback(innerTask.getException());
                    }
                }
            });
        } else {
            uploadJob.errorCallback.einfachesCallback(task.getException());
        }
    }
}
