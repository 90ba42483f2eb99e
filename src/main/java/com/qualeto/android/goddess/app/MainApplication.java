/*
 * Sets up process-wide services at launch and exposes static helpers. onCreate stores the
 * singleton, starts Crashlytics, configures logback, sets up Universal Image Loader caches,
 * dev-mode tooling and Fresco, starts ServerLoader and schedules the push service. Static state
 * holds the instance, a flag set through setForeground with its start time, and a dev-mode flag
 * read once from manifest meta-data. buildHeaders turns meta-data and a screen width into a map of
 * X- headers.
 */
package com.qualeto.android.goddess.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.qualeto.android.goddess.action.ServerLoader;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.util.NetworkUtils;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainApplication extends Application {

    /**
     * Set in attachBaseContext and again in onCreate; it is null before the framework attaches
     * this application.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    private static final Logger log = LoggerFactory.getLogger(MainApplication.class);

    private static boolean debugFlag = true;

    public static boolean isDebugFlag() {
        return debugFlag;
    }

    /**
     * Passing true also stamps foregroundSince with the current time; passing false keeps the last
     * stamp.
     */
    public static void setForeground(boolean debugFlag) {
        MainApplication.debugFlag = debugFlag;
        if (MainApplication.debugFlag) {
            foregroundSince = System.currentTimeMillis();
        }
    }

    private static long foregroundSince;

    private static Boolean devMode;

    public static boolean isDevMode() {
        // Read once from the QUALETO_DEV meta-data boolean and cached for the life of the process.
        // Any exception, such as missing meta-data, caches false, and Bundle.getBoolean also gives
        // false when only the key is absent.
        if (devMode == null) {
            try {
                devMode = getInstance().getPackageManager().getApplicationInfo(getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("QUALETO_DEV");
            } catch (Exception e) {
                log.warn("Failed to load meta-data key : QUALETO_DEV", e);
                devMode = false;
            }
        }
        return devMode;
    }

    public static Map<String, String> buildHeaders(Bundle metaData, int width) {
        // UMENG_CHANNEL is required, and without it the call throws RuntimeException. The map gets
        // X-App-Store, X-Screen-Width (a width of 1080 gives "1080"), X-Mobile-Platform and, when
        // the package lookup works, X-Mobile-App-Version.
        if (!metaData.containsKey("UMENG_CHANNEL")) {
            throw new RuntimeException("Meta data is error! " + metaData);
        }
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-App-Store", metaData.get("UMENG_CHANNEL").toString());
        headers.put("X-Screen-Width", String.valueOf(width));
        headers.put("X-Mobile-Platform", "ANDROID");
        try {
            Context context = MainApplication.getInstance();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            headers.put("X-Mobile-App-Version", version);
        } catch (PackageManager.NameNotFoundException e) {
            log.error(e.toString(), e);
        }
        return headers;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here too: Robolectric creates the manifest's receivers before onCreate.
        instance = this;
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, since isDevMode and initFresco's dependencies read it
        // through getInstance.
        instance = this;

        // Crash reporting starts before logging and the other setup, so failures later in onCreate
        // are reported.
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        initLogging(isDevMode());

        // That is 6 MiB (6,291,456 bytes) of bitmaps in memory and 150 MiB (157,286,400 bytes) on
        // disk.
        int memoryLow = 6 * 1024 * 1024;
        int diskLow = 150 * 1024 * 1024;
        // Five loader threads are used, and RGB_565 takes 2 bytes per pixel instead of 4. The 350
        // ms fade runs for images from network or disk but not for memory hits. Gray fills show
        // while loading and on failure.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(5)
                .memoryCache(new LruMemoryCache(memoryLow)).diskCacheSize(diskLow)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .considerExifParams(true).resetViewBeforeLoading(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(350, true, true, false))
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .showImageOnLoading(new ColorDrawable(android.graphics.Color.GRAY))
                        .showImageOnFail(new ColorDrawable(android.graphics.Color.GRAY)).build())
                .build();
        ImageLoader.getInstance().init(config);

        if (isDevMode()) {
            initFacebook();
        }
        // Fresco reuses the API client's OkHttp client, so image requests share its configuration.
        initFresco(this);

        ServerLoader.getInstance().start();

        scheduleStartup();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.getInstance().clearMemoryCache();
    }

    private void initLogging(boolean devMode) {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // reset drops any earlier logback setup, so only the appenders built here stay attached.
        lc.reset();
        RollingFileAppender<ILoggingEvent> rollingAppender = new RollingFileAppender<>();
        TimeBasedRollingPolicy<ILoggingEvent> policy = new TimeBasedRollingPolicy<>();
        policy.setContext(lc);
        // Files roll daily by the date pattern, so 7 keeps about a week of logs in the goddess
        // folder on external storage.
        policy.setMaxHistory(7);
        String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/goddess";
        policy.setFileNamePattern(filename + "/%d{yyyy-MM-dd}.log");
        policy.setParent(rollingAppender);
        policy.start();

        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(lc);
        encoder.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n");
        encoder.start();

        rollingAppender.setContext(lc);
        rollingAppender.setRollingPolicy(policy);
        rollingAppender.setEncoder(encoder);
        // There is no setFile call; the current file is named by the date pattern.
        rollingAppender.setPrudent(true);
        rollingAppender.start();

        final ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(
                ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME);
        // DEBUG in dev mode and INFO otherwise; the root level governs both appenders.
        root.setLevel(devMode ? Level.DEBUG : Level.INFO);
        root.addAppender(rollingAppender);

        // Logcat output is added only in dev mode, with a shorter pattern of thread and message.
        if (devMode) {
            PatternLayoutEncoder encoder2 = new PatternLayoutEncoder();
            encoder2.setContext(lc);
            encoder2.setPattern("[%thread] %msg%n");
            encoder2.start();

            LogcatAppender logcatAppender = new LogcatAppender();
            logcatAppender.setContext(lc);
            logcatAppender.setEncoder(encoder2);
            logcatAppender.start();
            root.addAppender(logcatAppender);
        }
    }

    private void initFacebook() {
        com.facebook.h.c_2.a(com.facebook.h.c_2.a(this).a(com.facebook.h.c_2.b(this))
                .a(com.facebook.h.c_2.c(this)).a());
    }

    private void initFresco(Context context) {
        Fresco.initialize(context, OkHttpImagePipelineConfigFactory.newBuilder(context,
                AppModelManager.getInstance().getApiClient().getHttpClient()).build());
    }

    private void scheduleStartup() {
        // Push starts only if the network is up at launch, and then after a 2000 ms delay through
        // a Handler on the main looper.
        if (NetworkUtils.isNetworkAvailable()) {
            new Handler().postDelayed(new PushStarter(this), 2000L);
        }
    }
}
