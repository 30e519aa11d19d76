/*
 * Fetches a web service's response body on a background thread and hands the text to the callback
 * on the UI thread.
 */
package app.callbacks;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public final class PublicIpTask extends AsyncTask<String, Void, String> {
    public SimpleCallback2 callback;

    public PublicIpTask(final SimpleCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final String doInBackground(String... params) {
        String res;
        // The \\A delimiter makes the whole stream one token; an IOException yields null, which
        // skips the callback.
        try (Scanner s = (new Scanner((new URL("https://api.ipify.org")).openStream(), "UTF-8")).useDelimiter("\\A")) {
            res = s.next();
        } catch (IOException e) {
            e.printStackTrace();
            res = null;
        }

        return res;
    }

    @Override
    public final void onPostExecute(String result) {
        if (result != null) callback.einfachesCallback(result);
    }
}
