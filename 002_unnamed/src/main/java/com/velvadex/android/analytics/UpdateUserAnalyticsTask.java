/*
 * Collects profile, lifetime stats and device details for the current user and reports them to
 * AnalyticsManager as initialization events. onExecute sends one event right away with only the
 * cached user, then, if the user is signed in, fetches the user (from the network when
 * forceRefresh is set) and the lifetime stats and sends a second, fuller event.
 * buildTrackInitDimensions builds every dimension map: it starts from fixed keys, many of them
 * empty strings, and fills in user, stats and pending-workout values only when they are non-null.
 * onFinally informs the optional Callback once the task ends.
 */
package com.velvadex.android.analytics;

import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.user.UserAgeUtil;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.cache.CachePolicy;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.stats.Stats;
import com.ua.zenvenix.user.stats.UserStats;
import com.ua.zenvenix.user.stats.UserStatsManager;
import com.ua.zenvenix.user.stats.UserStatsRef;
import com.ua.zenvenix.util.Convert;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Runs as an ExecutorTask with no parameters, progress or result values; onExecute always returns
 * null.
 */
public class UpdateUserAnalyticsTask extends ExecutorTask<Void, Void, Void> {

    private static final String TAG = "UpdateUserAnalyticsTask";

    /**
     * Starts as true, so unless setForceRefresh(false) is called before execution, the user is
     * reloaded with NETWORK_ONLY instead of using the cached one.
     */
    private boolean forceRefresh = true;

    private Callback callback;
    /**
     * Pattern for the registration-date dimension; Locale.US keeps digits and separators fixed
     * whatever the device locale is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

    /**
     * Notified from onFinally, which runs after onExecute finishes.
     */
    public interface Callback {
        void onComplete();
    }

    private AppConfig appConfig;
    private AppStoreHelper appStoreHelper;
    private UserManager userManager;
    private UserStatsManager userStatsManager;
    private AnalyticsManager analyticsManager;
    private LocationManager locationManager;
    private PremiumManager premiumManager;
    private PendingWorkoutManager pendingWorkoutManager;
    
    @Inject
    public UpdateUserAnalyticsTask(AppConfig appConfig,
            AppStoreHelper appStoreHelper,
            UserManager userManager,
            UserStatsManager userStatsManager,
            AnalyticsManager analyticsManager,
            LocationManager locationManager,
            PremiumManager premiumManager,
            PendingWorkoutManager pendingWorkoutManager) {
        super();
        this.appConfig = appConfig;
        this.appStoreHelper = appStoreHelper;
        this.userManager = userManager;
        this.userStatsManager = userStatsManager;
        this.analyticsManager = analyticsManager;
        this.locationManager = locationManager;
        this.premiumManager = premiumManager;
        this.pendingWorkoutManager = pendingWorkoutManager;

    }
    
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Void onExecute(Void... voids) {

        //Fetch user and stats from UA
        User user = null;
        UserStats stats = null;

        String userId = null;
        // userRef can be null, and userId then stays null, so buildTrackInitDimensions leaves out
        // the "user-id" key.
        EntityRef<User> userRef = userManager.getCurrentUserRef();
        if (userRef != null) {
            userId = userRef.getId();
        }

        // Cached user, sent in the first event so analytics has something even if the network
        // fetch below fails.
        user = userManager.getCurrentUser();
        // init so we have at least something to show
        analyticsManager.trackInitializationEvent(buildTrackInitDimensions(userId, user, null, null), this.getClass().getName());

        // The second, fuller event is sent only for authenticated sessions; otherwise the first
        // event is the only one.
        if (userManager.isAuthenticated()) {
            try {
                if (forceRefresh) {
                    user = userManager.fetchUser(userRef, CachePolicy.NETWORK_ONLY);
                }

                // The join date of the fetched or cached user sets the start of the stats query
                // below.
                DateTime registrationDateTime = new DateTime(user.getDateJoined());

                // Asks for lifetime aggregate stats with summaries, starting on the registration
                // day, so the summary covers the whole account history.
                UserStatsRef statsRef = UserStatsRef.getBuilder()
                        .setUser(user.getRef())
                        .setAggregatePeriodUserStats(UserStatsRef.AggregatePeriodUserStats.LIFETIME)
                        .setIncludeSummaries(true)
                        .setStartDate(new LocalDate(
                                registrationDateTime.getYear(),
                                registrationDateTime.getMonth(),
                                registrationDateTime.getDay()))
                        .build();

                // Blocks this background thread until the stats are loaded; a UaException here
                // jumps to the catch and skips the second event.
                stats = userStatsManager.fetchUserStats(statsRef);

                // Number of pending workouts ready to save, reported as "unsynced-workouts".
                Long readyToSave = pendingWorkoutManager.getReadyPendingSaveCount();

                analyticsManager.trackInitializationEvent(buildTrackInitDimensions(userId, user, stats, readyToSave),
                        this.getClass().getName());
            } catch (UaException e) {
                // Errors are only logged, so the task still ends normally and the first event
                // remains the only one sent.
                MmfLogger.warn("UpdateUserAnalyticsTask Unable to fetch user and stats for analytics. Abort");
            }
        }


        return null;
    }

