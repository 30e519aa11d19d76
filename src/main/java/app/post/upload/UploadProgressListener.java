/*
 * Updates the job's progress dialog with the percentage of bytes sent, shown after the job's
 * prefix and the localized "uploaded" text.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.evrovan.nnkphbs.patriots.R;

public final class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final UploadJob uploadJob;

    public UploadProgressListener(UploadJob uploadJob) {
        this.uploadJob = uploadJob;
    }

    @Override

    public void onProgress(@NonNull UploadTask.TaskSnapshot snapshot) {
        if (uploadJob.progressDialog == null) return;
        double transferred = snapshot.getBytesTransferred();
        double total = snapshot.getTotalByteCount();
        // The cast truncates toward zero: 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99,
        // so 100 appears only once every byte is sent.
        int percent = (int) ((transferred * 100.0) / total);
        String message = uploadJob.progressPrefix + uploadJob.activity.getString(R.string.Uploaded) + " " + percent + "%";
        uploadJob.progressDialog.setMessage(message);
    }
}
