package hints;

import android.content.Context;

import com.evrovan.nnkphbs.patriots.R;

/**
 * The text of a group chat's hint row from its hint code "{kind}%&%{name}" (kinds as
 * app.hints.HintTextFormatter posts them), and sending the hint that the user left.
 */
public final class HintTextFormatter {
    private HintTextFormatter() {
    }

    public static String format(Context context, String hintCode) {
        if (hintCode == null) {
            return "";
        }
        // Limit 2 splits at the first separator only, so a name containing "%&%" stays whole.
        String[] parts = hintCode.split("%&%", 2);
        // A code without the separator gives an empty name.
        String name = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "0":
                return context.getString(R.string.chats_hint_renamed, name);
            case "1":
                return context.getString(R.string.chats_hint_joined, name);
            case "2":
                return context.getString(R.string.chats_hint_left, name);
            case "3":
                return context.getString(R.string.chats_hint_removed, name);
            case "4":
                return context.getString(R.string.chats_hint_pinned, name);
            case "5":
                return context.getString(R.string.chats_hint_unpinned, name);
            // An unknown kind gives empty text, as a null code does.
            default:
                return "";
        }
    }

    public static void sendLeftHint(String groupId) {
        app.hints.HintTextFormatter.postLeftHint(groupId);
    }
}
