/*
 * Holds three objects that serve three roles. execute returns DefaultScheduler.b of a scheduler,
 * transport context and event as a synchronization guard's critical section, and invoke forwards a
 * listener event to a_2.N. configure builds the Sentry Android options: it checks which optional
 * classes are present, reads settings from the app manifest metadata and fills gaps from package
 * info and assets. It then installs default integrations, event processors, a transport gate and a
 * profiler, and only after that hands the options to the caller's callback, before duplicate
 * integrations are removed. Because the callback runs after the manifest reads, values it sets
 * override them.
 */
package com.applovin.exoplayer2.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.applovin.exoplayer2.dispatch.a_2;
import com.applovin.exoplayer2.dispatch.b_2;
import com.applovin.exoplayer2.h.ad;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.sentry.protocol.SdkVersion;

import io.sentry.util.Objects;

import io.sentry.android.core.ActivityFramesTracker;
import io.sentry.android.core.AndroidOptionsInitializer;
import io.sentry.android.core.AndroidTransactionProfiler;
import io.sentry.android.core.AndroidTransportGate;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.ContextUtils;
import io.sentry.android.core.DefaultAndroidEventProcessor;
import io.sentry.android.core.Installation;
import io.sentry.android.core.LoadClass;
import io.sentry.android.core.ManifestMetadataReader;
import io.sentry.android.core.PerformanceAndroidEventProcessor;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.ILogger;
import io.sentry.SentryOptions;

