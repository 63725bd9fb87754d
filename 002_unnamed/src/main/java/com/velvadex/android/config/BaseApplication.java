package com.velvadex.android.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.automation.AutomationManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsSdkInitializer;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.record.RecordTimer;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.WorkerFactory;

/**
 * The phone app's Application: its Hilt base builds the app's graph and injects it before onCreate.
 * WorkManager takes its configuration from here, with the app's WorkerFactory, which creates the
 * workers whose dependencies come from the graph.
 *
 * The app's start-up runs on the process's first foreground: ForegroundStartupGate (held as a
 * provider, so it is created only then) initialises the SDKs and runs ApplicationLifecycle's
 * start-up process, whose end LaunchActivity waits for. Each foreground also records the app's
 * state, refreshes the activity types and runs the forced-update check; a sign-in (onLogin) refreshes them too.
 */
public class BaseApplication extends HiltBaseApplication implements Configuration.Provider {

    /** The app's resources, for the older screens that read them before they are attached. */
    public static android.content.res.Resources res;

    @Inject
    public WorkerFactory workerFactory;

    @Inject
    Provider<ForegroundStartupGate> foregroundStartupGate;

    @Inject
    GymWorkoutsSdkInitializer gymWorkoutsSdkInitializer;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    RecordTimer recordTimer;

    @Inject
    AppStateManager appStateManager;

    @Inject
    FirebaseCrashlytics firebaseCrashlytics;

    @Inject
    ForceUpdate forceUpdate;

    @Inject
    OneSignalManager oneSignalManager;

    @Inject
    AutomationManager automationManager;

    @Inject
    Provider<ActivityTypeRefreshManager> activityTypeRefreshManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs with only a Context, before the graph injects this application.
        AutomationManager.attachToBaseStatically(base);
    }

    @Override
    public void onCreate() {
        // The user's stored settings (UserInfo's static getters) are read from the start-up on.
        UserInfo.init(this);
        res = getResources();
        // The Hilt base injects the fields before the rest of onCreate runs.
        super.onCreate();
        automationManager.onApplicationCreated();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                onAppForeground();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                appStateManager.setAppInBackground(false);
            }
        });
    }

    private void onAppForeground() {
        appStateManager.setAppInForeground();
        // Only the first call starts the app; later foregrounds return at once.
        foregroundStartupGate.get().start();
        activityTypeRefreshManager.get().onAppForeground();
        forceUpdate.checkAppAge();
    }

    /**
     * A user has signed in (the end of the login flow): the activity types are seeded and refreshed for them, as a
     * foreground does for a user who is already signed in.
     */
    public void onLogin() {
        activityTypeRefreshManager.get().onLogin();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
