/*
 * Six lowercase names in a static, fixed-size list built by Arrays.asList.
 */
package app.callbacks;

import java.util.Arrays;
import java.util.List;

public final class ReservedUsernames {
    public static final List<String> reservedNames = Arrays.asList("appowner", "support", "brandapp", "help", "deleted", "deleteduser");
}
