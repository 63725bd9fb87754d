/*
 * Links the signed-in user's account with MyFitnessPal and keeps the link's access token in
 * private shared preferences. authorize starts the MyFitnessPal SDK sign-in, and the host activity
 * forwards the result through onActivityResult. AuthListener then creates a remote connection
 * record on the server and saves the token once creation succeeds. fetchInitialStatusIfNeeded does
 * a one-time server lookup, guarded by a preference flag, to sync the stored token, and disconnect
 * clears the preferences and deletes the server record. Helpers also check whether the
 * MyFitnessPal app is installed, launch it, or open its store page.
 */
package com.velvadex.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.qualifier.ForApplication;
import com.myfitnesspal.android.sdk.MfpAuthError;
import com.myfitnesspal.android.sdk.MfpAuthListener;
import com.myfitnesspal.android.sdk.MfpWebError;
import com.myfitnesspal.android.sdk.MyFitnessPal;
import com.myfitnesspal.android.sdk.ResponseType;
import com.myfitnesspal.android.sdk.Scope;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalImpl;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalListRef;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalManager;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MfpApiManager {

    public static final String MFP_API_ID = "myfitnesspal";
    private static final String PREF_KEY_ACCESS_TOKEN = "accessToken";
    private static final String PREFS_NAME = "mfpApiPrefs";
    private static final String TYPE_MYFITNESSPAL = "myfitnesspal";
    /**
     * Request code that tags the SDK's authorization activity; onActivityResult forwards only
     * results that carry this value.
     */
    private static final int MFP_REQUEST_CODE = 10034;
    private static final String MAP_MY_FITNESS_PAL_PACKAGE = "com.myfitnesspal.android";
    public static final String CLIENT_ID = "velvadex";
    private static final String MFP_PARAM_USER_ID = "user_id";
    /**
     * Set once the server lookup in fetchInitialStatusIfNeeded succeeds, and cleared by
     * disconnect, which clears all preferences.
     */
    private static final String PREF_KEY_MADE_FIRST_LOAD_CHECK = "madeFirstLoadCheck";

    private final Context context;

    RemoteConnectionInternalManager remoteConnectionInternalManager;
    MyFitnessPal myFitnessPal;
    UserManager userManager;

    private SharedPreferences sharedPreferences;

    /**
     * Holds the last matching connection found by removeRemoteConnectionInternal, which is the
     * only place that writes it.
     */
    private RemoteConnectionInternal remoteConnectionInternal;

    @Inject
    public MfpApiManager(@ForApplication Context context,
                         RemoteConnectionInternalManager remoteConnectionInternalManager,
                         MyFitnessPal myFitnessPal,
                         UserManager userManager) {
        this.context = context;
        this.remoteConnectionInternalManager = remoteConnectionInternalManager;
        this.myFitnessPal = myFitnessPal;
        this.userManager = userManager;
        // Private mode makes the stored token readable only by this app.
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void authorize(@NonNull Activity activity,
                          @NonNull RemoteConnectionType type,
                          @Nullable AuthorizeListener listener) {
        // The SDK starts an activity for result with MFP_REQUEST_CODE. The new AuthListener
        // receives the outcome only after the calling activity forwards its result to
        // onActivityResult. Scope Diary with ResponseType.Token asks for diary access returned
        // directly as a token.
        myFitnessPal.authorize(activity, MFP_REQUEST_CODE, Scope.Diary, ResponseType.Token, new AuthListener(type, listener));
    }

    public boolean startMyfitnesspalApp(Context context) {
        boolean isSuccess = false;
        // A null intent means the package is absent or has no launcher activity; the user then
        // sees a toast and false is returned.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(MAP_MY_FITNESS_PAL_PACKAGE);
        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(launchIntent);
            isSuccess = true;
        }
        else {
            Toast.makeText(context, R.string.myfitnesspalLaunchFailureError, Toast.LENGTH_SHORT).show();
            MmfLogger.error("manager returned null intent to start MFP");
        }
        return isSuccess;
    }

    public void showMyfitnesspalOnStore(Context context) {
        final String appPackageName = MAP_MY_FITNESS_PAL_PACKAGE;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        // Needed because the context may not be an activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any failure, such as no app handling the URL, is shown as a toast and logged instead of
        // being thrown.
        try {
            context.startActivity(intent);
        }
        catch (Exception e) {
            Toast.makeText(context, R.string.myfitnesspalLaunchFailureError, Toast.LENGTH_SHORT).show();
            MmfLogger.error("Error in showMyfitnesspalOnStore", e);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isSuccess = false;
        //If this is the result of the MyFitnessPal authorization request
        if (requestCode == MFP_REQUEST_CODE) {
            //Pass the activity result on to the MyFitnessPal SDK
            myFitnessPal.authorizeCallback(requestCode, resultCode, data);
            // True tells the caller the result was consumed; any other request code returns false
            // so the caller can handle it.
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean connectionStatusHasBeenChecked() {
        return getPrefs().getBoolean(PREF_KEY_MADE_FIRST_LOAD_CHECK, false);
    }

    public void disconnect() {
        // Clearing everything also resets the first-load flag, so the next
        // fetchInitialStatusIfNeeded queries the server again. removeRemoteConnectionInternal
        // fetches and deletes synchronously on the calling thread.
        getPrefs().edit().clear().apply();
        removeRemoteConnectionInternal();
    }

    public boolean fetchInitialStatusIfNeeded() {
        boolean success = true;
        // The list fetch below is a synchronous server call, so this method must run off the main
        // thread.
        Utils.assertBackgroundThread();
        if (!getPrefs().getBoolean(PREF_KEY_MADE_FIRST_LOAD_CHECK, false)) {

            RemoteConnectionInternalListRef listRef = RemoteConnectionInternalListRef.getBuilder().build();

            EntityList<RemoteConnectionInternal> connectionList;
            try {
                connectionList = remoteConnectionInternalManager.fetchRemoteConnectionInternalList(listRef);
            }
            catch (UaException e) {
                MmfLogger.error("Failed to fetch remote connection internal list", e);
                // Returning false before the flag is set means a later call retries the lookup.
                return false;
            }
            // The flag is written once the fetch succeeds, even if the list is null, so no later
            // call fetches again until disconnect.
            getPrefs().edit().putBoolean(PREF_KEY_MADE_FIRST_LOAD_CHECK, true).apply();

            // A null list or null contents leaves the stored token as it is; otherwise
            // updateConnection saves or removes it.
            if (connectionList != null && connectionList.getAll() != null)
                updateConnection(connectionList.getAll());
        }
        return success;
    }

    public boolean isMfpInstalled() {
        boolean enabled = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is absent; a RuntimeException from the
            // package manager is also treated as not installed.
            packageManager.getPackageInfo(MAP_MY_FITNESS_PAL_PACKAGE, PackageManager.GET_PERMISSIONS);
            //Only count the app as installed if it can be launched
            Intent intent = packageManager.getLaunchIntentForPackage(MAP_MY_FITNESS_PAL_PACKAGE);
            if (intent != null) {
                enabled = true;
            }
        }
        catch (PackageManager.NameNotFoundException | RuntimeException e) {
            //MFP isn't installed at all
        }
        return enabled;
    }

    /**
     * Passes SDK callbacks to the optional AuthorizeListener. Errors and cancel go straight to it,
     * while success first creates a server record.
     */
    private class AuthListener implements MfpAuthListener {
        private final RemoteConnectionType type;
        private final AuthorizeListener listener;

        public AuthListener(@NonNull RemoteConnectionType type, @Nullable AuthorizeListener listener) {
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void onComplete(Bundle bundle) {
            // These are the keys the SDK returns for a token response; a missing key yields null,
            // which is set on the record as is.
            String accessToken = bundle.getString("access_token");
            String refreshToken = bundle.getString("refresh_token");
            String remoteId = bundle.getString("user_id");

            RemoteConnectionInternalImpl remoteConnectionInternal = new RemoteConnectionInternalImpl();
        
            remoteConnectionInternal.setAccessToken(accessToken);
            remoteConnectionInternal.setRefreshToken(refreshToken);
            remoteConnectionInternal.setRemoteId(remoteId);
            remoteConnectionInternal.setType(TYPE_MYFITNESSPAL);

            // Ties the record to the current user. TYPE_MYFITNESSPAL has the same text as
            // MFP_API_ID, so later lookups match this record.
            remoteConnectionInternal.setUserRef(userManager.getCurrentUserRef());

            // Creation finishes asynchronously in ConnectionCreateCallback, and that is where the
            // listener learns of success.
            remoteConnectionInternalManager.createRemoteConnectionInternal(remoteConnectionInternal, new ConnectionCreateCallback());
        }

        @Override
        public void onMfpError(MfpAuthError mfpAuthError) {
            // The listener gets no entity plus the SDK error, and the error is also reported.
            if (listener != null)
                listener.onCompleted(null, mfpAuthError);

            MmfLogger.reportError("Auth error when attempting to connect to MFP", mfpAuthError);
        }

        @Override
        public void onError(MfpWebError mfpWebError) {
            if (listener != null)
                listener.onCompleted(null, mfpWebError);

            MmfLogger.reportError("Web error when attempting to connect to MFP", mfpWebError);
        }

        @Override
        public void onCancel(Bundle bundle) {
            // A cancel neither logs nor touches stored state.
            if (listener != null)
                listener.onCanceled();
        }

        private class ConnectionCreateCallback implements CreateCallback<RemoteConnectionInternal> {
            @Override
            public void onCreated(RemoteConnectionInternal entity, UaException error) {
                // The token is saved from the entity the server returned, and only when one came
                // back.
                if (entity != null)
                    saveAccessToken(entity.getAccessToken());

                // The listener receives the entity and the error exactly as delivered, so it has
                // to check each of them.
                if (listener != null)
                    listener.onCompleted(entity, error);

                if (error != null)
                    MmfLogger.error("Failed to connect to MFP", error);
            }
        }
    }

    private void removeRemoteConnectionInternal() {
        // The local token is removed first, so it is gone even if the server fetch or delete below
        // fails.
        removeAccessToken();
        RemoteConnectionInternalListRef refs = RemoteConnectionInternalListRef.getBuilder().build();
        EntityList<RemoteConnectionInternal> connections;
        try {
            connections = remoteConnectionInternalManager.fetchRemoteConnectionInternalList(refs);
            if (connections != null && !connections.isEmpty()) {
                for (RemoteConnectionInternal connection : connections.getAll()) {
                    // If several connections match, the last one in the list is the one deleted.
                    if (MFP_API_ID.equals(connection.getType())) {
                        remoteConnectionInternal = connection;
                    }
                }
            }

            if (remoteConnectionInternal != null) {
                remoteConnectionInternalManager.deleteRemoteConnectionInternal(remoteConnectionInternal.getRef());
            }
        }
        catch (UaException e) {
            // Server errors are only logged at debug level; disconnect does not report them to its
            // caller.
            MmfLogger.debug("Ran into error removing remote connection: " + e.getMessage());
        }
    }

    private void saveAccessToken(String accessToken) {
        getPrefs().edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    private String getAccessToken() {
        return getPrefs().getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    private void removeAccessToken() {
        getPrefs().edit().remove(PREF_KEY_ACCESS_TOKEN).apply();
    }

    private SharedPreferences getPrefs() {
        return sharedPreferences;
    }

    /**
     * The first connection of MFP type wins and its token is saved; if none matches, the stored
     * token is removed. For example, a list with types [other, myfitnesspal] saves the second
     * entry's token.
     */
    private void updateConnection(@NonNull List<RemoteConnectionInternal> connections) {
        for (RemoteConnectionInternal connection : connections) {
            if (MFP_API_ID.equals(connection.getType())) {
                saveAccessToken(connection.getAccessToken());
                return;
            }
        }
        removeAccessToken();
    }

    /**
     * onCompleted carries either the created connection or an error from the SDK or the server;
     * onCanceled runs when the SDK reports a cancel.
     */
    public interface AuthorizeListener {
        void onCompleted(@Nullable RemoteConnectionInternal entity, @Nullable Throwable error);

        void onCanceled();
    }

}
