// Stand-in for the IAB library's default VAST macro resolver (explorestack iab not served here).
package lookup;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import app.lookup.StringResolver;

public class DefaultStringResolver implements StringResolver {

    private final Random random = new Random();

    // Fills the standard VAST macros: a fresh cache buster and the current time.
    @Override
    public String resolve(String key, Bundle extras) {
        if (key == null) {
            return null;
        }
        String result = key;
        if (result.contains("[CACHEBUSTING]")) {
            result = result.replace("[CACHEBUSTING]", String.valueOf(10000000 + random.nextInt(90000000)));
        }
        if (result.contains("[TIMESTAMP]")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = result.replace("[TIMESTAMP]", format.format(new Date()));
        }
        return result;
    }
}