    private Map<String, Object> buildTrackInitDimensions(String userId, User user, UserStats stats, Long readyToSave) {
        // Each call returns a new map, so values from the first event never leak into the second.
        Map<String, Object> dimensions = new HashMap<>();

        dimensions.put("app-used", appConfig.getAppName());  // NAME OF THE APP
        dimensions.put("session-login-status", userManager.isAuthenticated());

        // Empty strings mark dimensions this task never fills in; several of them are overwritten
        // below when user or stats data is present.
        dimensions.put("age-group", "");
        dimensions.put("bmi-group", "");
        dimensions.put("membership-duration", "");
        dimensions.put("initial-discovery-method","");
        dimensions.put("postal-code", locationManager.getLastZip()); // DEVICE POSTAL CODE
        // Stays empty for the first event when no user is cached; the user block below overwrites
        // it with the formatted join date.
        dimensions.put("registration-date", ""); // OMIT FOR INIT CALLS
        dimensions.put("mvp-purchase-date", ""); // OMIT FOR INIT CALLS
        dimensions.put("ltv", ""); // OMIT FOR INIT CALLS
        dimensions.put("mmf-user-segment","");
        dimensions.put("number-of-gear-items","");
        dimensions.put("mvp-duration","");
        dimensions.put("user-duration","");
        dimensions.put("household-income","");
        dimensions.put("challenge-engagement","");
        dimensions.put("featured-sponsored-engagement","");
        dimensions.put("brand-group-pages-engagement","");
        dimensions.put("logo-placements-engagement","");
        dimensions.put("prize-value","");
        dimensions.put("age-as-of-registration","");
        dimensions.put("mvp-status", premiumManager.isPremiumUpgraded());
        // Three-letter ISO country code of the default locale, for example "USA" for Locale.US.
        dimensions.put("country-code", Locale.getDefault().getISO3Country());
        dimensions.put("local-time-zone", TimeZone.getDefault().getID());
        dimensions.put("app-store-name", appStoreHelper.getAppStoreName());

        if (userId != null) {
            dimensions.put("user-id", userId);
        }


        if (user != null) {
            // A null height, weight or birthdate gives an empty string, so the value type of these
            // keys is either a number or "".
            dimensions.put("height", user.getHeight() != null ? Convert.meterToFoot(user.getHeight()).doubleValue() : "");
            dimensions.put("weight", user.getWeight() != null ? Utils.kilosToLbs(user.getWeight()): "");
            dimensions.put("current-age", user.getBirthdate() != null ? UserAgeUtil.getUserAge(user).doubleValue() : "");

            // Only Gender.MALE maps to "m"; any other non-null gender is reported as "f".
            dimensions.put("gender", user.getGender() != null ? (user.getGender() == Gender.MALE ? "m" : "f") : "");
            dimensions.put("registration-date", user.getDateJoined() != null ? dateFormat.format(user.getDateJoined()) : "");
            final Location location = user.getLocation();
            dimensions.put("user-city", location != null ? location.getLocality() : "");
            dimensions.put("user-state", location != null ? location.getRegion() : "");
        }

        if (stats != null) {
            // Only the first summary entry is used, and the stat keys are added only when the
            // summary list is non-empty.
            if (stats.getSummaryStats() != null && !stats.getSummaryStats().isEmpty()) {
                Stats summary =  stats.getSummaryStats().get(0);
                dimensions.put("total-mileage", summary.getDistance());
                dimensions.put("total-workouts", summary.getActivityCount());
                dimensions.put("total-workout-duration", summary.getDuration());
                // Steps are left empty even when other totals are present.
                dimensions.put("total-steps", "");
            }
        }

        if (readyToSave != null) {
            // The Long count is narrowed to an int; for the first event readyToSave is null and
            // the key is left out.
            dimensions.put("unsynced-workouts", readyToSave.intValue());
        }

        return dimensions;
    }

    @Override
    protected void onFinally() {
        // Callback is optional; without setCallback nothing is notified.
        if (callback != null) {
            callback.onComplete();
        }
    }

}
