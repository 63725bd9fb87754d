package com.velvadex.android;

import com.google.firebase.FirebaseApp;
import com.velvadex.android.config.BaseApplication;
import java.io.IOException;
import java.io.UncheckedIOException;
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
}
