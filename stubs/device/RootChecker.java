// Stand-in for the crash reporter's root check inputs (the Sentry internal shrunk into package device; not served under this name): the files and packages that tell of root, the runtime to ask for "su", and where to log.
package device;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.android.core.BuildInfoProvider;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class RootChecker {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final Context context;
    public final BuildInfoProvider buildInfo;
    public final ILogger logger;
    public final String[] rootFiles;
    public final String[] rootPackages;
    public final Runtime runtime = Runtime.getRuntime();

    public RootChecker(Context context, BuildInfoProvider buildInfo, ILogger logger, String[] rootFiles, String[] rootPackages) {
        this.context = context;
        this.buildInfo = buildInfo;
        this.logger = logger;
        this.rootFiles = rootFiles;
        this.rootPackages = rootPackages;
    }
}
