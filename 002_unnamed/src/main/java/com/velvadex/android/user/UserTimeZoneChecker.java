package com.velvadex.android.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.TimeZone;

import javax.inject.Inject;

/**
 * As our users travel between timezones. Ensure the User's timeZone
 * matches their current Device setting.
 */
public class UserTimeZoneChecker {

	// don't re-check until 2 hours after last confirmed check.
	public static final long RECHECK_DURATION_MS = 2 * 60 * 60 * 1000;

	// user shared pref names keys
	private static final String PREF_NAME = "timeZoneChecker";
	/**
	 * Stores the epoch millis of the last completed check; read back on each background run so the
	 * two hour gap also holds across restarts.
	 */
	private static final String PREF_LAST_STATUS_CHECK = "lastCheck";


	@ForApplication @Inject Context context;
	@Inject UserManager userManager;
	@Inject NtpSystemTime ntpSystemTime;

	// last time we (successfully) checked the user's time zone
	private long lastChecked = 0;

	/**
	 * Check that our current User's time zone matches the device's time zone.
	 */
	public void checkUserTimeZone() {

		// only valid for authenticated users.
		if (!userManager.isAuthenticated()) {
			return;
		}

		// get specific time, as the UserTimeZoneChecker runs on a thread
		final long now = ntpSystemTime.currentTimeMillis();

		// only run it if it's been a while since we've checked
		if (lastChecked == 0 || (lastChecked + RECHECK_DURATION_MS <= now)) {
			// The time is captured here and passed in so the task compares and saves the same
			// instant this caller used.
			MyTimeZoneCheckTask checkTask = new MyTimeZoneCheckTask(now);
			checkTask.execute();
		}
	}


	/**
	 * Need to do a bit of networking, so run on background thread.
	 */
	private class MyTimeZoneCheckTask extends ExecutorTask<Void, Void, Void> {
		private long now;
		public MyTimeZoneCheckTask(long now) {
			this.now = now;
		}

		@Override
		protected Void onExecute(Void... params) {
			try {
				// Any unexpected exception is logged and dropped, so a failed check leaves the
				// saved time unchanged and the next call tries again.
				checkTimeZoneBlocking(now);
			} catch (Exception e) {
				MmfLogger.error("Exception during UserTimeZoneChecker. abort.", e);
			}
			return null;
		}
	}


	/**
	 * Blocking routine that compares the User's time zone with the device's time zone,
	 * and updates the User if they differ.
	 *
	 * Will look at saved SharePreferences, and only run every 2 hours.
	 */
	private void checkTimeZoneBlocking(final long now) {

		if (!userManager.isAuthenticated()) {
			// bounce out if we no longer have an authenticated user.
            return;
        }

		// load up shared preferences that tell us about last status check
		SharedPreferences sharedPref = getPreferences();
		// Reloads the saved time because the in-memory value is only set after a completed check;
		// a missing key gives 0, which always runs the check.
		lastChecked = sharedPref.getLong(PREF_LAST_STATUS_CHECK, 0);
		
		// only go through if it's been a while.
		if (lastChecked == 0 || (lastChecked + RECHECK_DURATION_MS <= now)) {

			// get the users time-zone from their profile.
			try {
				User user = userManager.getCurrentUser();
				if (user != null) {

					// get the Android devices time-zone
					TimeZone timeZone = TimeZone.getDefault();
					String deviceTimeZoneId = timeZone.getID();

					// compare the users timezone with the devices time zone
					if (!user.getTimeZone().equalsIgnoreCase(deviceTimeZoneId)) {

						// update profile to new zone
						user.setTimeZone(deviceTimeZoneId);
						// If this throws UaException, the saved time is not written and the check
						// repeats on the next call.
						userManager.updateUser(user);

						MmfLogger.debug("UserTimeZoneChecker updated user timezone. " + deviceTimeZoneId);

					} else {
						MmfLogger.debug("UserTimeZoneChecker timezone matches. " + deviceTimeZoneId);
					}

					// update our last check.
					this.lastChecked = now;
					// The check time is saved whether or not an update was needed, but never when
					// no current user was returned.
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putLong(PREF_LAST_STATUS_CHECK, now);
					editor.apply();

				} else {
					MmfLogger.warn("UserTimeZoneChecker unable to get current user. abort.");
				}
			} catch (UaException ex) {
				MmfLogger.error("UserTimeZoneChecker failed to check users device TimeZone.", ex);
			}
		}
	}


	/**
	 * Private mode keeps these values in a file only this app can read.
	 */
	private SharedPreferences getPreferences() {
		// get the preferences by context
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

}
