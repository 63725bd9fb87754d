package com.velvadex.android.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import unnamed.ActivityTypeException;

/**
 * The device's push notifications over Firebase Cloud Messaging: whether the user wants them, the
 * device's token (the registration id that the notification settings are kept under), its
 * registration with the web API for the signed-in user (CloudMessagingRegisterTask) and its removal.
 * The token calls wait for Firebase: callers run them off the main thread.
 */
@Singleton
public class CloudMessagingManager {
    private static final String PREFERENCES = "cloud_messaging";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private final SharedPreferences preferences;
    private final Provider<FirebaseMessaging> firebaseMessagingProvider;
    private final Provider<CloudMessagingRegisterTask> registerTaskProvider;

    @Inject
    public CloudMessagingManager(@ApplicationContext Context context,
                                 Provider<FirebaseMessaging> firebaseMessagingProvider,
                                 Provider<CloudMessagingRegisterTask> registerTaskProvider) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.firebaseMessagingProvider = firebaseMessagingProvider;
        this.registerTaskProvider = registerTaskProvider;
    }

    /** The user's choice; push notifications are on until the user turns them off. */
    public boolean isCloudMessagingEnabled() {
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    /** The device's token, once it has been fetched; null before, and after the device was disconnected. */
    public String getRegistrationId() {
        return preferences.getString(KEY_REGISTRATION_ID, null);
    }

    /** At start: when the user wants push notifications, fetches the device's token and registers it. */
    public void initCloudMessagingNotifications() throws ActivityTypeException {
        if (isCloudMessagingEnabled()) {
            register("INIT");
        }
    }

    public void enableCloudMessagingNotifications() throws ActivityTypeException {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply();
        register("SETTINGS");
    }

    /** Turns push notifications off: the device's token is deleted, so no notification reaches it. */
    public void disableCloudMessagingNotifications() throws ActivityTypeException {
        preferences.edit().putBoolean(KEY_ENABLED, false).apply();
        try {
            Tasks.await(firebaseMessagingProvider.get().deleteToken());
        } catch (Exception e) {
            throw new ActivityTypeException("Could not delete the Cloud Messaging token", e);
        } finally {
            preferences.edit().remove(KEY_REGISTRATION_ID).apply();
        }
    }

    /**
     * On sign-out: the device's token is deleted (without waiting: the sign-out runs on the main
     * thread), so the signed-out user's notifications stop; the user's choice stays.
     */
    public void disconnectFromFirebaseCloudMessaging() throws ActivityTypeException {
        preferences.edit().remove(KEY_REGISTRATION_ID).apply();
        try {
            firebaseMessagingProvider.get().deleteToken();
        } catch (RuntimeException e) {
            throw new ActivityTypeException("Could not disconnect from Cloud Messaging", e);
        }
    }

    private void register(String location) throws ActivityTypeException {
        try {
            String token = Tasks.await(firebaseMessagingProvider.get().getToken());
            preferences.edit().putString(KEY_REGISTRATION_ID, token).apply();
        } catch (Exception e) {
            throw new ActivityTypeException("Could not get the Cloud Messaging token", e);
        }
        CloudMessagingRegisterTask task = registerTaskProvider.get();
        task.setLocation(location);
        task.execute(null);
    }
}
