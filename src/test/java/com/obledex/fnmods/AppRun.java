/*
 * Base class for every test and for Start. Before each test it starts the config server, publishes
 * its address in fnmods.config, and nulls MyApplication's public statics so no earlier values
 * remain. With @LazyApplication the app is only made on the first app() call, so anything put into
 * ads() or the property before that call is what the app reads. waitFor and idleFor run the main
 * looper by hand while real time passes, and launch and next turn started intents into resumed
 * activities.
 */
package com.obledex.fnmods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import config.ConfigServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app as its host does here: the app made from the manifest once a run first asks for it,
 * its config from the stand-in server, activities started as Android would start them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppRun {

    @Before
    public void serveConfig() throws Exception {
        // Holds what ConfigServer.start() returns; tests that replace "fdn.json" in it with
        // "none.json" change the config the app will read.
        System.setProperty("fnmods.config", ConfigServer.start());
        // The config fields are static, and one sandbox keeps them from run to run.
        for (Field field : MyApplication.class.getDeclaredFields()) {
            // Every public static field is set to null, so none may be primitive or final;
            // otherwise set(null, null) throws.
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())) field.set(null, null);
        }
    }

    /** The served ADS object; a change before app() is what the app gets. */
    static JSONObject ads() throws Exception {
        // Throws JSONException if the served config has no "ADS" object.
        return ConfigServer.config.getJSONObject("ADS");
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The app once its config has been read. */
    static MyApplication configured() {
        MyApplication app = app();
        // checkNetworkAd stays empty until the config is read; if it is still empty after 10 s,
        // the app is returned anyway.
        waitFor(() -> !app.checkNetworkAd.isEmpty());
        return app;
    }

    /** Runs the main looper while real time passes, until done holds or 10 s are up. */
    static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever is due on the main looper, then sleeps 10 ms; for example, a condition
            // that becomes true after 250 ms takes about 25 passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs the work posted during the last pass, and the final check is returned
        // so callers can assert on it.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Runs the main looper while millis of real time pass. */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The strict > means just over millis; any value above 10000 still stops at waitFor's 10 s
        // cap.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The messages logged under tag so far. */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Creates, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws Exception {
        // The intent must name a component; otherwise getComponent() gives null and this line
        // throws.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() also makes the activity visible, so its views are attached when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the next activity that the app started. */
    static <T extends Activity> T next() throws Exception {
        // getNextStartedActivity removes the intent it returns; with none queued it gives null,
        // and launch throws.
        return launch(shadowOf(app()).getNextStartedActivity());
    }
}
