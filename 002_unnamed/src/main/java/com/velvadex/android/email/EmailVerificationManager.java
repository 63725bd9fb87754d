/*
 * Decides when to prompt a user whose email is unverified, and opens the email flow screens.
 * Verification status comes from the identity SDK's current user. The prompt after app launch also
 * needs a configured number of hours since it was last shown and a configured number of launches,
 * both counted in a private preferences file. incrementAppLaunchCount adds to the launch count,
 * shouldShowAppLaunchPopup reads both counters, and showAppLaunchPopup stamps the time and zeroes
 * the count before opening the flow. Each show method gives the email flow screens their configs
 * and style providers, keyed by screen.
 */
package com.velvadex.android.email;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;

import io.uacf.thumbprint.ui.config.screen.UacfChangeEmailConfig;
import io.uacf.thumbprint.ui.config.screen.UacfEmailVerificationConfig;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;
import io.uacf.thumbprint.ui.internal.email.EmailFlowNavigatorActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.fennora.identity.sdk.model.UacfApiException;
import com.velvadex.android.common.MmfLogger;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.model.UacfUser;

import unnamed.EmailFlowSdk;
import unnamed.EmailFlowSdk.EmailFlowScreen;
import unnamed.FlowStyleKind;
import com.ua.zenvenix.premium.user.UserManager;

@Singleton
public class EmailVerificationManager {

    /**
     * Used only to open the preferences file; the show methods take their own context to launch
     * screens.
     */
    @Inject
    Context context;
    @Inject
    UserManager userManager;
    @Inject
    UacfUserIdentitySdk userIdentitySdk;
    @Inject
    RolloutManager rolloutManager;
    @Inject
    ConfigurationManager configurationManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    SupportManager supportManager;

    /**
     * Null until getSharedPreferences first opens the file, so read it only through that method.
     */
    SharedPreferences sharedPreferences;

    @Inject
    public EmailVerificationManager() {
    }

    /**
     * Launches the full flow at the verification screen, with change email reachable from it.
     * launchingScreenName goes only to the verification config. Both screens are locked to
     * portrait, and only verification gets the email verification app bar style.
     */
    public void showEmailVerificationFlow(Context context, String launchingScreenName) {

        Map customConfigurations = new HashMap<>();
        Map customStyleProviders = new HashMap<>();

        // Email verification screen config
        UacfEmailVerificationConfig.UacfEmailVerificationConfigBuilder emailVerificationConfigBuilder = new UacfEmailVerificationConfig.UacfEmailVerificationConfigBuilder();
        emailVerificationConfigBuilder.setLaunchingScreenName(launchingScreenName);
        UacfEmailVerificationConfig verifyEmailScreenConfig = new UacfEmailVerificationConfig(emailVerificationConfigBuilder, 0);

        // Change email screen config
        UacfChangeEmailConfig.Builder changeEmailConfigBuilder = new UacfChangeEmailConfig.Builder();
        // Change email is tagged as opened from the verification screen, whatever name the caller
        // passed.
        changeEmailConfigBuilder.setLaunchingScreenName("verify_email");
        UacfChangeEmailConfig changeEmailScreenConfig = changeEmailConfigBuilder.build();

        // Place configs in the Map
        customConfigurations.put(EmailFlowScreen.VERIFY_EMAIL, verifyEmailScreenConfig);
        customConfigurations.put(EmailFlowScreen.CHANGE_EMAIL, changeEmailScreenConfig);

        // Verify email screen styles
        UacfStyleProvider.Builder verifyEmailStyleBuilder = new UacfStyleProvider.Builder();
        verifyEmailStyleBuilder.setAppBarStyle(FlowStyleKind.EMAIL_VERIFICATION);
        verifyEmailStyleBuilder.setOrientationMode(ORIENTATION_PORTRAIT);
        UacfStyleProvider verifyEmailStyleProvider = verifyEmailStyleBuilder.build();

        // Change email screen styles
        UacfStyleProvider.Builder changeEmailStyleBuilder = new UacfStyleProvider.Builder();
        changeEmailStyleBuilder.setOrientationMode(ORIENTATION_PORTRAIT);
        UacfStyleProvider changeEmailStyleProvider = changeEmailStyleBuilder.build();

        // Place style providers in the Map
        customStyleProviders.put(EmailFlowScreen.VERIFY_EMAIL, verifyEmailStyleProvider);
        customStyleProviders.put(EmailFlowScreen.CHANGE_EMAIL, changeEmailStyleProvider);

        // Launch EmailFlow
        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchEmailFlow(context, customConfigurations, customStyleProviders);
    }

