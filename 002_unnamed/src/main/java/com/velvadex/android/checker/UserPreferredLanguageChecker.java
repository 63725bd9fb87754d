/*
 * Saves the device's preferred language to the current user's profile. blockingTask asks
 * UserPreferredLanguageHelper for a language matching the default Locale. When one is found, it
 * sets the language on the current User and sends the update through userManager. The other
 * overrides require login, return a half-day recheck value and name the preferences store.
 */
package com.velvadex.android.checker;

import android.app.AlarmManager;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.ua.zenvenix.user.User;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityTypeException;

public class UserPreferredLanguageChecker extends Checker {

    private static final String PREF_NAME = "preferredLanguageChecker";
    /**
     * Half a day is 43,200,000 ms.
     */
    private static final long RECHECK_DURATION_MS = AlarmManager.INTERVAL_HALF_DAY;

    @Inject UserPreferredLanguageHelper userPreferredLanguageHelper;

    @Inject
    public UserPreferredLanguageChecker() {}


    @Override
    protected boolean isUserAuthenticationRequired() {
        return true;
    }

    @Override
    protected long getRecheckDurationInMillis() {
        return RECHECK_DURATION_MS;
    }

    @Override
    protected String getPreferencesName() {
        return PREF_NAME;
    }


    @Override
    protected void blockingTask() {
        String language = userPreferredLanguageHelper.findPreferredLanguage(Locale.getDefault());
        // A null result means no matching language was found. The user is left unchanged and no
        // update is sent.
        if (language != null) {
            User user = userManager.getCurrentUser();
            user.setPreferredLanguage(language);
            try {
                userManager.updateUser(user);
            } catch (ActivityTypeException e) {
                // The failure is only logged, and the language already set on the User object is
                // not undone.
                MmfLogger.error("Error updating user preferred language.", e);
            }
        }
    }

}
