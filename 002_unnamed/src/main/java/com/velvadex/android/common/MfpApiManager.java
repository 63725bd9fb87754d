/*
 * Links the signed-in user's account to MyFitnessPal and keeps a local copy of the connection's
 * access token. authorize() starts the SDK sign-in with a fixed request code, and the host
 * Activity must pass its results to onActivityResult(), which hands them to the SDK and so to
 * AuthListener. On success, a remote connection is built from the returned bundle and sent to the
 * remote connection manager, and ConnectionCreateCallback saves the token and tells the caller. A
 * private SharedPreferences file holds the token and a one-time "status checked" flag.
 * fetchInitialStatusIfNeeded() syncs that token from the server once, and disconnect() clears both
 * values and deletes the server-side connection.
 */
package com.velvadex.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.velvadex.android.R;
import com.myfitnesspal.android.sdk.MfpAuthError;
import com.myfitnesspal.android.sdk.MfpAuthListener;
import com.myfitnesspal.android.sdk.MfpWebError;
import com.myfitnesspal.android.sdk.MyFitnessPal;
import com.myfitnesspal.android.sdk.ResponseType;
import com.myfitnesspal.android.sdk.Scope;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalImpl;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalListRef;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.List;

import javax.inject.Singleton;

import unnamed.ActivityTypeException;
import unnamed.RecurringPlanCallback;
import unnamed.RemoteConnectionInternalManager;
import unnamed.RemoteConnectionInternalManagerImpl;
import com.ua.zenvenix.premium.user.UserManager;

@Singleton
public class MfpApiManager
{
    /**
     * Passed to the SDK in authorize() and matched in onActivityResult(), so both must keep the
     * same value.
     */
    private final static int REQUEST_ACTIVITY_CODE = 10034;
    private static final String PREFS_FILE = "mfpApiPrefs";
	private final static String ACCESS_TOKEN = "accessToken";
    // Set once the connection status has been fetched on first app load. After that we
    // wait for the user to explicitly start a connection by pressing the connect button.
	private final static String HAS_CHECKED_CONNECTION_STATUS = "madeFirstLoadCheck";
	private final static String MFP_CONNECTION_TYPE = "myfitnesspal";

	private final Context context;
	/**
	 * Every use casts this to RemoteConnectionInternalManagerImpl, so another implementation would
	 * throw ClassCastException.
	 */
	RemoteConnectionInternalManager remoteConnectionInternalManager;
	/**
	 * Used only inside removeRemoteConnectionInternal() as the connection found for deletion.
	 */
	private RemoteConnectionInternal remoteConnectionInternal;
	private SharedPreferences sharedPreferences;
    MyFitnessPal myFitnessPal;
    UserManager userManager;

	public MfpApiManager(
            Context appContext,
            RemoteConnectionInternalManager remoteConnectionInternalManager,
            MyFitnessPal myFitnessPal,
            UserManager userManager)
	{
        this.context = appContext;
        this.remoteConnectionInternalManager = remoteConnectionInternalManager;
		this.myFitnessPal = myFitnessPal;
		this.userManager = userManager;
		// Opened once here; the token and the checked flag both live in this one private file.
		this.sharedPreferences = appContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
	}

	private SharedPreferences getPrefs()
	{
		return sharedPreferences;
	}

	private void saveAccessToken(String accessToken)
	{
		getPrefs().edit().putString(ACCESS_TOKEN, accessToken).apply();
	}

	private void removeAccessToken()
	{
		getPrefs().edit().remove(ACCESS_TOKEN).apply();
	}

	/**
	 * Attempts removal of the MFP remote connection. We
	 * provide no guarantee of success or failure here.
	 */
	private void removeRemoteConnectionInternal()
	{
		// The local token goes first, so it is cleared even if the server fetch or delete below
		// fails.
		removeAccessToken();
		// Reset before searching so a connection found on an earlier call is never deleted again.
		remoteConnectionInternal = null;

		try
		{
            EntityList<RemoteConnectionInternal> connections = ((RemoteConnectionInternalManagerImpl) remoteConnectionInternalManager).fetchConnectionList(
                    new RemoteConnectionInternalListRef(new RemoteConnectionInternalListRef.Builder().getUrl())
            );
			// A null or empty list leaves the field null, and nothing is deleted.
			if (connections != null && !connections.isEmpty())
			{
				for (RemoteConnectionInternal connection : connections.getAll())
				{
					// There is no break, so if several connections have the MFP type, the last one
					// in the list is the one deleted.
					if (MFP_CONNECTION_TYPE.equals(((RemoteConnectionInternalImpl) connection).getType()))
					{
						remoteConnectionInternal = connection;
					}
				}
			}

			if (remoteConnectionInternal != null)
			{
				((RemoteConnectionInternalManagerImpl) remoteConnectionInternalManager).deleteConnection(((RemoteConnectionInternalImpl) remoteConnectionInternal).getRef());
			}
		}
		catch (ActivityTypeException e1)
		{
			// Only ActivityTypeException is caught, and it is logged at debug level only; the
			// caller is not told.
			MmfLogger.debug(MfpApiManager.class, "Ran into error removing remote connection: " + e1.getMessage());
		}
	}

