package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for converting raw text URLs/usernames into tappable spans.
 */
public final class TextLinkifier {

    // ------------------------------------------------------------------------
    // URL LINKIFICATION
    // ------------------------------------------------------------------------

    /** Target interface for handling link clicks. */
    public interface LinkTarget {
    }

    /**
     * Scans the text of a TextView and turns detected URLs (plus some
     * app-specific deep link patterns) into clickable spans.
     *
     * @param textView target TextView
     * @param context  context for launching intents
     * @param activity current activity for navigation
     */
    public static void linkifyUrls(TextView textView, Context context, BaseActivity activity) {

        // A null context returns before any span is attached, so the text stays plain and the
        // movement method is left unchanged.
        if (context == null) return;

        LinkContext linkContext = new LinkContext(context, activity);

        String rawText = textView.getText().toString();
        // Two forms are matched: web addresses with http, https or www and at least two characters
        // after the first dot, and the in-app prefixes "hub/" and "hb/open:" up to the next
        // whitespace, the no-break spaces that pad a chat message included. Matching ignores case.
        String patternString =
                "(?iU)((https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}" +
                        "|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}" +
                        "|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]+\\.[^\\s]{2,}" +
                        "|www\\.[a-zA-Z0-9]+\\.[^\\s]{2,})" +
                        "|((hub\\/)[^\\s]+)" +
                        "|((hb\\/open:)[^\\s]+))";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(rawText);

        // Each match builds a fresh SpannableString from the view's current text, which already
        // carries earlier spans, and sets it back on the view, so spans pile up one match at a
        // time. Offsets come from rawText, so they hold only while the view's text equals rawText.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            SpannableString spannable = new SpannableString(textView.getText());
            UrlSpan urlSpan = new UrlSpan();
            urlSpan.url = rawText.substring(start, end);
            urlSpan.target = linkContext;

            spannable.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }

        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Turning focus off keeps a link tap from being taken as a focus change first.
        textView.setFocusable(false);
    }

    /** Span that opens URLs when tapped. */
    public static final class UrlSpan extends ClickableSpan {

        public String url;
        public LinkTarget target;

        @Override
        public void onClick(View widget) {
            // The cast assumes every target is a LinkContext. A span with any other LinkTarget, or
            // with none, fails here.
            LinkContext linkContext = (LinkContext) target;
            String clickedUrl = url;

            // The callback runs before the link opens. From linkifyUrls it is always null, because
            // LinkContext sets it to null.
            if (linkContext.callback != null) {
                linkContext.callback.einfachesCallback();
            }

            LinkOpener.handleLink(clickedUrl, linkContext.context, linkContext.activity);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0474be"));
            ds.setUnderlineText(true);
        }
    }

    // ------------------------------------------------------------------------
    // USERNAME LINKIFICATION
    // ------------------------------------------------------------------------

    /**
     * Linkifies @username mentions inside an existing TextView.
     *
     * @param textView      TextView to update
     * @param context       context for toasts/resources
     * @param activity      host activity for navigation
     */
    public static void linkifyUsernamesInView(TextView textView, Context context, Activity activity) {
        try {
            String originalText = textView.getText().toString();
            SpannableString spannable = new SpannableString(originalText);
            linkifyUsernames(spannable, originalText, textView, context, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Linkifies @username mentions inside the provided spannable.
     *
     * @param spannableString spannable that may contain mentions
     * @param text            raw text used for offset detection
     * @param textView        TextView that will host the spannable
     * @param context         context for lookups
     * @param activity        activity used for navigation
     */
    public static void linkifyUsernames(SpannableString spannableString,
                                        String text,
                                        TextView textView,
                                        Context context,
                                        Activity activity) {
        try {
            // Non-breaking spaces become normal spaces and the ends are trimmed. Offsets are taken
            // from this normalized text but applied to spannableString, so they line up only when
            // trim removed nothing from the front.
            String normalized = text.replace('\u00A0', ' ').trim();

            int startPos = -1;
            for (int i = 0; i < normalized.length(); i++) {
                Character currentChar = normalized.charAt(i);

                // Detect '@' at start of a word
                if (currentChar == '@' && (i == 0 || Character.isWhitespace(normalized.charAt(i - 1)))) {
                    startPos = i;
                    continue;
                }

                // isSpaceChar also catches Unicode space separators that isWhitespace misses.
                boolean isWhitespace = Character.isWhitespace(currentChar)
                        || Character.isSpaceChar(currentChar);

                // Detect end-of-mention conditions
                if (isWhitespace
                        || currentChar == '\n'
                        || currentChar == '!'
                        || currentChar == '?'
                        || currentChar == ':'
                        || currentChar == ','
                        || currentChar == ';'
                        || currentChar == ']'
                        || currentChar == '['
                        || currentChar == '$'
                        || currentChar == '#'
                        || currentChar == '('
                        || currentChar == ')'
                        || (i == normalized.length() - 1 && startPos != -1)) {

                    // A mention needs at least two characters including '@' ("@a" counts). A lone
                    // "@" followed by a stop character keeps startPos set and waits for the next
                    // stop.
                    if (startPos != -1 && i - startPos >= 2) {
                        // At the last index the end is made exclusive so the final character is
                        // kept unless it is a stop character. Example: "hi @bob" with i=6 gives the
                        // range 3..7, which is "@bob".
                        int endPos = (i == normalized.length() - 1 && !isWhitespace
                                && "!?:,;[]$#()".indexOf(currentChar) < 0) ? i + 1 : i;

                        // Leave a trailing period out of the mention
                        if (currentChar == '.') {
                            endPos--;
                        }

                        String username = normalized.substring(startPos, endPos);
                        spannableString.setSpan(
                                new UsernameSpan(username, activity, context),
                                startPos,
                                endPos,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );

                        startPos = -1;
                    }
                }
            }

            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Span that navigates to the clicked user profile. */
    public static final class UsernameSpan extends ClickableSpan {

        public final String username;
        public final Activity activity;
        public final Context context;

        public UsernameSpan(String username, Activity activity, Context context) {
            this.username = username;
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // The lookup key is lowercased, '@' is stripped and '.' is turned into '@'. The key is
            // then used as a child name under "UsernameList".
            String lookupName = username.toLowerCase()
                    .replace("@", "")
                    .replace("\u00A0", "")
                    .replace(".", "@")
                    .trim();

            // These characters cannot appear in the key, so the user is reported as missing
            // without a query.
            if (lookupName.contains("#")
                    || lookupName.contains("$")
                    || lookupName.contains("[")
                    || lookupName.contains("]")) {
                ToastUsus.c(
                        activity,
                        context.getString(R.string.user_does_not_exist),
                        context.getResources().getDrawable(R.drawable.ic_not_found),
                        -1
                );
                return;
            }

            Query query = android.support.v4.media.session.FirebaseHelper.child("UsernameList", lookupName);

            query.addListenerForSingleValueEvent(new UsernameLookupListener(this));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Both branches set the same colour.
            if (username.contains("@")) {
                ds.setColor(Color.parseColor("#0474be"));
            } else {
                ds.setColor(Color.parseColor("#0474be"));
            }
            ds.setUnderlineText(false);
        }

        public final class UsernameLookupListener implements ValueEventListener {

            public final UsernameSpan span;

            public UsernameLookupListener(UsernameSpan span) {
                this.span = span;
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    ToastUsus.c(
                            activity,
                            context.getString(R.string.user_does_not_exist),
                            context.getResources().getDrawable(R.drawable.ic_not_found),
                            -1
                    );
                    return;
                }

                try {
                    // The stored value is used as the user id as a string. Any failure while
                    // starting the profile is only printed.
                    String userId = dataSnapshot.getValue().toString();
                    Intent profileIntent = new Intent(span.context, UserProfileActivity.class);
                    profileIntent.putExtra("SearchedUserid", userId);
                    span.context.startActivity(profileIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                System.err.println("Listener was cancelled");
            }
        }
    }
}
