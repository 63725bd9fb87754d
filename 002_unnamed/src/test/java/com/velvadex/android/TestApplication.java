package com.velvadex.android;

import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.FirebaseApp;
import com.velvadex.android.activity.livetracking.RecordLiveTrackingHandler;
import com.velvadex.android.config.BaseApplication;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import javax.inject.Provider;
import phoneserver.PhoneServer;

/**
 * The app as the tests run it (robolectric.properties): the default FirebaseApp is started first, as the manifest's
 * FirebaseInitProvider does on a device before the app's onCreate (Robolectric creates no manifest providers unless
 * PhoneRunner asks it to); the app's injected analytics need it. The local web API is started for it first too, so the
 * web clients that its graph sets up as it starts point at this machine (a test's PhoneServer.start() takes that server).
 * The start's own tests run BaseApplication itself.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        FirebaseStart.handleUncaughtExceptions();
        FirebaseApp.initializeApp(this);
        try {
            PhoneServer.startForApp();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        endProcess();
        super.onTerminate();
    }

    /**
     * The app's process ends with its test, and with it the thread that its graph's live tracking timer started. Left
     * running, each test's timer thread stayed in the test JVM, its looper woken on every move of the shared clock,
     * until a later test's frames (a list's animations under the drawer) took minutes.
     */
    @SuppressWarnings("unchecked")
    public static void endProcess() {
        BaseApplication app = ApplicationProvider.getApplicationContext();
        Object graph = app.generatedComponent();
        try {
            Field timer = graph.getClass().getDeclaredField("recordLiveTrackingHandlerProvider");
            timer.setAccessible(true);
            ((Provider<RecordLiveTrackingHandler>) timer.get(graph)).get().getLooper().quit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
