package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/** An exception as text for a log line: its stack trace. */
public final class ExceptionFormatter {

    private ExceptionFormatter() {
    }

    public static String format(Throwable error) {
        StringWriter out = new StringWriter();
        // printStackTrace also writes the causes and suppressed throwables; a null error throws
        // here.
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
