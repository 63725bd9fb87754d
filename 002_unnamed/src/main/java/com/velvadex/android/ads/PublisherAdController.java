/*
 * Builds and sends ad requests for a screen, tracks what happened to each request in analytics,
 * and reports failures. A public requestAd or requestNativeAd call cancels the previous request,
 * wraps the views in an AdRequestInfo and runs an AdRequestTask. The task's doWork looks up the
 * screen and position in a JSON ad unit config, applies a per-slot frequency count kept in
 * SharedPreferences, builds the unit id and targeting extras, and picks one ad type. onSuccess
 * then attaches a listener to the chosen view. The listeners forward callbacks to any listener the
 * view already had, record the outcome, and report it when cancelAdRequest destroys the request.
 */
package com.velvadex.android.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.PinkiePie;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.reflect.TypeToken;
import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.CoroutineTask;
import com.velvadex.android.dal.GsonFactory;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.user.UserLocationStore;
import com.velvadex.core.coroutines.DispatcherProvider;
import com.moat.analytics.mobile.und.MoatAnalytics;
import com.moat.analytics.mobile.und.MoatFactory;
import com.moat.analytics.mobile.und.MoatOptions;
import com.moat.analytics.mobile.und.WebAdTracker;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalCriteria;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.util.Convert;
import com.ua.zenvenix.workout.Workout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Controller to contain all logic for requesting DFP ads.
 */
public class PublisherAdController
{
    /**
     * Outcome values passed to analyticsManager.trackAdRequested when a request is skipped or when
     * a listener's onDestroy reports how far the ad got.
     */
    static public String ANALYTICS_NO_AD_UNIT_ID = "no_ad_unit_id";
    static public String ANALYTICS_FREQUENCY_LIMITED = "frequency_limited";
    static public String ANALYTICS_CANCELLED = "cancelled";
    static public String ANALYTICS_CLICKED = "clicked";
    static public String ANALYTICS_IMPRESSION = "impression";
    static public String ANALYTICS_LOADED = "loaded";
    static public String RECORD_FINISH_SCREEN_NAME = "Record_Finish";

    /**
     * Keys written into the custom targeting Bundle that buildAdRequest attaches as AdMobAdapter
     * network extras.
     */
    static final String GOAL_KEY = "pg";
    static final String BMI_KEY = "user_stat2";
    static final String GENDER_KEY = "gender";
    static final String KEYWORDS_KEY = "keywords";
    static final String WORKOUT_TIME_KEY = "wo_time";
    static final String WORKOUT_DISTANCE_KEY = "wo_dis";
    static final String WORKOUT_SPEED_KEY = "wo_speed";
    static final String WORKOUT_PACE_KEY = "wo_pace";
    static final String WORKOUT_HEART_RATE_KEY = "wo_hr";
    static final String WORKOUT_CALORIES_KEY = "wo_cal";
    static final String LATITUDE = "lat";
    static final String LONGITUDE = "lng";
    static final String WORKOUT_TYPE_KEY = "wo_type";
    static final String USER_ID_KEY = "user_id";
    static final String AGE_GROUP_KEY = "age_group";
    /**
     * Age group values written under AGE_GROUP_KEY by addUserData, one per age range.
     */
    static final String AGE_UNDER_18 = "under18";
    static final String AGE_18_TO_24 = "18to24";
    static final String AGE_25_TO_34 = "25to34";
    static final String AGE_35_TO_44 = "35to44";
    static final String AGE_45_TO_54 = "45to54";
    static final String AGE_55_OVER = "55andover";
    static final String GENDER_MALE = "male";
    static final String GENDER_FEMALE = "female";
    static final String POSTAL_CODE_KEY = "postal_code";

    // BMI codes
    static final String BMI_VERY_SEVERELY_UNDERWEIGHT = "a";
    static final String BMI_SEVERELY_UNDERWEIGHT = "b";
    static final String BMI_UNDERWEIGHT = "c";
    static final String BMI_NORMAL = "d";
    static final String BMI_OVERWEIGHT = "e";
    static final String BMI_OBESE_CLASS_I = "f";
    static final String BMI_OBESE_CLASS_II = "g";
    static final String BMI_OBESE_CLASS_III = "h";

    /**
     * Template id given to forCustomTemplateAd in the native branch of doWork;
     * MyOnCustomTemplateAdLoadedListener is the only handler registered for it.
     */
    static public final String CUSTOM_TEMPLATE_ID = "10089485";

    /**
     * Empty because every dependency below is field-injected after construction, so no method here
     * may run before injection has filled them.
     */
    @Inject
    public PublisherAdController()
    {
    
    }

    @ForApplication
    @Inject
    BaseApplication appContext;

    @ForApplication
    @Inject
    UserManager userManager;

    @ForApplication
    @Inject
    ActivityTypeManager activityTypeManager;

    @Inject
    AdDebugSettingManager adDebugSettingManager;

    @Inject
    AdvertisingIdManager advertisingIdManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    PremiumManager premiumManager;

    @Inject
    LocationManager locationManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    NtpSystemTime ntpSystemTime;

    @Inject
    AppConfig appConfig;

    @Inject
    AppStoreHelper appStoreHelper;

    @Inject
    UserLocationStore userLocationStore;

    @Inject
    DispatcherProvider dispatcherProvider;

    /**
     * Parsed ad unit config, loaded lazily by getDfpConfig on first use and kept for the life of
     * this controller.
     */
    private AdUnitConfigurations dfpConfig;

    /**
     * Holds the inputs of one ad request and the listener created for it. At most one of the
     * banner, interstitial or native paths is taken per task run, and the fields are final except
     * the listener and the failure flag, which later callbacks change.
     */
    protected class AdRequestInfo
    {
        private final String screenName;
        private final AdPosition bannerAdPosition;
        private final AdExtras adExtras;
        private final PublisherAdView bannerAdView;
        private final PublisherInterstitialAd interstitialAdView;
        private final ImageView nativeAdView;
        /**
         * Set by doWork to the listener for whichever ad type it chose; each branch replaces the
         * previous value, so only the last chosen listener is destroyed by onDestroy.
         */
        private MyBaseAdListener adListener;
        /**
         * Set by MyInterstitialAdListener when the interstitial fails, so that a rerun of doWork
         * skips the interstitial branch and falls through to the banner.
         */
        private boolean interstitialAdViewFailed = false;

