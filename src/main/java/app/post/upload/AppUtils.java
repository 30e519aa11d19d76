/*
 * Static helpers used around posting. They write a comment notification into the realtime database
 * for a post owner, turn epoch-millisecond times into localized day labels or relative "x ago"
 * strings, and check text with an on-device model. They also rethrow or route throwables, and read
 * a map back from Java-serialized bytes. formatTimeAgo and formatTimeWithOptions are thin entry
 * points that both end in formatTimestamp. Both handleError methods call rethrowFatal first, so
 * the fatal kinds escape before any handler sees them.
 */
package app.post.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import app.database.FirebaseKeys;
import app.models.Notification;
import app.models.Photo;
import kotlin.jvm.internal.Intrinsics;
import collections.MapConstants;
import exceptions.CancellationException;
import exceptions.CompositeException;
import exceptions.ControlFlowException;
import exceptions.ErrorTagger;
import exceptions.ExecutionException;
import functions.Function2;
import handlers.ErrorHandler;
import ml.ModelRunner;
import schedulers.SchedulersHolder;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AppUtils implements Function2 {
    public static HashMap cache = null;
    public static boolean initialized = false;
    public static boolean verbose = false;

    /**
     * Pushes one notification under Notifications/<feedOwner> with a fresh push key, then bumps
     * that owner's counter through Home.countNotification. It returns early when the owner is the
     * signed-in user, so nobody notifies themselves. It needs a signed-in user, because
     * getCurrentUser() is dereferenced directly.
     */
    public static void sendCommentNotification (final String newCommentText, final String feedOwner, final String postId, final Context context) {

        // do not send notification to yourself
        if (feedOwner.equals(FirebaseAuth.getInstance().getCurrentUser().getUid()))
            return;

        final DatabaseReference notificationRef = Home.getRootReference().child("Notifications");

        // Stores the sender uid, the localized "commented" label joined to the comment text, the
        // post id, a true flag, the server timestamp placeholder and the negated local time.
        // Negating the time makes newer entries sort before older ones in ascending order.
        Notification notification = new Notification(
                FirebaseAuth.getInstance().getCurrentUser().getUid(),
                context.getString(R.string.key___commented) + ": " + newCommentText,
                postId,
                true,
                ServerValue.TIMESTAMP,
                -System.currentTimeMillis()
        );

        String notificationID = FirebaseKeys.requireKey(notificationRef.child(feedOwner).push().getKey());

        notificationRef.child(feedOwner)
                .child(notificationID)
                .setValue(notification);

        // set new notification counter
        Home.countNotification(feedOwner, 2);

    }

    /**
     * Returns the localized "today" or "yesterday" word, otherwise a label shaped like "7 <month
     * name>, <year>". Returns an empty string when context is null.
     */
    public static String formatDate(long date, Context context)  {
        if (context == null) return "";
        boolean isToday = DateUtils.isToday(date);
        // Adding one day and asking isToday detects yesterday, because a time from yesterday
        // shifted by 24 hours lands in today. The int product 86,400,000 fits in an int, so it
        // does not overflow.
        boolean isYesterday = DateUtils.isToday(date+1000*3600*24);
        if (isToday) {
            return context.getString(R.string.today);
        } else if (isYesterday) {
            return context.getString(R.string.yesterday);
        } else {
            // LLLL is the stand-alone full month name, which some locales spell differently from
            // the in-date MMMM form.
            SimpleDateFormat monthString = new SimpleDateFormat("LLLL", Locale.getDefault());
            SimpleDateFormat yearString = new SimpleDateFormat("yyyy", Locale.getDefault());
            SimpleDateFormat dayString = new SimpleDateFormat("dd", Locale.getDefault());

            String day = dayString.format(date);
            // Drops a leading zero, so day "07" becomes "7". Two-digit days are left untouched.
            if (day.startsWith("0"))
                day = day.substring(1, 2);

            return day + " " + monthString.format(date) + ", " + yearString.format(date);
        }
    }

    /**
     * Builds a relative label from an epoch-millis time. Chat mode and today return only the clock
     * time. Yesterday returns the localized word, with the time appended unless maxDaysYesterday
     * is set, and lower-cased for post content. Older times go through a ladder of day buckets.
     * For older times, isPostContent drops the trailing time and leaveOutTime strips " ago".
     * Returns "" when context is null.
     */
    public static String formatTimestamp(long time, boolean isPostContent, Context context, boolean leaveOutTime, boolean maxDaysYesterday, boolean isChat) {
        if (context == null) return "";

        boolean isToday = DateUtils.isToday(time);
        boolean isYesterday = DateUtils.isToday(time + (24 * 60 * 60 * 1000));

        // determine midnight
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Moves to the start of tomorrow, so the difference below counts whole days back from the
        // end of today.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long midnight = calendar.getTimeInMillis();
        // determine diff to now
        long diffMs = midnight - time;
        // toDays truncates. For example, a time at 18:00 three calendar days ago is 3 days plus 6
        // hours before tomorrow's midnight, which gives diffDays 3.
        long diffDays = TimeUnit.MILLISECONDS.toDays(diffMs);

        // determine time i.e. 12:45 PM
        SimpleDateFormat timeString = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String timeResult = timeString.format(new Date(time));

        // only time, when chat
        if (isChat) {
            return timeResult;
        }

        // post content: if today only time
        // other: {yesterday}, {time}
        if (isToday) {
            return timeResult;
        } else if (isYesterday) {
            String yesterday = context.getString(R.string.yesterday);
            if (maxDaysYesterday) {
                return yesterday;
            } else  if (isPostContent) {
                return yesterday.toLowerCase()+", "+timeResult;
            } else {
                return yesterday+", "+timeResult;
            }
        }

        // if not yesterday determine x daysAgo/weeksAgo/monthsAgo/yearsAgo delta
        // {x-days, {time}} or {x-weeks, {time} or {x-months, {time}} or {x-years, {time}} // no day or month
        String diffResult;
        // Bucket edges: under 7 prints the day count; 7 to 13 is one week; 14 to 20 is two weeks;
        // 21 to 27 is three weeks; 28 to 59 is one month; 60 to 89 is two months; 90 to 359 is
        // diffDays/30 months; 360 to 719 is one year; anything larger is the long-ago text.
        if (diffDays < 7) {
            diffResult = String.format(context.getString(R.string.x_days_ago), diffDays);
        } else if (diffDays < 14) {
            diffResult = context.getString(R.string.one_week_ago);
        } else if (diffDays < 21) {
            diffResult = String.format(context.getString(R.string.x_weeks_ago), 2);
        } else if (diffDays < 28) {
            diffResult = String.format(context.getString(R.string.x_weeks_ago), 3);
        } else if (diffDays < 60) {
            diffResult = context.getString(R.string.one_month_ago);
        } else if (diffDays < 90) {
            diffResult = String.format(context.getString(R.string.x_months_ago), 2);
        } else if (diffDays < 360) {
            // months: days divided by 30
            int months = (int) diffDays/30;
            diffResult = String.format(context.getString(R.string.x_months_ago), months);
        } else if (diffDays < 720) {
            diffResult = context.getString(R.string.one_year_ago);
        } else {
            // lower-cased "a long time ago"
            diffResult = context.getString(R.string.a_long_time_ago).toLowerCase();
        }

        // post content: no time appended
        if (isPostContent ) {
            return diffResult;
        }

        // normal building
        // example: 4 days ago, 12:45 PM
        if (leaveOutTime) {
            // get rid of "ago"
            return diffResult.replace(" ago", "");
        } else {
            return diffResult+", "+timeResult;
        }
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null &&
                ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) &&
                MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Trims, then collapses every run of two or more \n into exactly two. For example,
     * "a\n\n\n\nb" becomes "a\n\nb". Runs broken by \r or spaces are not collapsed. A null
     * argument throws on trim().
     */
    public static String normalizeNewlines(String text) {
        // remove leading and trailing whitespace
        text = text.trim();

        // no more than two newlines should be at any place in the text
        text = text.replaceAll("[\n]{2,}", "\n\n");

        return text;
    }

    /**
     * Runs the integrity task with a 30-float all-zero dense input next to the raw text. Any label
     * other than "none" counts as flagged. A null result array, or a null first label, is treated
     * as "none", so the text is not flagged.
     */
    public static final boolean isContentFlagged(String text) {
        int size = 30;
        float[] inputBuffer = new float[size];
        for(int i = 0; i < size; ++i) {
            inputBuffer[i] = 0.0F;
        }

        String[] labelArray = ModelRunner.predict(ModelRunner.ModelTask.MTML_INTEGRITY_DETECT, new float[][]{inputBuffer}, new String[]{text});
        String label = "none";
        if(labelArray != null && labelArray[0] != null) {
            label = labelArray[0];
        }

        return !Intrinsics.areEqual("none", label);
    }

    /**
     * Does nothing for a null or empty list. A single element is rethrown as is when it is a
     * RuntimeException or Error, and wrapped in RuntimeException otherwise. Two or more elements
     * become one CompositeException. Elements are cast to Throwable, so other objects cause a
     * ClassCastException.
     */
    public static void rethrowAll(List throwables) {
        if(throwables != null && !throwables.isEmpty()) {
            if(throwables.size() == 1) {
                final Throwable t = (Throwable)throwables.get(0);
                if(t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                } else if(t instanceof Error) {
                    throw (Error) t;
                } else {
                    throw new RuntimeException(t);
                }
            } else {
                throw new CompositeException(throwables);
            }
        }
    }

    /**
     * Rethrows t unchanged when it is one of six kinds that must not be swallowed. For anything
     * else, including null, it returns normally so the caller can carry on handling.
     */
    public static void rethrowFatal(Throwable t) {
        if(t instanceof ControlFlowException) {
            throw (ControlFlowException) t;
        } else if(t instanceof CancellationException) {
            throw (CancellationException) t;
        } else if(t instanceof ExecutionException) {
            throw (ExecutionException) t;
        } else if(t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if(t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if(t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Only non-fatal throwables reach onError; the fatal kinds leave through rethrowFatal first.
     */
    public static void handleError(Throwable t, ErrorHandler errorHandler) {
        rethrowFatal(t);
        errorHandler.onError(t);
    }

    /**
     * Like handleError, but it attaches the tag through ErrorTagger before calling the handler.
     * Tagging runs after the fatal check, so fatal throwables are never tagged.
     */
    public static void handleErrorWithTag(Throwable t, ErrorHandler errorHandler, Object tag) {
        rethrowFatal(t);
        ErrorTagger.attach(t, tag);
        errorHandler.onError(t);
    }

    /**
     * Function2 implementation that returns the given throwable unchanged. The requireNonNull call
     * throws NullPointerException when SchedulersHolder holds no handler; otherwise it has no
     * effect. A non-Throwable argument fails the cast.
     */
    @Override
    public Object call(Object value) {
        Throwable t = (Throwable)value;
        Objects.requireNonNull(SchedulersHolder.instance.getHandler());
        return t;
    }

    /**
     * Reads one Java-serialized object and returns it when it is a Map, otherwise
     * MapConstants.EMPTY. Any failure, including malformed bytes or a null array, is passed to
     * StackAnalyticsService.a_2.c, the open stream is closed, and EMPTY is returned.
     */
    public static final Map deserializeMap(byte[] serialized_data) {
        Map result;
        Map map = null;
        Closeable stream = null;
        try {
            stream = new ByteArrayInputStream(serialized_data);
            ObjectInputStream objectStream = new ObjectInputStream((InputStream) stream);
            // from here on the object stream is the one to close on failure
            stream = objectStream;
            Object value = objectStream.readObject();
            if(value instanceof Map) {
                map = ((Map)value);
            }

            if(map == null) {
                result = MapConstants.EMPTY;
            }
            else {
                result = map;
            }

            // On the success path the object stream is closed here, before returning. That also
            // closes the wrapped byte stream.
            closeQuietly(objectStream);
            return result;
        }
        catch(Throwable e) {
            try {
                StackAnalyticsService.a_2.c(e);
            } finally {
                closeQuietly(stream);
            }

            return MapConstants.EMPTY;
        }
    }

    /**
     * Ignores null. Any failure during close is logged at debug level under the "StackAnalytics"
     * tag and swallowed.
     */
    public static final void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            }
            catch(Throwable e) {
                Log.d("StackAnalytics", "Exception", e);
            }
        }
    }

    /**
     * Full relative label with the time appended, such as "4 days ago, 12:45 PM", because every
     * flag is false.
     */
    public static String formatTimeAgo(long dateTime, Context context) {
        return formatTimeWithOptions(dateTime, false, context, false, false);
    }

    /**
     * showTime is passed as isPostContent, so true drops the time. maxDaysOldAgo is passed as
     * leaveOutTime. isChat is always false here.
     */
    public static String formatTimeWithOptions(long dateTime, boolean showTime, Context context, boolean maxDaysOldAgo, boolean maxDaysYesterday) {
        return formatTimestamp(dateTime, showTime, context, maxDaysOldAgo, maxDaysYesterday, false);
    }

    /**
     * Shifts since back one minute before asking Android for a span relative to now. A value equal
     * to the current time therefore reads as one minute ago.
     */
    public static String formatRelative(long since) {
        return DateUtils.
                getRelativeTimeSpanString(
                        since - 1 * 60 * 1000).toString();
    }

    /**
     * True when the photo timestamp, cast from Object to Long, is strictly greater than the fixed
     * cutoff. A timestamp of any other type fails the cast.
     */
    public static boolean isAfterCutoff(Photo photo) {
        final long timestampCutoffForGradualRolloutNoHateSpeechInfo = 1668238606859L;

        Long timestamp = (Long) photo.getTimestamp();
        return timestamp > timestampCutoffForGradualRolloutNoHateSpeechInfo;
    }
}