	private void updateConnection(List<RemoteConnectionInternal> connections)
	{
		// The first MFP-typed connection wins and its token is saved; if none matches, any stored
		// token is removed.
		for (RemoteConnectionInternal connection : connections)
		{
			if (MFP_CONNECTION_TYPE.equals(((RemoteConnectionInternalImpl) connection).getType()))
			{
				this.saveAccessToken(((RemoteConnectionInternalImpl) connection).getAccessToken());
				return;
			}
		}

		removeAccessToken();
	}

	public void authorize(final Activity activity, final RemoteConnectionType connectionType, final AuthorizeListener listener)
	{
		myFitnessPal.authorize(
				activity,
				REQUEST_ACTIVITY_CODE,
				Scope.Diary,
				ResponseType.Token,
				new AuthListener(connectionType, listener));
	}

	public boolean connectionStatusHasBeenChecked()
	{
		return getPrefs().getBoolean(HAS_CHECKED_CONNECTION_STATUS, false);
	}

	/**
	 * We don't care if the disconnect operation succeeds. Fire and forget it.
	 */
	public void disconnect()
	{
		// clear() also drops the checked flag, so the next fetchInitialStatusIfNeeded() will fetch
		// from the server again.
		getPrefs().edit().clear().apply();
		removeRemoteConnectionInternal();
	}

	public boolean fetchInitialStatusIfNeeded()
	{
		// The connection list below is fetched within this call, and the assertion makes sure the
		// call is not on the main thread.
		Utils.assertBackgroundThread();

		if (!getPrefs().getBoolean(HAS_CHECKED_CONNECTION_STATUS, false))
		{
            EntityList<RemoteConnectionInternal> connections;
			try
			{
                connections = ((RemoteConnectionInternalManagerImpl) remoteConnectionInternalManager).fetchConnectionList(
                        new RemoteConnectionInternalListRef(new RemoteConnectionInternalListRef.Builder().getUrl())
                );
			}
			catch (ActivityTypeException e1)
			{
				MmfLogger.error(MfpApiManager.class, "Failed to fetch remote connection internal list", e1);
				// This is the only path that returns false; the flag stays unset, so a later call
				// tries again.
				return false;
			}

			// The flag is set before the null check, so a null list still counts as checked and
			// leaves any stored token as it was.
			getPrefs().edit().putBoolean(HAS_CHECKED_CONNECTION_STATUS, true).apply();
			if (connections != null && connections.getAll() != null)
			{
				this.updateConnection(connections.getAll());
				return true;
			}
		}

		// connection status has either already been checked or was fetched now
		return true;
	}