        public AdRequestInfo(String screenName, AdExtras adExtras, PublisherAdView bannerAdView, AdPosition bannerAdPosition, PublisherInterstitialAd interstitialAdView, ImageView nativeAdView)
        {
            this.screenName = screenName;
            this.adExtras = adExtras;
            this.bannerAdView = bannerAdView;
            this.bannerAdPosition = bannerAdPosition;
            this.interstitialAdView = interstitialAdView;
            this.nativeAdView = nativeAdView;
        }

        /**
         * Passes destruction to the current listener, which reports the final analytics status;
         * with no listener (nothing was requested) nothing is reported.
         */
        public void onDestroy()
        {
            if (adListener != null)
            {
                adListener.onDestroy();
            }
        }
    }

    /**
     * The request that cancelAdRequest will destroy; replaced by each requestAd or requestNativeAd
     * call.
     */
    private AdRequestInfo curAdRequestInfo;

    /**
     * The running task; nulled by the task's own clear(), so a finished task no longer shows here.
     */
    private AdRequestTask curAdRequestTask;

    /**
     * Prepares one ad request off the main thread in doWork, then attaches the listener and sends
     * it in onSuccess. The request objects are fields so that doWork can hand its result to
     * onSuccess.
     */
    protected class AdRequestTask extends CoroutineTask<Void, Void>
    {
        /**
         * At most one of interstitialAdRequest and bannerAdRequest is set per run, because doWork
         * returns as soon as it builds one; onSuccess checks them in the same order.
         */
        private PublisherAdRequest interstitialAdRequest;
        private PublisherAdRequest bannerAdRequest;
        private AdRequestInfo myAdRequestInfo;
        private PublisherAdRequest nativeBannerAdRequest;

        public AdRequestTask(AdRequestInfo adRequestInfo)
        {
            super(dispatcherProvider);
            myAdRequestInfo = adRequestInfo;
        }

        /**
         * Besides the base clear, nulls the controller's curAdRequestTask so cancelAdRequest does
         * not clear a finished task again.
         */
        @Override
        public void clear()
        {
            super.clear();
            curAdRequestTask = null;
        }

        /**
         * Tries interstitial, then banner, then native, and stops at the first one that yields an
         * ad unit id. A slot that is skipped records why in analytics and falls through to the
         * next type, so a frequency-limited interstitial can still let the banner through.
         */
        @Nullable
        @Override
        public Object doWork(@Nullable Void unused, @NotNull Continuation<? super Void> continuation)
        {
            // Runs before any request so the Moat SDK is started before ads load; the static flag
            // makes later calls cheap.
            checkMoatSdkInit();

            if (myAdRequestInfo.interstitialAdView != null && !myAdRequestInfo.interstitialAdViewFailed)
            {
                AdUnitItem adUnitItem = findAdUnitItem(myAdRequestInfo.screenName, AdPosition.INTERSTITIAL.getPosition());

                // The counter rises on every attempt, before the frequency check and even when the
                // slot has no config entry, so shouldRequestAdFrequencyCheck always sees the count
                // including this attempt.
                incrementRequestAdFrequency(myAdRequestInfo.screenName, AdPosition.INTERSTITIAL.getPosition());

                if (shouldRequestAdFrequencyCheck(adUnitItem))
                {
                    String adUnitId = buildAdUnitId(adUnitItem);
                    if (adUnitId != null)
                    {
                        // An ad unit id already set on the view, for example from its layout, is
                        // kept; the configured id is used only when the view has none.
                        if (TextUtils.isEmpty(myAdRequestInfo.interstitialAdView.getAdUnitId()))
                        {
                            myAdRequestInfo.interstitialAdView.setAdUnitId(adUnitId);
                        }

                        myAdRequestInfo.adListener = new MyInterstitialAdListener(myAdRequestInfo);

                        interstitialAdRequest = buildAdRequest(myAdRequestInfo.adExtras);
                        // Returning here leaves interstitialAdRequest set, which makes onSuccess
                        // send the interstitial and skip the banner.
                        return null;
                    }
                    else
                    {
                        analyticsManager.trackAdRequested(myAdRequestInfo.screenName, AdPosition.INTERSTITIAL, ANALYTICS_NO_AD_UNIT_ID);
                    }
                }
                else
                {
                    analyticsManager.trackAdRequested(myAdRequestInfo.screenName, AdPosition.INTERSTITIAL, ANALYTICS_FREQUENCY_LIMITED);
                }
            }

            // Reached when there is no interstitial view, it failed before, or it was skipped
            // above; bannerAdPosition must be non-null here because getPosition() is called on it.
            if (myAdRequestInfo.bannerAdView != null)
            {
                AdUnitItem adUnitItem = findAdUnitItem(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition.getPosition());

                incrementRequestAdFrequency(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition.getPosition());

                if (shouldRequestAdFrequencyCheck(adUnitItem))
                {
                    String adUnitId = buildAdUnitId(adUnitItem);
                    if (adUnitId != null)
                    {
                        if (TextUtils.isEmpty(myAdRequestInfo.bannerAdView.getAdUnitId()))
                        {
                            myAdRequestInfo.bannerAdView.setAdUnitId(adUnitId);
                        }

                        myAdRequestInfo.adListener = new MyBannerAdListener(myAdRequestInfo);

                        bannerAdRequest = buildAdRequest(myAdRequestInfo.adExtras);
                        return null;
                    }
                    else
                    {
                        analyticsManager.trackAdRequested(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition, ANALYTICS_NO_AD_UNIT_ID);
                    }
                }
                else
                {
                    analyticsManager.trackAdRequested(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition, ANALYTICS_FREQUENCY_LIMITED);
                }
            }

            // The native path uses no frequency counter, and a missing config entry is reported as
            // no_ad_unit_id instead of frequency_limited.
            if (myAdRequestInfo.nativeAdView != null)
            {
                // requestNativeAd stores its position in bannerAdPosition, so the native slot is
                // looked up under that position.
                AdUnitItem adUnitItem = findAdUnitItem(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition.getPosition());

                String adUnitId = adUnitItem != null ? buildAdUnitId(adUnitItem) : null;

                if (adUnitId != null)
                {
                    nativeBannerAdRequest = buildAdRequest(myAdRequestInfo.adExtras);
                    myAdRequestInfo.adListener = new MyNativeAdListener(adUnitId, myAdRequestInfo);

                    // The loader is configured with the template listener and the native listener,
                    // but the built AdLoader is not kept in any field or variable.
                    new AdLoader.Builder(appContext, adUnitId)
                        .forCustomTemplateAd(CUSTOM_TEMPLATE_ID,
                                             new MyOnCustomTemplateAdLoadedListener(myAdRequestInfo.nativeAdView),
                                             null)
                        .withAdListener(myAdRequestInfo.adListener)
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                                 .build()).build();

                    MmfLogger.debug("PublisherAdController requesting native ad. screenName=" + myAdRequestInfo.screenName + " adPosition=" + myAdRequestInfo.bannerAdPosition + " adUnitId=" + adUnitId);

                    PinkiePie.DianePie();
                    return null;
                }
                else
                {
                    analyticsManager.trackAdRequested(myAdRequestInfo.screenName, myAdRequestInfo.bannerAdPosition, ANALYTICS_NO_AD_UNIT_ID);
                }
            }

