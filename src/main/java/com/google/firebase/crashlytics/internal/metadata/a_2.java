/*
 * Callable whose kind picks one of four jobs on the owner object: forward to a user-metadata
 * helper, forward to a heartbeat-controller helper, return cached report data, or gather device
 * facts for a Sentry scope. The fourth job builds a map with a rooted flag, the kernel version
 * when one is found, an emulator flag from the scope's detector, and a sideLoaded sub-map
 * describing how the app was installed. Each probe catches and logs its own failures, so the map
 * is still returned when some checks fail.
 */
package com.google.firebase.crashlytics.internal.metadata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import device.RootChecker;

import io.sentry.SentryLevel;
import io.sentry.android.core.p_2;
import io.sentry.android.core.q_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import reporting.ReportItem;

public final class a_2 implements Callable {
    public final int kind;
    public final Object owner;

    @Override
    public final Object call() throws Exception {
        // Kinds 0 to 2 only forward to the owner or read from it; every other kind runs the device
        // check below.
        switch (kind) {
            case 0:
                return UserMetadata.a((UserMetadata) owner);
            case 1:
                return DefaultHeartBeatController.e((DefaultHeartBeatController) owner);
            case 2:
                ReportItem.CachedData source = (ReportItem.CachedData) owner;
                Charset charset = ReportItem.CHARSET;
                return source.getData();
            default:
                q_2 scope = (q_2) owner;
                // Throws NullPointerException before any probing if the owner is null.
                Objects.requireNonNull(scope);
                HashMap result = new HashMap();
                RootChecker detector = scope.rootChecker;
                Objects.requireNonNull(detector.buildInfo);
                // Root detection: test-keys build, known root files, an "su" binary, then known root packages
                String tags = Build.TAGS;
                // A null TAGS value counts as not rooted rather than throwing.
                boolean rooted = tags != null && tags.contains("test-keys");
                if (!rooted) {
                    String[] paths = detector.rootFiles;
                    int length = paths.length;
                    int i = 0;
                    // Stops at the first listed path that exists; a RuntimeException from one path
                    // is logged and the scan moves on to the next.
                    while (true) {
                        if (i < length) {
                            String path = paths[i];
                            try {
                                if (new File(path).exists()) {
                                    rooted = true;
                                    break;
                                }
                            } catch (RuntimeException e) {
                                detector.logger.log(SentryLevel.ERROR, e, "Error when trying to check if root file %s exists.", path);
                            }
                            i++;
                        } else {
                            rooted = false;
                            break;
                        }
                    }
                }
                if (!rooted) {
                    // Counts as rooted only if the process prints at least one line, so empty
                    // output means no su binary was found.
                    String[] command = {"/system/xbin/which", "su"};
                    boolean rooted2;
                    Process p = null;
                    try {
                        p = detector.runtime.exec(command);
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), RootChecker.CHARSET))) {
                            rooted2 = in.readLine() != null;
                        }
                    } catch (IOException e2) {
                        detector.logger.log(SentryLevel.DEBUG, "SU isn't found on this Device.");
                        rooted2 = false;
                    } catch (Throwable e2) {
                        detector.logger.log(SentryLevel.DEBUG, "Error when trying to check if SU exists.", e2);
                        rooted2 = false;
                    } finally {
                        if (p != null) {
                            p.destroy();
                        }
                    }
                    if (rooted2) {
                        rooted = true;
                    } else {
                        rooted = false;
                        // Package probing runs only when neither earlier check matched; a null
                        // package manager leaves rooted false.
                        PackageManager pm = detector.context.getPackageManager();
                        if (pm != null) {
                            String[] packages = detector.rootPackages;
                            int length2 = packages.length;
                            int i2 = 0;
                            while (true) {
                                if (i2 >= length2) {
                                    break;
                                }
                                String packageName = packages[i2];
                                try {
                                    // getPackageInfo throws NameNotFoundException for an absent
                                    // package, so a normal return means the package is installed
                                    // and the loop stops.
                                    pm.getPackageInfo(packageName, 0);
                                    rooted = true;
                                    break;
                                } catch (PackageManager.NameNotFoundException e3) {
                                    i2++;
                                }
                            }
                        }
                    }
                }
                result.put("rooted", Boolean.valueOf(rooted));
                // os.version is the fallback; a readable /proc/version replaces it with its first
                // line, which is null for an empty file, and then no kernelVersion entry is
                // written.
                String kernelVersion = System.getProperty("os.version");
                File procVersion = new File("/proc/version");
                if (procVersion.canRead()) {
                    try {
                        String line;
                        try (BufferedReader reader = new BufferedReader(new FileReader(procVersion))) {
                            line = reader.readLine();
                        }
                        kernelVersion = line;
                    } catch (IOException e4) {
                        scope.options.getLogger().log(SentryLevel.ERROR, "Exception while attempting to read kernel information", e4);
                    }
                }
                if (kernelVersion != null) {
                    result.put("kernelVersion", kernelVersion);
                }
                result.put("emulator", scope.emulatorDetector.isEmulator());
                HashMap sideLoadedMap = null;
                String appPackageName = null;
                try {
                    // Needs both the app's own package info and a package manager; if either is
                    // null, no sideLoaded entry is added.
                    PackageInfo packageInfo = p_2.getPackageInfo(scope.context, 0, scope.options.getLogger());
                    PackageManager pm2 = scope.context.getPackageManager();
                    if (packageInfo != null && pm2 != null) {
                        appPackageName = packageInfo.packageName;
                        String installerPackageName = pm2.getInstallerPackageName(appPackageName);
                        HashMap sideLoadedMap2 = new HashMap();
                        // Values are strings: an installer name gives isSideLoaded "false" plus
                        // installerStore set to that name, while a null installer gives only
                        // isSideLoaded "true".
                        if (installerPackageName != null) {
                            sideLoadedMap2.put("isSideLoaded", "false");
                            sideLoadedMap2.put("installerStore", installerPackageName);
                        } else {
                            sideLoadedMap2.put("isSideLoaded", "true");
                        }
                        sideLoadedMap = sideLoadedMap2;
                    }
                } catch (IllegalArgumentException e5) {
                    scope.options.getLogger().log(SentryLevel.DEBUG, "%s package isn't installed.", appPackageName);
                }
                if (sideLoadedMap != null) {
                    result.put("sideLoaded", sideLoadedMap);
                }
                return result;
        }
    }

    public a_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