	/**
	 * Checks to see if MFP application is installed and enabled on the local device and
	 * returns the status of such. This also does not run a check to see if
	 * the version of MFP is valid to work with MMF.
	 *
	 * This should not be considered a source of truth for usability of the MFP sdk,
	 * only whether or not the application is installed.
	 *
	 */
	public boolean isMfpInstalled()
	{
		boolean isInstalled = false;

		final PackageManager packageManager = context.getPackageManager();

		try
		{
			// A missing package throws NameNotFoundException and the method returns false; a
			// disabled package also returns false.
			ApplicationInfo packageInfo = packageManager.getApplicationInfo("com.myfitnesspal.android", 0);
			isInstalled = packageInfo!= null && packageInfo.enabled;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// package is not found
		}
		catch(Exception e)
		{
			// Any other failure is logged and also reported as not installed.
			MmfLogger.error(MfpApiManager.class, "Failed to query PackageManager for MFP. This error is sometimes caused by low memory.", e);
		}

		return isInstalled;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Returns true only for the request code used by authorize(), so the caller can tell
		// whether the result was handled here.
		if (requestCode == REQUEST_ACTIVITY_CODE)
		{
			myFitnessPal.authorizeCallback(requestCode, resultCode, data);
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean startMyfitnesspalApp(final Context context)
	{
		// Uses the context passed in rather than the stored one, so an Activity can be used to
		// launch.
		final PackageManager packageManager = context.getPackageManager();
		final Intent packageIntent = packageManager.getLaunchIntentForPackage("com.myfitnesspal.android");
		// Android returns null when the package is missing or has no launcher activity; the user
		// then sees a short toast and gets false.
		if (packageIntent != null)
		{
			packageIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(packageIntent);
			return true;
		}
		else
		{
			Toast.makeText(context, R.string.myfitnesspalLaunchFailureError, Toast.LENGTH_SHORT).show();
			MmfLogger.error(MfpApiManager.class, "manager returned null intent to start MFP");
			return false;
		}
	}

	public class AuthListener implements MfpAuthListener
	{
		private final RemoteConnectionType type;
		private final AuthorizeListener listener;
		public AuthListener(
                RemoteConnectionType remoteConnectionType,
                AuthorizeListener listener)
		{
			this.type = remoteConnectionType;
			this.listener = listener;
		}

		@Override
		public void onCancel(Bundle data)
		{
			if (listener != null)
			{
				listener.onCanceled();
			}
		}

		@Override
		public void onComplete(Bundle data)
		{
			// Bundle keys from the SDK token response; any missing key yields null and is stored
			// on the connection as is.
			String accessToken = data.getString("access_token");
			String refreshToken = data.getString("refresh_token");
			String userId = data.getString("user_id");

			// Create a connection
			RemoteConnectionInternalImpl remoteConnection = new RemoteConnectionInternalImpl();
			remoteConnection.setAccessToken(accessToken);
			remoteConnection.setRefreshToken(refreshToken);
			remoteConnection.setRemoteId(userId);
			remoteConnection.setMyFitnessPalType(MFP_CONNECTION_TYPE);

			// Associate it to the user
            Reference user = ((UserManagerImpl) userManager).getCurrentUserRef();
            // Without a current user reference, the connection is still created, just with no user
            // link.
            if (user != null) {
                remoteConnection.setLink("user", new Link(user.getHref(), user.getId()));
            }

            ((RemoteConnectionInternalManagerImpl) remoteConnectionInternalManager).createConnection(remoteConnection, new ConnectionCreateCallback());
		}

		@Override
		public void onError(MfpWebError dialogError)
		{
			if (listener != null)
			{
				// The connection is null and the SDK error is passed on; the error is reported
				// whether or not a listener exists.
				listener.onCompleted(null, dialogError);
			}
			MmfLogger.reportError(MfpApiManager.class, "Web error when attempting to connect to MFP", dialogError);
		}

		@Override
		public void onMfpError(MfpAuthError mfpError)
		{
			if (listener != null)
			{
				// Same shape as onError: a null connection plus the auth error.
				listener.onCompleted(null, mfpError);
			}
			MmfLogger.reportError(MfpApiManager.class, "Auth error when attempting to connect to MFP", mfpError);
		}

        public class ConnectionCreateCallback implements RecurringPlanCallback<RemoteConnectionInternal> {

            @Override
            public void onCreated(RemoteConnectionInternal remoteConnection, ActivityTypeException activityError)
            {
                // The token is saved whenever a connection comes back, even if an error is also
                // given; the listener receives both values unchanged.
                RemoteConnectionInternalImpl connection = (RemoteConnectionInternalImpl) remoteConnection;
                if (connection != null)
                {
                    saveAccessToken(connection.getAccessToken());
                }

                if (listener != null)
                {
                    listener.onCompleted(connection, activityError);
                }

                if (activityError != null)
                {
                    MmfLogger.error(MfpApiManager.class, "Failed to connect to MFP", activityError);
                }
            }
        }
	}

	/** Told the outcome of authorize(): the created connection or the error, or that the user backed out. */
	public interface AuthorizeListener
	{
		/**
		 * Gets a null connection with the error on web or auth failures; after creation it
		 * receives whatever the manager returned.
		 */
		void onCompleted(RemoteConnectionInternal connection, Throwable error);

		void onCanceled();
	}
}
