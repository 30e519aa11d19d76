/*
 * Maps the four password-strength levels, valued -1 to 2, to localized message strings from app
 * resources.
 */
package passwordstrength;

import android.content.Context;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Helpers to translate strength values to messages
 */
public final class PasswordStrengthMessages {
    public enum PasswordStrength {
        TOO_SHORT(-1),
        WEAK(0),
        MEDIUM(1),
        STRONG(2);
        public final int level;

        PasswordStrength(int level) {
            this.level = level;
        }
    }


    public static String describeStrength(Context context, PasswordStrength strength) {
        // Without a context no resource can be read, so a plain dash is returned.
        if (context == null)
            return "-";
        // strength must not be null, because switching on a null enum throws NullPointerException;
        // no current constant reaches the default branch.
        switch (strength) {
            case TOO_SHORT:
                return context.getString(R.string.TooShort);
            case WEAK:
                return context.getString(R.string.Weak);
            case MEDIUM:
                return context.getString(R.string.Medium);
            case STRONG:
                return context.getString(R.string.Strong);
            default:
                return "-";
        }

    }


}
