package app.caption;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.SimpleCallback2;

/**
 * Finds a YouTube video link in a post's caption; such text posts show the video's thumbnail and
 * title.
 */
public final class CaptionFilter {
    // youtube.com/watch?v=ID, youtube.com/shorts/ID, youtube.com/embed/ID and youtu.be/ID
    private static final Pattern YOUTUBE = Pattern.compile(
            "(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:\\S*&)?v=|shorts/|embed/)|youtu\\.be/)([A-Za-z0-9_-]{11})");

    private CaptionFilter() {
    }

    public static boolean containsYoutubeLink(String caption) {
        // find, not matches: the link may sit anywhere among other text.
        return caption != null && YOUTUBE.matcher(caption).find();
    }

    /** The video id of the first link, or null. */
    public static String extractVideoId(String caption) {
        if (caption == null) return null;
        Matcher m = YOUTUBE.matcher(caption);
        // Group 1 is the id. A longer run of id characters still matches, on its first 11.
        return m.find() ? m.group(1) : null;
    }

    /** The first link as written in the caption, with a scheme, or null. */
    public static String extractYoutubeUrl(String caption) {
        if (caption == null) return null;
        Matcher m = YOUTUBE.matcher(caption);
        if (!m.find()) return null;
        // The whole match, e.g. "youtu.be/abcdefghijk". Text after the id, such as further query
        // parameters, is not part of it.
        String url = m.group();
        return url.startsWith("http") ? url : "https://" + url;
    }

    /** The preview picture of the first link's video, or null without a link. */
    public static String getThumbnailUrl(String caption) {
        String id = extractVideoId(caption);
        // Built from the id alone, without a request, so the URL is returned even when no picture
        // exists there.
        return id == null ? null : "https://img.youtube.com/vi/" + id + "/hqdefault.jpg";
    }

    /**
     * Reads a video's title from YouTube's oEmbed answer off the main thread and hands it to the
     * callback on the main thread; no answer, no call.
     */
    public static final class YoutubeTitleFetcher extends AsyncTask<String, Void, String> {
        public final SimpleCallback2 callback;

        public YoutubeTitleFetcher(SimpleCallback2 callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... videoIds) {
            HttpURLConnection connection = null;
            try {
                // Only the first id is used. With no id the index throws, and the catch returns
                // null.
                String videoUrl = "https://www.youtube.com/watch?v=" + videoIds[0];
                // The watch URL is encoded because it travels as the value of a query parameter.
                URL url = new URL("https://www.youtube.com/oembed?format=json&url=" + URLEncoder.encode(videoUrl, "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                // Ten seconds each for connecting and for reading, so a stalled request ends with
                // an exception and no title.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any answer other than 200 gives no title.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) body.append(line);
                }
                // A missing title gives null, and so no callback.
                return new JSONObject(body.toString()).optString("title", null);
            } catch (Exception e) {
                // Any failure, network or JSON, ends as no title.
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every path, including the early return for a non-200 answer.
                if (connection != null) connection.disconnect();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(String title) {
            // Runs on the main thread; the callback only ever receives a non-null title.
            if (title != null) callback.einfachesCallback(title);
        }
    }
}