public final class SentryAndroidConfigurator implements com.applovin.exoplayer2.l.p_2.a_2,
    SynchronizationGuard.CriticalSection, Sentry.OptionsConfiguration<SentryOptions> {
  /**
   * What first, second and third mean depends on the role: scheduler, transport context and event
   * for execute; the b_2.a_2, ad and h_2 values for invoke; and context, logger and the caller's
   * options callback for configure.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public SentryAndroidConfigurator(Object first, Object second, Object third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object execute() {
    return DefaultScheduler.b((DefaultScheduler) first, (TransportContext) second,
            (EventInternal) third);
  }

  @Override
  public final void invoke(Object listener) {
    a_2.N((b_2.a_2) first,
            (ad) second,
            (com.applovin.exoplayer2.j.h_2) third,
            (b_2) listener);
  }

  @Override
  public final void configure(SentryOptions options) {
    Context context = (Context) first;
    ILogger logger = (ILogger) second;
    Sentry.OptionsConfiguration<SentryAndroidOptions> callback = (Sentry.OptionsConfiguration<SentryAndroidOptions>) third;
    // options must be a SentryAndroidOptions, or this cast throws ClassCastException before any
    // setting is touched.
    SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) options;
    final Date appStartTime = SentryAndroid.appStartTime;

    final LoadClass classChecker = new LoadClass();
    // These class checks decide which optional integrations are installed and later deduplicated.
    // Fragment support needs both the androidx fragment callbacks class and the Sentry fragment
    // integration, and the Timber tree integration needs Timber plus the Sentry Timber
    // integration, so an app with Timber alone gets no tree integration.
    final boolean isTimberUsageEnabled =
        classChecker.isClassAvailable("timber.log.Timber", sentryAndroidOptions);
    final boolean isFragmentUsageEnabled =
        classChecker.isClassAvailable(
            "androidx.fragment.app.FragmentManager$FragmentLifecycleCallbacks",
            sentryAndroidOptions)
            && classChecker.isClassAvailable(
            "io.sentry.android.fragment.FragmentLifecycleIntegration", sentryAndroidOptions);
    final boolean isTimberUsageTimberTreeEnabled =
        isTimberUsageEnabled
            && classChecker.isClassAvailable(
            "io.sentry.android.timber.SentryTimberIntegration", sentryAndroidOptions);

    // buildInfoProvider and checker are shared by the frames tracker, the default integrations,
    // the default event processor and the profiler created below.
    final BuildInfoProvider buildInfoProvider = new BuildInfoProvider(logger);
    final LoadClass checker = new LoadClass();
    // This null check must come before the next line, which calls getApplicationContext on
    // context; a null application context keeps the given one.
    Objects.requireNonNull(context, "The context is required.");

    // make sure to use the application context when configuring options
    context = context.getApplicationContext() != null ? context.getApplicationContext() : context;

    Objects.requireNonNull(sentryAndroidOptions, "The options object is required.");
    // Setting the logger first means configLogger and every log call below write through the
    // caller's logger.
    sentryAndroidOptions.setLogger(logger);
    Objects.requireNonNull(context, "The application context is required.");

    // All manifest reads share one try. Any Throwable, such as a missing package or a level name
    // that SentryLevel does not know, is logged as an error and the keys after it are skipped. The
    // cache path, integrations, processors and callback below still run.
    try {
      final ApplicationInfo applicationInfo =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      final Bundle metadata = applicationInfo.metaData;

      ILogger configLogger = sentryAndroidOptions.getLogger();

      // Without a metadata bundle, no manifest value is applied and every option keeps what it
      // already holds.
      if (metadata != null) {
        // Each readBool gets the option's current value as its last argument, the fallback for a
        // key the manifest lacks.
        sentryAndroidOptions.setDebug(
            ManifestMetadataReader.readBool(
                metadata, configLogger, "io.sentry.debug", sentryAndroidOptions.isDebug()));
        if (sentryAndroidOptions.isDebug()) {
          String diagnosticLevel = sentryAndroidOptions.getDiagnosticLevel().name();
          String level =
              ManifestMetadataReader.d(
                  metadata,
                  configLogger,
                  "io.sentry.debug.level",
                  diagnosticLevel.toLowerCase(Locale.ROOT));
          // The string is uppercased with Locale.ROOT before SentryLevel.valueOf, so a lowercase
          // manifest value such as warning matches WARNING; a null result keeps the current level.
          if (level != null) {
            sentryAndroidOptions.setDiagnosticLevel(SentryLevel.valueOf(level.toUpperCase(Locale.ROOT)));
          }
        }
        sentryAndroidOptions.setAnrEnabled(
            ManifestMetadataReader.readBool(
                metadata, configLogger, "io.sentry.anr.enable", sentryAndroidOptions.isAnrEnabled()));

        // the new key is read first; the old key only supplies its default
        sentryAndroidOptions.setEnableAutoSessionTracking(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.auto-session-tracking.enable",
                ManifestMetadataReader.readBool(
                    metadata,
                    configLogger,
                    "io.sentry.session-tracking.enable",
                    sentryAndroidOptions.isEnableAutoSessionTracking())));

        // Sample rates are read only while the option is still null, so a value set in code before
        // this call wins; a -1.0 from readDouble counts as no manifest value and leaves the rate
        // null.
        if (sentryAndroidOptions.getSampleRate() == null) {
          final Double sampleRate =
              ManifestMetadataReader.readDouble(metadata, configLogger, "io.sentry.sample-rate");
          if (sampleRate != -1.0) {
            sentryAndroidOptions.setSampleRate(sampleRate);
          }
        }

        sentryAndroidOptions.setAnrReportInDebug(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.anr.report-debug",
                sentryAndroidOptions.isAnrReportInDebug()));

        sentryAndroidOptions.setAnrTimeoutIntervalMillis(
            ManifestMetadataReader.readLong(
                metadata,
                configLogger,
                "io.sentry.anr.timeout-interval-millis",
                sentryAndroidOptions.getAnrTimeoutIntervalMillis()));

        String dsn =
            ManifestMetadataReader.d(
                metadata, configLogger, "io.sentry.dsn", sentryAndroidOptions.getDsn());
        // A null DSN is logged as fatal and an empty one at debug level, but neither stops
        // configuration, because setDsn below stores the value either way.
        if (dsn == null) {
          sentryAndroidOptions
              .getLogger()
              .log(SentryLevel.FATAL, "DSN is required. Use empty string to disable SDK.");
        } else if (dsn.isEmpty()) {
          sentryAndroidOptions.getLogger().log(SentryLevel.DEBUG, "DSN is empty, disabling sentry-android");
        }
        sentryAndroidOptions.setDsn(dsn);
        sentryAndroidOptions.setEnableNdk(
            ManifestMetadataReader.readBool(
                metadata, configLogger, "io.sentry.ndk.enable", sentryAndroidOptions.isEnableNdk()));
        sentryAndroidOptions.setEnableScopeSync(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.ndk.scope-sync.enable",
                sentryAndroidOptions.isEnableScopeSync()));

        // A release set here blocks the package-derived release built after the try, which is
        // applied only while release is still null.
        sentryAndroidOptions.setRelease(
            ManifestMetadataReader.d(
                metadata, configLogger, "io.sentry.release", sentryAndroidOptions.getRelease()));
        sentryAndroidOptions.setEnvironment(
            ManifestMetadataReader.d(
                metadata, configLogger, "io.sentry.environment", sentryAndroidOptions.getEnvironment()));
        sentryAndroidOptions.setSessionTrackingIntervalMillis(
            ManifestMetadataReader.readLong(
                metadata,
                configLogger,
                "io.sentry.session-tracking.timeout-interval-millis",
                sentryAndroidOptions.getSessionTrackingIntervalMillis()));
        sentryAndroidOptions.setEnableActivityLifecycleBreadcrumbs(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.breadcrumbs.activity-lifecycle",
                sentryAndroidOptions.isEnableActivityLifecycleBreadcrumbs()));
        sentryAndroidOptions.setEnableAppLifecycleBreadcrumbs(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.breadcrumbs.app-lifecycle",
                sentryAndroidOptions.isEnableAppComponentBreadcrumbs()));
        sentryAndroidOptions.setEnableSystemEventBreadcrumbs(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.breadcrumbs.system-events",
                sentryAndroidOptions.isEnableSystemEventBreadcrumbs()));
        sentryAndroidOptions.setEnableAppComponentBreadcrumbs(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.breadcrumbs.app-components",
                sentryAndroidOptions.isEnableAppComponentBreadcrumbs()));
        sentryAndroidOptions.setEnableUserInteractionBreadcrumbs(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.breadcrumbs.user-interaction",
                sentryAndroidOptions.isEnableUserInteractionBreadcrumbs()));

        sentryAndroidOptions.setEnableUncaughtExceptionHandler(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.uncaught-exception-handler.enable",
                sentryAndroidOptions.isEnableUncaughtExceptionHandler()));
        sentryAndroidOptions.setAttachThreads(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.attach-threads",
                sentryAndroidOptions.isAttachThreads()));
        sentryAndroidOptions.setAttachScreenshot(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.attach-screenshot",
                sentryAndroidOptions.isAttachScreenshot()));
        sentryAndroidOptions.setSendClientReports(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.send-client-reports",
                sentryAndroidOptions.isSendClientReports()));

        sentryAndroidOptions.setCollectAdditionalContext(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.additional-context",
                sentryAndroidOptions.isCollectAdditionalContext()));

        if (sentryAndroidOptions.getTracesSampleRate() == null) {
          final Double tracesSampleRate =
              ManifestMetadataReader.readDouble(metadata, configLogger, "io.sentry.traces.sample-rate");
          if (tracesSampleRate != -1.0) {
            sentryAndroidOptions.setTracesSampleRate(tracesSampleRate);
          }
        }

        sentryAndroidOptions.setTraceSampling(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.traces.trace-sampling",
                sentryAndroidOptions.isTraceSampling()));
        sentryAndroidOptions.setEnableAutoActivityLifecycleTracing(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.traces.activity.enable",
                sentryAndroidOptions.isEnableAutoActivityLifecycleTracing()));
        sentryAndroidOptions.setEnableActivityLifecycleTracingAutoFinish(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.traces.activity.auto-finish.enable",
                sentryAndroidOptions.isEnableActivityLifecycleTracingAutoFinish()));
        sentryAndroidOptions.setProfilingEnabled(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.traces.profiling.enable",
                sentryAndroidOptions.isProfilingEnabled()));

        if (sentryAndroidOptions.getProfilesSampleRate() == null) {
          final Double profilesSampleRate =
              ManifestMetadataReader.readDouble(metadata, configLogger, "io.sentry.traces.profiling.sample-rate");
          if (profilesSampleRate != -1.0) {
            sentryAndroidOptions.setProfilesSampleRate(profilesSampleRate);
          }
        }

        sentryAndroidOptions.setEnableUserInteractionTracing(
            ManifestMetadataReader.readBool(
                metadata,
                configLogger,
                "io.sentry.traces.user-interaction.enable",
                sentryAndroidOptions.isEnableUserInteractionTracing()));
        // The idle timeout uses -1 as its fallback instead of the current value and is set only
        // when the manifest gives something else, so an absent key leaves the option's own
        // timeout.
        final long readIdleTimeout =
            ManifestMetadataReader.readLong(metadata, configLogger, "io.sentry.traces.idle-timeout", -1L);
        if (readIdleTimeout != -1L) {
          sentryAndroidOptions.setIdleTimeout(readIdleTimeout);
        }

        // Tracing origins come straight from the bundle as one comma-separated string. Splitting
        // with limit -1 keeps empty entries, so x,,y, yields x, an empty string, y and another
        // empty string, and each is passed to addTracingOrigin. A missing key adds none.
        final String readTracingOriginsString =
            metadata.getString("io.sentry.traces.tracing-origins");
        configLogger.log(SentryLevel.DEBUG, "%s read: %s", "io.sentry.traces.tracing-origins", readTracingOriginsString);

        final List<String> readTracingOrigins =
            readTracingOriginsString == null
                ? null
                : Arrays.asList(readTracingOriginsString.split(",", -1));

        if (readTracingOrigins != null) {
          for (final String tracingOrigin : readTracingOrigins) {
            sentryAndroidOptions.addTracingOrigin(tracingOrigin);
          }
        }

        sentryAndroidOptions.setProguardUuid(
            ManifestMetadataReader.d(
                metadata, configLogger, "io.sentry.proguard-uuid", sentryAndroidOptions.getProguardUuid()));

        SdkVersion sdkVersion = sentryAndroidOptions.getSdkVersion();
        if (sdkVersion == null) {
          // an empty SDK version so that the manifest values can be merged into it
          sdkVersion = new SdkVersion("", "");
        }
        // merge SDK version with meta information (only for version and name)
        String name =
            ManifestMetadataReader.e(
                metadata, configLogger, "io.sentry.sdk.name", sdkVersion.getName());
        // A null merged name makes requireNonNull throw; the catch below logs it, and
        // setSdkVersion is then skipped.
        Objects.requireNonNull(name, "name is required.");
        sdkVersion.setName(name);
        sdkVersion.setVersion(ManifestMetadataReader.e(metadata, configLogger,
                "io.sentry.sdk.version", sdkVersion.getVersion()));

        // Set merged SDK version to options
        sentryAndroidOptions.setSdkVersion(sdkVersion);
      }

      // This is logged only when the reads above complete without throwing.
      sentryAndroidOptions.getLogger().log(SentryLevel.INFO, "Retrieving configuration from AndroidManifest.xml");
    } catch (Throwable e) {
      sentryAndroidOptions
          .getLogger()
          .log(SentryLevel.ERROR, "Failed to read configuration from android manifest metadata.", e);
    }

    // The cache path, a sentry folder under the app cache dir, is set outside the try, so it
    // applies even when reading the manifest failed.
    sentryAndroidOptions.setCacheDirPath(new File(context.getCacheDir(), "sentry").getAbsolutePath());

    // One frames tracker is handed to both the default integrations and the performance event
    // processor, so both work from the same instance.
    final ActivityFramesTracker activityFramesTracker =
        new ActivityFramesTracker(checker, sentryAndroidOptions);

    AndroidOptionsInitializer.installDefaultIntegrations(context,
            sentryAndroidOptions,
            buildInfoProvider,
            checker,
            activityFramesTracker,
            isFragmentUsageEnabled,
            isTimberUsageTimberTreeEnabled);

    final PackageInfo packageInfo =
        ContextUtils.getPackageInfo(context, 0, sentryAndroidOptions.getLogger());
    if (packageInfo != null) {
      if (sentryAndroidOptions.getRelease() == null) {
        final String versionCode = Integer.toString(packageInfo.versionCode);
        final String release = packageInfo.packageName + "@" + packageInfo.versionName + "+" + versionCode;
        sentryAndroidOptions.setRelease(release);
      }

      String packageName = packageInfo.packageName;
      // The app's own package is added to the in-app includes unless its name starts with android.
      if (packageName != null && !packageName.startsWith("android.")) {
        sentryAndroidOptions.addInAppInclude(packageName);
      }
    }

    // A distinct id is derived from Installation only when none is set; a RuntimeException there
    // is logged and leaves the id null instead of aborting configuration.
    if (sentryAndroidOptions.getDistinctId() == null) {
      try {
        sentryAndroidOptions.setDistinctId(Installation.id(context));
      } catch (RuntimeException e) {
        sentryAndroidOptions.getLogger().log(SentryLevel.ERROR, "Could not generate distinct Id.", e);
      }
    }

    // When neither code nor manifest gave a Proguard UUID, the io.sentry.ProguardUuids property of
    // the bundled sentry-debug-meta.properties asset is used. A missing file logs at info, while a
    // read error or a malformed file logs at error. Each of these, like an absent property, leaves
    // the UUID null, and try-with-resources closes the stream on every path.
    if (sentryAndroidOptions.getProguardUuid() == null) {
      ILogger optionsLogger = sentryAndroidOptions.getLogger();
      AssetManager assets = context.getAssets();
      String uuid;
      try (InputStream stream = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
        Properties properties = new Properties();
        properties.load(stream);
        uuid = properties.getProperty("io.sentry.ProguardUuids");
        optionsLogger.log(SentryLevel.DEBUG, "Proguard UUID found: %s", uuid);
      } catch (FileNotFoundException e) {
        optionsLogger.log(SentryLevel.INFO, "sentry-debug-meta.properties file was not found.");
        uuid = null;
      } catch (IOException e) {
        optionsLogger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
        uuid = null;
      } catch (RuntimeException e) {
        optionsLogger.log(SentryLevel.ERROR, "sentry-debug-meta.properties file is malformed.", e);
        uuid = null;
      }
      sentryAndroidOptions.setProguardUuid(uuid);
    }

    // Processors are added in this order: the default Android processor comes before the
    // performance one built on the shared frames tracker.
    sentryAndroidOptions.addEventProcessor(new DefaultAndroidEventProcessor(context, buildInfoProvider, sentryAndroidOptions));

    sentryAndroidOptions.addEventProcessor(
        new PerformanceAndroidEventProcessor(
            sentryAndroidOptions, activityFramesTracker));

    sentryAndroidOptions.setTransportGate(new AndroidTransportGate(context, sentryAndroidOptions.getLogger()));

    // The profiler reuses the same context, options and build info provider as the default event
    // processor.
    sentryAndroidOptions.setTransactionProfiler(
        new AndroidTransactionProfiler(
            context,
            sentryAndroidOptions, buildInfoProvider));

    // The caller's callback runs once every default, manifest value and processor is in place, so
    // whatever it sets overrides them; only deduplication runs after it.
    callback.configure(sentryAndroidOptions);

    // Deduplication gets the same two availability flags that governed installing the default
    // integrations.
    SentryAndroid.deduplicateIntegrations(sentryAndroidOptions, isFragmentUsageEnabled, isTimberUsageTimberTreeEnabled);
  }
}
