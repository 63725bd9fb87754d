/*
 * Supplies app-wide configuration by reading brand names, service keys, URLs, store SKUs and flags
 * from the Android resources of the injected application, alongside build metadata returned as
 * fixed constants. Every resource-backed getter goes through the injected application field, so
 * those getters work only after injection has filled it. getAppType derives the product flavor
 * from the brand resource and caches it. getBuildInfo combines the version and build getters into
 * one display string.
 */
package com.velvadex.android.config;

import com.velvadex.android.R;
import com.velvadex.core.di.scope.ForApplication;

import java.util.Locale;

import javax.inject.Inject;

@ForApplication
public class AppConfig {

   public static final String MASTER_BRANCH_BUILD_LABEL = "master";

    /**
     * Filled by field injection after the constructor runs, so it is null until then.
     */
    @Inject
    @ForApplication
    BaseApplication applicationContext;

    /**
     * Cache for getAppType; it stays null until a brand matches.
     */
    private AppType appType;

    /**
     * Each constant holds a lowercase flavor name that getAppType matches against the brand
     * resource.
     */
    public enum AppType {
        FITNESS("fitness"),
        HIKE("hike"),
        RIDE("ride"),
        RUN("run"),
        WALK("walk");

        private String type;

        AppType(String type){
            this.type = type;
        }

        /**
         * Exact, case-sensitive comparison; getAppType lowercases the brand before calling this.
         */
        protected boolean isType(String type){
            return this.type.equals(type);
        }

        /** The flavor's name ("run", "walk" ...), which AppFlavorProvider sends as the app flavor. */
        public String getType() {
            return type;
        }
    }

    /**
     * Resolved lazily and cached: a brand of "Run" lowercases to "run" and selects RUN. An
     * unmatched brand leaves the cache null, so every later call repeats the search and throws
     * again.
     */
    public AppType getAppType(){
        if(appType == null){

            // Locale.US keeps lowercasing independent of the device locale, whose rules can change
            // letters such as "I".
            String brandName = getBrandName().toLowerCase(Locale.US);
            for(AppType type : AppType.values()){
                if(type.isType(brandName)){
                    appType = type;
                    break;
                }
            }

            if(appType == null){
                throw new IllegalStateException("unknown app type");
            }
        }

        return appType;
    }

    /**
     * Empty because the application field is injected afterwards rather than passed in.
     */
    @Inject
    public AppConfig() {

    }

    public String getAdAppName() {
        return applicationContext.getResources().getString(R.string.adAppName);
    }

    public String getAmplitudeKey() {
        return applicationContext.getResources().getString(R.string.amplitudeApiKey);
    }

    /**
     * The production project's key, or the development project's when the app talks to another
     * environment.
     */
    public String getAmplitudeKey(boolean production) {
        return production ? getAmplitudeKey() : applicationContext.getResources().getString(R.string.amplitudeApiKeyDevelopment);
    }

    public String getAppsFlyerDevKey() {
        return applicationContext.getResources().getString(R.string.appsFlyerDevKey);
    }

    public String getComscorePublisherId() {
        return applicationContext.getResources().getString(R.string.comscorePublisherId);
    }

    public String getAppName() {
        return applicationContext.getResources().getString(R.string.app_name);
    }

    public String getBrandLink() {
        return "www." + applicationContext.getResources().getString(R.string.site);
    }

    public String getBrandName() {
        return applicationContext.getResources().getString(R.string.brand);
    }

    public String getBrandShortUrl() {
        return applicationContext.getResources().getString(R.string.shortUrl);
    }
    
    /**
     * Build metadata from here through getBuildType is hard-coded and does not come from
     * resources.
     */
    public String getBuildBranch() {
        return "HEAD";
    }
    
    public String getBuildDate() {
        return "2023-01-05T19:10:34+0000";
    }

    public String getBuildHash() {
        return "35731b2567";
    }

    /**
     * Gives three lines, e.g. "Name 1.0 (5)", then "release - label - hash", then the build date.
     */
    public String getBuildInfo() {
        return getAppName() + " " + getVersionName() + " (" + getVersionCode()  + ")" +
                "\n" + getBuildType() + " - " + getBuildLabel() + " - " + getBuildHash() +
                "\n" + getBuildDate();
    }

    public String getBuildLabel() {
        return "master_3573";
    }
    
    public String getBuildType() {
        return "release";
    }

    public String getConsumerKey() {
        return applicationContext.getResources().getString(R.string.consumerKey);
    }

    public boolean isDebug() {
        return false;
    }

    public String getFileProviderKey() {
        return "com.milenex.android2.fileprovider";
    }

    public String getFullSiteUrl() {
        return "https://www." + applicationContext.getResources().getString(R.string.site);
    }

    public String getGoogleIabKey() {
        return applicationContext.getResources().getString(R.string.googleIabKey);
    }

    /**
     * Read as an integer resource whose name gives the size in bytes.
     */
    public int getLogSize() {
        return applicationContext.getResources().getInteger(R.integer.log_size_in_bytes);
    }

    /**
     * A monthly SKU is the shared prefix followed by the monthly free-trial suffix resource.
     */
    public String getMvpFreeTrialMonthlySku() {
        return getMvpSkuPrefix() + applicationContext.getResources().getString(R.string.mvpMonthFreeTrialSku);
    }

    public String getMvpFreeTrialYearlySku() {
        String currentSku = getMvpSkuPrefix() + applicationContext.getResources().getString(R.string.mvpYearFreeTrialSku);
        // Only an app whose lowercased name equals this one gets "2" appended to its yearly SKU.
        boolean isMapMyWalk = getAppName().toLowerCase(Locale.US).equals("mapmywalk");
        if (isMapMyWalk) {
            currentSku += "2";
        }
        return currentSku;
    }

    public String getMvpSkuPrefix() {
        return applicationContext.getResources().getString(R.string.mvpSkuPrefix);
    }

    public String getPasswordResetUrl() {
        // The resource acts as a format string, and the site resource fills its placeholder.
        return applicationContext.getResources().getString(R.string.passwordResetUrl, getSiteUrl());
    }

    public String getPlayStoreUriOrUrl(String appName, boolean playStoreInstalled) {
        // An installed store app gets the store URI resource, otherwise the web URL resource.
        if (playStoreInstalled) {
            return applicationContext.getResources().getString(R.string.play_store_uri);
        } else {
            return applicationContext.getResources().getString(R.string.play_store_url);
        }
    }

    public String getProductName() {
        return applicationContext.getResources().getString(R.string.product_name);
    }

    public String getSiteUrl() {
        return applicationContext.getResources().getString(R.string.site);
    }

    public String getSupportEmailAddress() {
        return applicationContext.getResources().getString(R.string.supportEmailAddress);
    }

    public int getVersionCode() {
        return 23010001;
    }

    public String getVersionName() {
        return "23.1.0";
    }

    public String getVersionStatusUrl() {
        return applicationContext.getResources().getString(R.string.versionStatusUrl);
    }

    /**
     * The beta, MVP and release flags come from boolean resources, unlike isDebug, which is fixed
     * to false.
     */
    public boolean isBeta() {
        return applicationContext.getResources().getBoolean(R.bool.beta);
    }

    public boolean isMvpEnabled() {
        return applicationContext.getResources().getBoolean(R.bool.mvpEnabled);
    }

    public boolean isRelease() {
        return applicationContext.getResources().getBoolean(R.bool.release);
    }

}
