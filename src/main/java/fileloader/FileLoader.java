package fileloader;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one URL into a file in the background and tells the callback once the file is complete. */
public final class FileLoader extends AsyncTask<String, Void, Boolean> {

    /** Told the file once it has been written in full. */
    public interface Callback {
        void onFileLoaded(File file);
    }

    private final String url;
    private final File destination;
    private final Callback callback;

    public FileLoader(String url, File destination, Callback callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // The URL given to execute is not read; only the constructor's url is.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream; only the n bytes read are written.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Disconnects whether the copy succeeded or threw.
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            // A failed download leaves no usable file; the callback is not told.
            destination.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // onPostExecute runs on the main thread, so the callback does too.
        if (done) {
            callback.onFileLoaded(destination);
        }
    }
}