            // Reached only when every given view was skipped; no request fields are set, so
            // onSuccess sends nothing and just clears.
            MmfLogger.debug("PublisherAdController no ad request. screenName=" + myAdRequestInfo.screenName);

            return null;
        }

        /**
         * Any exception from doWork ends the task without sending an ad; the skip reasons already
         * tracked stay recorded.
         */
        @Override
        public void onError(@NotNull Exception e)
        {
            clear();
        }

        /**
         * Runs after doWork and attaches the listener prepared there to the chosen view before
         * PinkiePie.DianePie() is called, so load callbacks reach the tracking listener; the
         * native path needs nothing here.
         */
        @Override
        public void onSuccess(@Nullable Void unused)
        {
            if (interstitialAdRequest != null)
            {
                MmfLogger.debug("PublisherAdController requesting interstitial screenName=" + myAdRequestInfo.screenName + " adUnitId = " + myAdRequestInfo.interstitialAdView.getAdUnitId());
                myAdRequestInfo.interstitialAdView.setAdListener(myAdRequestInfo.adListener);
                PinkiePie.DianePie();
            }
            else if (bannerAdRequest != null)
            {
                MmfLogger.debug("PublisherAdController requesting banner ad. screenName=" + myAdRequestInfo.screenName + " adPosition=" + myAdRequestInfo.bannerAdPosition + " adUnitId=" + myAdRequestInfo.bannerAdView.getAdUnitId());
                myAdRequestInfo.bannerAdView.setAdListener(myAdRequestInfo.adListener);
                PinkiePie.DianePie();
            }

            clear();
        }

    }

    /**
     * Cancels the running ad request and clears out references.
     */
    public void cancelAdRequest()
    {
        if (curAdRequestInfo != null)
        {
            curAdRequestInfo.onDestroy();
            curAdRequestInfo = null;
        }

        if (curAdRequestTask != null)
        {
            curAdRequestTask.clear();
            curAdRequestTask = null;
        }
    }

    /**
     * Takes none of its arguments into account and only calls PinkiePie.DianePie(); it does not do
     * the user and premium checks, cancellation or AdRequestTask run of the five-argument
     * overload.
     */
    public void requestAd(String screenName, AdExtras adExtras, PublisherAdView bannerAd, AdPosition adPosition)
    {
        PinkiePie.DianePie();
    }

    /**
     * Connects the required objects to the {@link AdRequestTask} and cancels the ongoing/queued request.
     *
     * @param screenName    the name of the screen on which the ad is being displayed.
     */
    public void requestAd(String screenName, AdExtras adExtras, PublisherAdView bannerAd, AdPosition adPosition, PublisherInterstitialAd interstitialAd)
    {
        // Requests are made only with a signed-in user and when premiumManager allows ads;
        // otherwise the call does nothing and any earlier request keeps running.
        if (userManager.hasCurrentUser() && premiumManager.showAds())
        {
            // Cancelling first keeps a single request in flight and reports the outcome of the
            // previous one before it is replaced.
            cancelAdRequest();

            AdRequestInfo adRequestInfo = new AdRequestInfo(screenName, adExtras, bannerAd, adPosition, interstitialAd, null);
            curAdRequestInfo = adRequestInfo;
            curAdRequestTask = new AdRequestTask(adRequestInfo);
            curAdRequestTask.execute();
        }

    }

    /**
     * Same flow as requestAd with only the native view set; adExtras is null, so buildAdRequest
     * adds no workout, goal or type targeting.
     */
    public void requestNativeAd(String screenName, AdPosition adPosition, ImageView nativeAd)
    {
        if (userManager.hasCurrentUser() && premiumManager.showAds())
        {
            cancelAdRequest();

            AdRequestInfo adRequestInfo = new AdRequestInfo(screenName, null, null, adPosition, null, nativeAd);
            curAdRequestInfo = adRequestInfo;
            curAdRequestTask = new AdRequestTask(adRequestInfo);
            curAdRequestTask.execute();
        }

    }

    /**
     * Static, so the Moat SDK is started once per process no matter how many controllers exist.
     */
    private static boolean moatSdkInitialized = false;

    /**
     * If start throws, the flag stays false and the next doWork tries again; the error is only
     * reported, and the ad request still goes ahead.
     */
    private void checkMoatSdkInit()
    {
        if (!moatSdkInitialized)
        {
            try
            {
                MoatOptions options = new MoatOptions();
                options.loggingEnabled = appConfig.isDebug();

                // Lets Moat track interstitials by itself, while banners get a WebAdTracker in
                // MyBannerAdListener.
                options.autoTrackGMAInterstitials = true;
                MoatAnalytics.getInstance().start(options, appContext);

                moatSdkInitialized = true;
            }
            catch (Exception e)
            {
                MmfLogger.reportError(PublisherAdController.class, "MOAT failed to setup.", e);
            }
        }
    }

    /**
     * Counts attempts per "screenName.position" key, e.g. "Record_Finish.banner" goes from 4 to 5;
     * apply() writes asynchronously, but the in-memory preferences already hold the new value for
     * the check that follows.
     */
    private void incrementRequestAdFrequency(String screenName, String adPosition)
    {
        SharedPreferences preferences = appContext.getSharedPreferences("PublisherAdController", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        int curCount = getRequestAdCount(screenName, adPosition);
        curCount += 1;
        editor.putInt(screenName + "." + adPosition, curCount);
        editor.apply();
    }

    /**
     * Requests on every frequency-th attempt, offset by one. With frequency 3 and a fresh counter,
     * the counts after incrementing are 1, 2, 3, 4, 5, and (count + 1) % 3 is 0 only at counts 2
     * and 5, so the 2nd and 5th attempts request. A missing item or a frequency of 0 or below
     * never requests.
     */
    private boolean shouldRequestAdFrequencyCheck(AdUnitItem adUnitItem)
    {
        if (adUnitItem == null)
        {
            return false;
        }

        // look up current count
        int frequency = adUnitItem.getFrequency();
        int curCount = getRequestAdCount(adUnitItem.getScreenName(), adUnitItem.getPosition());

        boolean ret = false;

        if (frequency > 0)
        {
            if (((curCount + 1) % frequency) == 0)
            {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Reads the counter that incrementRequestAdFrequency writes, defaulting to 0 for a slot never
     * seen; Utils.assertBackgroundThread is called first, so callers run on a background thread
     * such as doWork.
     */
    private int getRequestAdCount(String screenName, String adPosition)
    {
        Utils.assertBackgroundThread();
        SharedPreferences preferences = appContext.getSharedPreferences("PublisherAdController", Context.MODE_PRIVATE);

        return preferences.getInt(screenName + "." + adPosition, 0);
    }

    /**
     * Linear scan for the first item whose screen name and position both equal the arguments
     * exactly; duplicates after the first are ignored and no match gives null.
     */
    private AdUnitItem findAdUnitItem(String screenName, String adPosition)
    {
        AdUnitConfigurations dfpConfig = getDfpConfig();
        List<AdUnitItem> adUnitConfigurations = dfpConfig.getAdUnitConfigurations();

        for (AdUnitItem adUnitItem : adUnitConfigurations)
        {
            if (adUnitItem.getScreenName().equals(screenName) && adUnitItem.getPosition().equals(adPosition))
            {
                return adUnitItem;
            }
        }

        return null;
    }

    /**
     * Parses the raw resource dfp_ad_unit_config as JSON with Gson on the first call and caches
     * the result, so later lookups read no files.
     */
    private AdUnitConfigurations getDfpConfig()
    {
        if (dfpConfig == null)
        {
            Resources resources = appContext.getResources();

            InputStream ins = resources.openRawResource(R.raw.dfp_ad_unit_config);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(ins));

            Type dfpConfigType = new TypeToken<AdUnitConfigurations>()
            {}.getType();
            dfpConfig = GsonFactory.getInstance().fromJson(bufferedReader, dfpConfigType);
        }

        return dfpConfig;
    }

    /**
     * Joins a fixed path prefix, the app name from getAdAppName and the item's id with slashes; an
     * item without an id is logged and gives null, which callers report as no_ad_unit_id.
     */
    private String buildAdUnitId(AdUnitItem adUnitConfiguration)
    {
        String adUnitId = adUnitConfiguration.getAdUnitId();
        if (adUnitId != null)
        {
            return "/YOUR_NETWORK_CODE/EXAMPLE_M/" + getAdAppName() + "/" + adUnitId;
        }

        MmfLogger.debug("PublisherAdController no adUnitId for" + adUnitConfiguration.getScreenName() + " " + adUnitConfiguration.getPosition());

        return null;
    }

    private String getCarrier(Context context)
    {
        return Device.getCarrier(context);
    }

    /**
     * Prefixes the lowercased model with the manufacturer unless it already starts with it:
     * manufacturer "maker" and model "x100" give "maker x100", while model "maker x100" stays as
     * is.
     */
    private String getDeviceModel()
    {
        String model = Build.MODEL.toLowerCase(Locale.US);
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.US);

        if (!model.startsWith(manufacturer))
        {
            model = manufacturer + " " + model;
        }

        return model;
    }

    private String getDeviceManufacturer()
    {
        return Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    /**
     * Test ads change the app name only in non-release builds with test ads turned on; in release
     * builds the configured name is always used.
     */
    private String getAdAppName()
    {
        String ret;
        if (!appConfig.isRelease() && adDebugSettingManager.isUsingTestAds())
        {
            ret = adDebugSettingManager.getTestAdsName();
        }
        else
        {
            ret = appConfig.getAdAppName();
        }

        return ret;
    }

    /**
     * Assembles targeting in two places: typed builder fields (location, birthday, gender,
     * keyword) and a custom key Bundle. The Bundle goes to AdMobAdapter and an empty MoPub bundle
     * is added, and the order of the add calls only matters where they share keys.
     */
    protected PublisherAdRequest buildAdRequest(AdExtras adExtras)
    {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        Bundle bundle = new Bundle();

        // add location
        Location location = locationManager.getBestLocation();

        if (location != null)
        {
            builder.setLocation(location);

            // Each coordinate is truncated toward zero, not rounded: 40.7589 becomes
            // floor(4075.89) / 100 = 40.75 and -73.9851 becomes ceil(-7398.51) / 100 = -73.98,
            // while the builder still gets the full Location.
            double latitude;
            if (location.getLatitude() < 0)
            {
                latitude = Math.ceil(location.getLatitude() * 100);
            }
            else
            {
                latitude = Math.floor(location.getLatitude() * 100);
            }

            double longitude;
            if (location.getLongitude() < 0)
            {
                longitude = Math.ceil(location.getLongitude() * 100);
            }
            else
            {
                longitude = Math.floor(location.getLongitude() * 100);
            }

            // truncate coordinates to two decimal places
            bundle.putDouble(LATITUDE, latitude / 100);
            bundle.putDouble(LONGITUDE, longitude / 100);
        }

        // add postal code
        String postalCode = userLocationStore.getPostalCode();
        // A null or empty postal code adds no key.
        if (!TextUtils.isEmpty(postalCode))
        {
            bundle.putString(POSTAL_CODE_KEY, postalCode);
        }

        // Workout, goal and workout type targeting need extras; a null adExtras, as on the native
        // path, skips all three.
        if (adExtras != null)
        {
            if (adExtras.getWorkout() != null)
            {
                addWorkout(adExtras.getWorkout(), bundle);
            }
    
            if (adExtras.getGoal() != null)
            {
                addUserGoal(adExtras.getGoal(), bundle);
            }

            addWorkoutType(adExtras, bundle);
        }

        // These four run for every request, with or without extras.
        addUserData(builder, bundle);
        addKeywords(builder, bundle);
        addDeviceInformation(bundle);
        addAdvertisingId(bundle);

        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        // MoPub receives a bundle built with no options set; the custom targeting goes only to the
        // AdMob adapter.
        MoPubAdapter.BundleBuilder moPubBundleBuilder = new MoPubAdapter.BundleBuilder();
        builder.addNetworkExtrasBundle(MoPubAdapter.class, moPubBundleBuilder.build());

        return builder.build();
    }

    /**
     * The selected recording activity type name is sent twice, as a builder keyword and as the
     * keywords Bundle value; with no selection neither is added.
     */
    private void addKeywords(PublisherAdRequest.Builder builder, Bundle bundle)
    {
        ActivityType selectedRecordActivityType = activityTypeManagerHelper.getSelectedRecordActivityType();
        if (selectedRecordActivityType != null)
        {
            String name = selectedRecordActivityType.getName();

            bundle.putString(KEYWORDS_KEY, name);

            builder.addKeyword(name);
        }
    }

    /**
     * Device and app details are always sent as strings; make and model are lowercased with
     * Locale.US.
     */
    private void addDeviceInformation(Bundle bundle)
    {
        bundle.putString("make", getDeviceManufacturer());
        bundle.putString("model", getDeviceModel());
        bundle.putString("os", "android");
        bundle.putString("os_ver", Build.VERSION.RELEASE);
        bundle.putString("locale", Locale.getDefault().toString());
        bundle.putString("carrier", getCarrier(appContext));
        bundle.putString("app_ver", appConfig.getVersionName());
        bundle.putString("app_store", appStoreHelper.getAppStoreName());
    }

    /**
     * In test-ads mode a fixed id replaces the real one. Otherwise, when the id is not loaded yet,
     * the request goes out without kuid and initAsync starts loading it so a later request can
     * include it.
     */
    private void addAdvertisingId(Bundle bundle)
    {
        if (adDebugSettingManager.isUsingTestAds())
        {
            bundle.putString("kuid", "55555555-4444-3333-2222-111111111111");
        }
        else if (advertisingIdManager.getAdvertisingId() != null)
        {
            bundle.putString("kuid", advertisingIdManager.getAdvertisingId());
        }
        else
        {
            // We have not loaded the AdvertisingId yet, force it to load so we have it for next time.
            advertisingIdManager.initAsync();

            // We do not add the advertising id this time around.
            MmfLogger.warn("PublisherAdController advertisingId requested but has not been loaded yet. abort.");
        }
    }

    /**
     * Adds birthday, age group, gender, BMI code and user id from the current user. A UaException
     * is logged and ends the step, and keys already put in the bundle before it stay there.
     */
    private void addUserData(PublisherAdRequest.Builder builder, Bundle bundle)
    {
        try
        {
            User theUser = userManager.fetchUser(userManager.getCurrentUserRef());
            if (theUser != null)
            {
                // add birthdate
                LocalDate birthdate = theUser.getBirthdate();
                if (birthdate != null)
                {
                    // Calendar.set leaves the milliseconds at their current value, so the birthday
                    // is midnight of that date plus the current millisecond fraction.
                    Calendar dayCal = Calendar.getInstance();
                    dayCal.set(birthdate.getYear(), birthdate.getMonth(), birthdate.getDayOfMonth(), 0, 0, 0);
                    Date date = dayCal.getTime();
                    builder.setBirthday(date);

                    // Sorts the age from extractAge into ranges with inclusive bounds: 24 goes to
                    // 18to24, 25 to 25to34, and any age below 18, including a negative one, to
                    // under18.
                    int age = extractAge(birthdate);
                    String ageGroup = null;
                    if (age < 18)
                    {
                        ageGroup = AGE_UNDER_18;
                    }
                    else if (age >= 18 && age <= 24)
                    {
                        ageGroup = AGE_18_TO_24;
                    }
                    else if (age >= 25 && age <= 34)
                    {
                        ageGroup = AGE_25_TO_34;
                    }
                    else if (age >= 35 && age <= 44)
                    {
                        ageGroup = AGE_35_TO_44;
                    }
                    else if (age >= 45 && age <= 54)
                    {
                        ageGroup = AGE_45_TO_54;
                    }
                    else if (age >= 55)
                    {
                        ageGroup = AGE_55_OVER;
                    }

                    if (ageGroup != null)
                    {
                        bundle.putString(AGE_GROUP_KEY, ageGroup);
                    }
                }

                // add gender
                Gender gender = theUser.getGender();
                // Only MALE and FEMALE add targeting; any other value sets neither the bundle key
                // nor the builder gender.
                if (gender != null)
                {
                    switch (gender)
                    {
                        case MALE:
                            bundle.putString(GENDER_KEY, GENDER_MALE);
                            builder.setGender(PublisherAdRequest.GENDER_MALE);
                            break;

                        case FEMALE:
                            bundle.putString(GENDER_KEY, GENDER_FEMALE);
                            builder.setGender(PublisherAdRequest.GENDER_FEMALE);
                            break;
                    }
                }

                // Only a positive height and weight give a code, so missing or zero measurements
                // add no BMI key.
                String bmiCode = calculateBmi(theUser.getHeight(), theUser.getWeight());
                if (!TextUtils.isEmpty(bmiCode))
                {
                    bundle.putString(BMI_KEY, bmiCode);
                }

                // Added whenever the user was fetched, even if every other user field was missing.
                bundle.putString(USER_ID_KEY, theUser.getId());
            }
        }
        catch (UaException e)
        {
            MmfLogger.warn("Failed to add user data to AdRequest.", e);
        }
    }

    /**
     * Maps the data field of the first threshold metric of the first criterion to a short goal
     * code, e.g. "steps_sum" gives "ste"; unknown fields add no key.
     */
    private void addUserGoal(@NonNull UserGoal userGoal, Bundle bundle)
    {
        List<UserGoalCriteria> goalCriteria = userGoal.getGoalCriteria();
        // The three get(0) calls throw IndexOutOfBoundsException when a goal has no criteria or an
        // empty metric list.
        DataField dataField = goalCriteria
            .get(0).getThresholdMetrics()
            .get(0).get(0).getDataField();

        String myGoal = null;
        if (dataField != null)
        {
            switch (dataField.getId())
            {
                case "sessions_sum":
                    myGoal = "cw";
                    break;
                case "sessions_distance_sum":
                    myGoal = "tdis";
                    break;
                case "sessions_duration_sum":
                    myGoal = "tdur";
                    break;
                case "steps_sum":
                    myGoal = "ste";
                    break;
                case "energy_expended_sum":
                    myGoal = "cb";
                    break;
            }

            if (myGoal != null)
            {
                bundle.putString(GOAL_KEY, myGoal);
            }
        }
    }

    /**
     * Each aggregate is written as a string only when present; active time is cut to a whole
     * number by intValue(), e.g. 125.9 becomes "125".
     */
    private void addWorkout(@NonNull Workout workout, Bundle bundle)
    {
        if (workout.getAggregates().getActiveTimeTotal() != null)
        {
            bundle.putString(WORKOUT_TIME_KEY, Integer.valueOf(workout.getAggregates().getActiveTimeTotal().intValue()).toString());
        }

        Double distance = workout.getAggregates().getDistanceTotal();
        if (distance != null)
        {
            bundle.putString(WORKOUT_DISTANCE_KEY, distance.toString());
        }

        if (workout.getAggregates().getSpeedAvg() != null)
        {
            bundle.putString(WORKOUT_SPEED_KEY, Convert.meterPerSecToMilePerHour(workout.getAggregates().getSpeedAvg()).toString());

            // Pace is the reciprocal of the average speed in its stored unit, e.g. speed 2.5 gives
            // pace 0.4; a speed of 0 or below writes 0 rather than dividing.
            Double pace = workout.getAggregates().getSpeedAvg() > 0 ?
                1 / workout.getAggregates().getSpeedAvg() : 0;
            bundle.putString(WORKOUT_PACE_KEY, pace.toString());
        }

        Integer heartRateAvg = workout.getAggregates().getHeartRateAvg();
        if (heartRateAvg != null)
        {
            bundle.putString(WORKOUT_HEART_RATE_KEY, heartRateAvg.toString());
        }

        Double calories = workout.getAggregates().getMetabolicEnergyTotal();
        if (calories != null)
        {
            bundle.putString(WORKOUT_CALORIES_KEY, Convert.joulesToCalories(calories).toString());
        }
    }

    /**
     * The workout's activity type wins over the route's; a route type is rebuilt as an
     * ActivityTypeRef from its id. A failed fetch is logged and leaves out the type key.
     */
    private void addWorkoutType(AdExtras adExtras, Bundle bundle)
    {
        ActivityTypeRef activityTypeRef = null;

        if (adExtras.getWorkout() != null)
        {
            activityTypeRef = adExtras.getWorkout().getActivityTypeRef();
        }
        else if (adExtras.getRoute() != null)
        {
            Reference routeActivityTypeRef = adExtras.getRoute().getActivityTypeRef();
            if (routeActivityTypeRef != null)
            {
                activityTypeRef = ActivityTypeRef.getBuilder().setActivityTypeId(routeActivityTypeRef.getId()).build();
            }
        }

        if (activityTypeRef != null)
        {
            try
            {
                ActivityType activityType = activityTypeManager.fetchActivityType(activityTypeRef);
                if (activityType != null)
                {
                    bundle.putString(WORKOUT_TYPE_KEY, activityType.getName());
                }
            }
            catch (UaException e)
            {
                MmfLogger.error("Failed to fetch activity type for ad.", e);
            }
        }
    }

    /**
     * Turns AdRequest error codes into analytics strings; any other code keeps its number, e.g. 99
     * gives "error_code_unknown_99".
     */
    private static String convertErrorCode(int errorCode)
    {
        String ret;

        switch (errorCode)
        {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                ret = "error_code_internal_error";
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                ret = "error_code_invalid_request";
                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                ret = "error_code_network_error";
                break;

            case AdRequest.ERROR_CODE_NO_FILL:
                ret = "error_code_no_fill";
                break;

            default:
                ret = "error_code_unknown_" + errorCode;
                break;
        }

        return ret;
    }

    /**
     * Base listener that forwards each callback to the listener the view had before this one was
     * attached, so other listeners on the view keep working. Subclasses add tracking and must
     * define onDestroy to report the final status.
     */
    protected abstract static class MyBaseAdListener extends AdListener
    {
        protected AdRequestInfo adRequestInfo;
        /**
         * May be null, as for native ads or views with no earlier listener; each callback checks
         * it before forwarding.
         */
        private AdListener wrappedAdListener;

        public MyBaseAdListener(AdRequestInfo adRequestInfo, AdListener wrappedAdListener)
        {
            this.adRequestInfo = adRequestInfo;
            this.wrappedAdListener = wrappedAdListener;
        }

        @Override
        public void onAdClicked()
        {
            super.onAdClicked();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed()
        {
            super.onAdClosed();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdClosed();
            }
        }

        /**
         * Subclasses must call super so the wrapped listener still sees failures.
         */
        @Override
        @CallSuper
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdFailedToLoad(errorCode);
            }
        }

        @Override
        public void onAdImpression()
        {
            super.onAdImpression();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdImpression();
            }
        }

        @Override
        public void onAdLeftApplication()
        {
            super.onAdLeftApplication();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdLeftApplication();
            }
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();

            if (wrappedAdListener != null)
            {
                wrappedAdListener.onAdOpened();
            }
        }

        /**
         * Called through AdRequestInfo.onDestroy when the request is cancelled; implementations
         * report the outcome and reset their state.
         */
        public abstract void onDestroy();
    }

    /**
     * Tracks the interstitial's lifecycle in flags and, on failure, reruns the task so the banner
     * can be requested instead.
     */
    protected class MyInterstitialAdListener extends MyBaseAdListener
    {
        private boolean failed = false;
        private boolean loaded = false;
        private boolean impression = false;
        private boolean clicked = false;

        public MyInterstitialAdListener(AdRequestInfo adRequestInfo)
        {
            // Captures the interstitial's current listener before the task replaces it in
            // onSuccess, so that listener keeps getting callbacks.
            super(adRequestInfo, adRequestInfo.interstitialAdView.getAdListener());
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            failed = true;

            analyticsManager.trackAdRequested(adRequestInfo.screenName, AdPosition.INTERSTITIAL, convertErrorCode(errorCode));

            MmfLogger.debug("PublisherAdController failed to load interstitial ad. adUnitId=" + adRequestInfo.interstitialAdView.getAdUnitId() + " errorCode=" + convertErrorCode(errorCode));

            // Set before the rerun so the new task's doWork skips the interstitial branch instead
            // of requesting it again.
            adRequestInfo.interstitialAdViewFailed = true;

            // The new task reuses the same AdRequestInfo, so the banner branch replaces adListener
            // and a later cancel reports the banner's status.
            if (adRequestInfo.bannerAdView != null)
            {
                // try to request the banner ad instead
                curAdRequestTask = new AdRequestTask(adRequestInfo);
                curAdRequestTask.execute();
            }
        }

        @Override
        public void onAdLeftApplication()
        {
            super.onAdLeftApplication();

            clicked = true;
        }

        /**
         * Marks the ad as loaded before PinkiePie.DianePie() is called, so onDestroy can report
         * loaded even if the ad is never opened.
         */
        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();

            loaded = true;

            PinkiePie.DianePie();
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();

            impression = true;

            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.MEDIA, "interstitial_ad_opened", adRequestInfo.screenName);
        }

        /**
         * Reports the furthest stage reached, in the order clicked, impression, loaded, cancelled.
         * A request that only failed reports nothing here because onAdFailedToLoad already tracked
         * its error code. The flags are then reset.
         */
        @Override
        public void onDestroy()
        {
            String status = null;

            if (clicked)
            {
                status = ANALYTICS_CLICKED;
            }
            else if (impression)
            {
                status = ANALYTICS_IMPRESSION;
            }
            else if (loaded)
            {
                status = ANALYTICS_LOADED;
            }
            else if (!failed)
            {
                status = ANALYTICS_CANCELLED;
            }

            if (status != null)
            {
                analyticsManager.trackAdRequested(adRequestInfo.screenName, AdPosition.INTERSTITIAL, status);
            }

            loaded = false;
            failed = false;
            clicked = false;
            impression = false;
        }
    }

    /**
     * Tracks a banner's load, open and failure, shows the banner's parent when the ad loads, and
     * attaches a Moat tracker that onDestroy stops.
     */
    protected class MyBannerAdListener extends MyBaseAdListener
    {
        private boolean failed = false;
        private boolean impression = false;
        private boolean clicked = false;
        private WebAdTracker moatAdTracker;

        public MyBannerAdListener(AdRequestInfo adRequestInfo)
        {
            super(adRequestInfo, adRequestInfo.bannerAdView.getAdListener());
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            failed = true;

            analyticsManager.trackAdRequested(adRequestInfo.screenName, adRequestInfo.bannerAdPosition, convertErrorCode(errorCode));

            MmfLogger.debug("PublisherAdController failed to load banner ad. adUnitId=" + adRequestInfo.bannerAdView.getAdUnitId() + " errorCode=" + convertErrorCode(errorCode));
        }

        /**
         * For banners a successful load counts as the impression, so onDestroy reports impression
         * once anything loaded.
         */
        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            impression = true;

            // The parent is assumed to be a View; a hidden container becomes visible only after an
            // ad is loaded.
            View bannerLayout = (View) adRequestInfo.bannerAdView.getParent();
            if (bannerLayout != null && bannerLayout.getVisibility() != View.VISIBLE)
            {
                bannerLayout.setVisibility(View.VISIBLE); // show ad
            }

            // Create an ad tracker
            moatAdTracker = MoatFactory.create().createWebAdTracker(adRequestInfo.bannerAdView);
            PinkiePie.DianePie();
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();

            clicked = true;

            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.MEDIA, "ad_banner_clicked", adRequestInfo.screenName);
        }

        /**
         * Stops Moat tracking first, then reports clicked, impression or cancelled; a failed
         * banner with no later activity reports nothing, since its error was tracked at failure.
         */
        @Override
        public void onDestroy()
        {
            if (moatAdTracker != null)
            {
                moatAdTracker.stopTracking();
                moatAdTracker = null;
            }

            String status = null;

            if (clicked)
            {
                status = ANALYTICS_CLICKED;
            }
            else if (impression)
            {
                status = ANALYTICS_IMPRESSION;
            }
            else if (!failed)
            {
                status = ANALYTICS_CANCELLED;
            }

            if (status != null)
            {
                analyticsManager.trackAdRequested(adRequestInfo.screenName, adRequestInfo.bannerAdPosition, status);
            }

            failed = false;
            clicked = false;
            impression = false;
        }
    }

    /**
     * Native listener that only logs failures and hides the image view; no earlier listener is
     * wrapped and nothing is reported on destroy.
     */
    protected class MyNativeAdListener extends MyBaseAdListener
    {
        private String adUnitId;

        public MyNativeAdListener(String adUnitId, AdRequestInfo adRequestInfo)
        {
            super(adRequestInfo, null);
            this.adUnitId = adUnitId;
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            MmfLogger.debug("PublisherAdController failed to load banner ad. adUnitId=" + adUnitId + " errorCode=" + convertErrorCode(errorCode));

            adRequestInfo.nativeAdView.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();

            // On the native path the interstitial view is always null, so this branch logs a
            // warning and returns before PinkiePie.DianePie().
            if (adRequestInfo.interstitialAdView == null || !adRequestInfo.interstitialAdView.isLoaded())
            {
                MmfLogger.warn("PublisherAdController onAdLoaded() called before it was loaded. This should never happen.");

                return;
            }

            PinkiePie.DianePie();
        }

        /**
         * Nothing to report, as native requests are not tracked through trackAdRequested.
         */
        @Override
        public void onDestroy()
        {
            // no analytics tracking for native ads
        }
    }

    /**
     * Fills the native ImageView from a loaded custom template ad and wires clicks back to the ad.
     */
    private static class MyOnCustomTemplateAdLoadedListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener
    {
        private final ImageView imageView;

        public MyOnCustomTemplateAdLoadedListener(ImageView imageView)
        {
            this.imageView = imageView;
        }

        @Override
        public void onCustomTemplateAdLoaded(@NonNull NativeCustomTemplateAd ad)
        {
            // Only the first asset name is used for the image, the click and the impression; an ad
            // with no assets leaves the view unchanged and records no impression.
            if (ad.getAvailableAssetNames() != null && ad.getAvailableAssetNames().size() > 0)
            {
                imageView.setImageDrawable(ad.getImage(ad.getAvailableAssetNames().get(0)).getDrawable());

                imageView.setOnClickListener(new MyOnClickListener(ad));

                ad.recordImpression();
            }
        }

        private static class MyOnClickListener implements View.OnClickListener
        {
            private final NativeCustomTemplateAd ad;

            public MyOnClickListener(NativeCustomTemplateAd ad)
            {
                this.ad = ad;
            }

            @Override
            public void onClick(View v)
            {
                // Reports the click on the same first asset that supplied the image.
                ad.performClick(ad.getAvailableAssetNames().get(0));
            }
        }

    }

    /**
     * Subtracts the birth year from the current year, using time from ntpSystemTime, and takes one
     * off when the birthday has not come yet this year; e.g. born in year 2000 with a later birth
     * month than now in year 2024 gives 24 - 1 = 23. The months are compared as stored, using
     * LocalDate.getMonth() against Calendar.MONTH.
     */
    private int extractAge(LocalDate birthdate)
    {
        int ret;

        Calendar today = Calendar.getInstance(Locale.US);
        today.setTimeInMillis(ntpSystemTime.currentTimeMillis());

        ret = today.get(Calendar.YEAR) - birthdate.getYear();
        if (birthdate.getMonth() > today.get(Calendar.MONTH) ||
            ((birthdate.getMonth() == today.get(Calendar.MONTH)) && birthdate.getDayOfMonth() > today.get(Calendar.DAY_OF_MONTH)))
        {
            ret--;
        }

        return ret;
    }

    /**
     * Computes weight divided by height squared, e.g. 70 and 1.75 give 70 / 3.0625 = 22.86, which
     * maps to "d"; a null or non-positive input gives null.
     */
    private String calculateBmi(Double height, Double weight)
    {
        String ret = null;

        if (height != null && height > 0 && weight != null && weight > 0)
        {
            double bmi = weight / Math.pow(height, 2);

            ret = getBmiCode(bmi);
        }

        return ret;
    }

    /**
     * Maps a BMI to a letter using ranges that include the lower bound and exclude the upper one,
     * e.g. exactly 25 gives "e"; a negative or NaN value matches no range and gives null.
     */
    private String getBmiCode(double bmi)
    {
        String ret = null;

        if (0 <= bmi && bmi < 15)
        {
            ret = BMI_VERY_SEVERELY_UNDERWEIGHT; // a
        }
        else if (15 <= bmi && bmi < 16)
        {
            ret = BMI_SEVERELY_UNDERWEIGHT; // b
        }
        else if (16 <= bmi && bmi < 18.5)
        {
            ret = BMI_UNDERWEIGHT; // c
        }
        else if (18.5 <= bmi && bmi < 25)
        {
            ret = BMI_NORMAL; // d
        }
        else if (25 <= bmi && bmi < 30)
        {
            ret = BMI_OVERWEIGHT; // e
        }
        else if (30 <= bmi && bmi < 35)
        {
            ret = BMI_OBESE_CLASS_I; // f
        }
        else if (35 <= bmi && bmi < 40)
        {
            ret = BMI_OBESE_CLASS_II; // g
        }
        else if (40 <= bmi)
        {
            ret = BMI_OBESE_CLASS_III; // h
        }

        return ret;
    }

}