    /**
     * Shows the change email screen, launched from the user profile, using the given theme.
     */
    public void showEmailChangeFlow(Context context, int theme) {

        // Change email screen config
        UacfChangeEmailConfig.Builder changeEmailConfigBuilder = new UacfChangeEmailConfig.Builder();
        changeEmailConfigBuilder.setLaunchingScreenName("user_profile");
        UacfChangeEmailConfig changeEmailScreenConfig = changeEmailConfigBuilder.build();

        // Change email screen styles
        UacfStyleProvider.Builder changeEmailStyleBuilder = new UacfStyleProvider.Builder();
        changeEmailStyleBuilder.setOrientationMode(ORIENTATION_PORTRAIT);
        // The caller's theme applies only on this path; showEmailVerificationFlow sets no theme.
        changeEmailStyleBuilder.setTheme(theme);
        UacfStyleProvider changeEmailStyleProvider = changeEmailStyleBuilder.build();

        EmailFlowSdk.retrieveEmailFlowSdkInstance();

        Map customConfigurations = new HashMap<>();
        Map customStyleProviders = new HashMap<>();

        // The custom styles are layered over the default style provider
        customConfigurations.put(EmailFlowScreen.CHANGE_EMAIL, changeEmailScreenConfig);
        customStyleProviders.put(EmailFlowScreen.CHANGE_EMAIL,
                UacfStyleProvider.defaultStyleProvider.merge(changeEmailStyleProvider));

        // Only the change email screen is configured, and the activity starts directly on it, so
        // verification is not shown first.
        EmailFlowNavigatorActivity.start(context, customConfigurations, customStyleProviders,
                EmailFlowScreen.CHANGE_EMAIL);
    }

    /**
     * True only when the SDK returns a user whose profile emails exist and report verified. A
     * missing user, missing emails or an API exception all give false, so a user that cannot be
     * read counts as unverified and can trigger the prompt.
     */
    public boolean isUserVerified() {

        // Is the user verified?
        UacfUser currentUser;
        try {
            currentUser = userIdentitySdk.getCurrentUser();
        } catch (UacfApiException e) {
            // The identity SDK's user cannot be read: counted as no user.
            MmfLogger.error(EmailVerificationManager.class, "Cannot read the current user", e);
            currentUser = null;
        }
        return currentUser != null && currentUser.getProfileEmails() != null &&
                currentUser.getProfileEmails().isEmailVerified();
    }

    /**
     * Opens the private EmailVerificationSettings file on the first call and reuses it after that;
     * the injected context must already be set.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    "EmailVerificationSettings",
                    Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    /**
     * Returns 0 when nothing is stored, which the hours check treats as shown at the epoch, so any
     * interval has long passed.
     */
    private long getPopupShownTimestamp() {
        return getSharedPreferences().getLong("LastTimeBlockerShownTimeStamp", 0);
    }

    private void setPopupShownTimestampToCurrentTime() {
        getSharedPreferences().edit().putLong("LastTimeBlockerShownTimeStamp",
                System.currentTimeMillis()).apply();
    }

    /**
     * Writing 0 matches the never-shown default, so the next check passes the hours condition.
     */
    public void resetPopupShownTimestamp() {
        getSharedPreferences().edit().putLong("LastTimeBlockerShownTimeStamp",
                0).apply();
    }

    private int getAppLaunchCount() {
        return getSharedPreferences().getInt("AppLaunchCount", 0);
    }

    /**
     * Reads and then writes, so a stored 2 becomes 3. apply updates the in-memory value at once
     * and writes to disk in the background, so an immediate read already sees 3.
     */
    public void incrementAppLaunchCount() {
        int appLaunchCount = getAppLaunchCount();
        getSharedPreferences().edit().putInt("AppLaunchCount", ++appLaunchCount)
                .apply();
    }

    public void resetAppLaunchCount() {
        getSharedPreferences().edit().putInt("AppLaunchCount", 0).apply();
    }

    /**
     * True exactly when isUserVerified is false, including when the current user cannot be read.
     */
    public boolean shouldShowEmailVerificationScreen() {
        return !isUserVerified();
    }

    /**
     * Stamps the time and zeroes the launch count before launching, even if the user then closes
     * the flow without verifying. The next popup therefore needs a full hour interval and a fresh
     * run of launches.
     */
    public void showAppLaunchPopup(Context context) {
        setPopupShownTimestampToCurrentTime();
        resetAppLaunchCount();

        showEmailVerificationFlow(context, "app_launch");
    }

    /**
     * True only if the user is unverified, the hour interval is above -1 and has passed since the
     * last show, and the launch interval is positive and has been reached.
     */
    public boolean shouldShowAppLaunchPopup() {
        if (shouldShowEmailVerificationScreen()) {
            int hoursBetweenAppLaunch = configurationManager.getEmailVerificationBlockerTimeIntervalHours();
            int appLaunchCountInterval = configurationManager.getEmailVerificationBlockerAppLaunchInterval();

            // A value of -1 or lower turns the popup off; 0 only requires that the stored time
            // lies in the past.
            if (hoursBetweenAppLaunch > -1) {
                long lastPopupShownTimestamp = getPopupShownTimestamp();
                long expectedTime = TimeUnit.HOURS.toMillis(hoursBetweenAppLaunch);

                // Example: 24 hours is 86,400,000 ms, so a popup shown at T passes once now
                // exceeds T + 86,400,000. The test is strict, so at exactly that moment it still
                // fails.
                if (lastPopupShownTimestamp + expectedTime < System.currentTimeMillis()) {
                    if (appLaunchCountInterval > 0) {
                        // Example: an interval of 3 with a count of 3 gives true, while a count of
                        // 2 waits for another launch. An interval of 0 or less never shows the
                        // popup.
                        if (getAppLaunchCount() >= appLaunchCountInterval) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
