/*
 * Accepts, as a FilenameFilter shared through INSTANCE, only names that fully match a regex built
 * from the error_log_ prefix, one or more digits and a json ending. The directory argument is
 * ignored.
 */
package app.reports3;

import app.runtime.Checks;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class ErrorLogFilter implements FilenameFilter {
    public static final ErrorLogFilter INSTANCE = new ErrorLogFilter();

    @Override
    public final boolean accept(File file, String s) {
        Checks.checkNotNull(s, "name");
        String pattern = "^%s[0-9]+.json$";
        String format = String.format(pattern, Arrays.copyOf(new Object[] { "error_log_" }, 1));
        Checks.checkNotNull(format, "java.lang.String.format(format, *args)");
        Pattern r = Pattern.compile(format);

        Checks.checkNotNull(r, "compile(pattern)");
        return r.matcher(s).matches();
    }
}
