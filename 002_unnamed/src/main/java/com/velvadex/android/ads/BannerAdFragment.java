/*
 * Shows a banner ad in `bannerAdLayout` and, when configured, a one-off interstitial, using ad
 * placements passed in through fragment arguments or restored from saved state. On resume it
 * requests the interstitial if a placement is pending, otherwise a banner. Each banner loads into
 * `nextAdView` and is swapped into `currentAdView` only if it is still the latest request for the
 * current placement; `RefreshHandler` then schedules further banner requests. In page-view mode a
 * background task logs the view first and decides whether the interstitial is shown, and no
 * request is made until it finishes. An app event named campaign_id opens an email confirmation
 * dialog.
 */
package com.velvadex.android.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PageViewManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeEvent;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Implements AppEventListener so that both banner and interstitial ads deliver their app events to
 * onAppEvent.
 */
public class BannerAdFragment extends BaseFragment implements AppEventListener
{
    /**
     * Null makes requestBannerAd hide the fragment instead of requesting an ad.
     */
    private AdsPlacement bannerAdsPlacement;
    /**
     * Cleared right after a request is sent, so each placement yields at most one interstitial
     * request.
     */
    private AdsPlacement interstitialAdsPlacement;
    /**
     * The banner view currently in the layout; it is paused and resumed with the fragment.
     */
    private PublisherAdView currentAdView;
    /**
     * The banner view whose request is in flight; a loaded ad is kept only if its view is still
     * this one.
     */
    private PublisherAdView nextAdView;
    private PublisherInterstitialAd interstitial;
    private RefreshHandler refreshHandler;
    /**
     * When true, a failed interstitial load triggers one banner request instead.
     */
    private boolean useBannerAsFallback;
    /**
     * Static, so it is shared by every instance; it is set by onAppEvent and cleared once the
     * dialog is shown.
     */
    private static String emailCampaignId;
    private String pageViewKey;
    private boolean firstPageView;

    private int maxPageViews;

    /**
     * While true, makeOnResumeAdRequest does nothing, so no ad is requested before the page-view
     * check decides.
     */
    private boolean waitForInterstitialCheck;
    private WorkoutInfo workoutInfo;

    /**
     * These three fields are filled by the generated inject adapter's injectMembers.
     */
    @Inject
    PremiumManager premiumManager;
    @Inject
    PageViewManager pageViewManager;
    @Inject
    PublisherAdController publisherAdController;

    private ViewGroup bannerAdLayout;



    public static BannerAdFragment newInstance(final AdsPlacement bannerAdsPlacement,
                                               final AdsPlacement interstitialAdsPlacement)
    {
        final BannerAdFragment frag = new BannerAdFragment();
        final Bundle args = createArgs(bannerAdsPlacement, interstitialAdsPlacement, null);
        frag.setArguments(args);
        return frag;
    }

    public static BannerAdFragment newInstance(final AdsPlacement bannerAdsPlacement,
                                               final AdsPlacement interstitialAdsPlacement,
                                               final WorkoutInfo workoutInfo)
    {
        final BannerAdFragment frag = new BannerAdFragment();
        final Bundle args = createArgs(bannerAdsPlacement, interstitialAdsPlacement, workoutInfo);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Page-view mode: the interstitial placement comes first here, unlike the other factories.
     */
    public static BannerAdFragment newInstance(AdsPlacement interstitialPlacement,
                                               AdsPlacement bannerFallback,
                                               String pageViewKey,
                                               int maxPageViews,
                                               boolean isFirstPageview,
                                               WorkoutInfo workoutInfo)
    {
        BannerAdFragment frag = new BannerAdFragment();
        Bundle args = createArgs(interstitialPlacement, bannerFallback, pageViewKey,
                maxPageViews, isFirstPageview, workoutInfo);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Leaves pageViewKey unset, so onCreateSafe skips the page-view check, and useBannerFallback
     * reads back as false.
     */
    static Bundle createArgs(final AdsPlacement bannerAdsPlacement,
                             final AdsPlacement interstitialAdsPlacement,
                             final WorkoutInfo workoutInfo)
    {
        final Bundle args = new Bundle(2);
        args.putSerializable("bannerAdPlacement", bannerAdsPlacement);
        args.putSerializable("interstitialAdPlacement", interstitialAdsPlacement);
        args.putSerializable("workoutInfo", workoutInfo);
        return args;
    }

    /**
     * useBannerFallback is true exactly when a fallback banner placement is given.
     */
    static Bundle createArgs(AdsPlacement interstitialPlacement,
                             AdsPlacement bannerFallback,
                             String pageViewKey,
                             int maxPageViews,
                             boolean firstPageView,
                             WorkoutInfo workoutInfo)
    {
        final Bundle args = new Bundle(6);
        args.putSerializable("interstitialAdPlacement", interstitialPlacement);
        args.putSerializable("bannerAdPlacement", bannerFallback);
        args.putBoolean("useBannerFallback", bannerFallback != null);
        args.putString("pageViewKey", pageViewKey);
        args.putInt("maxViewCount", maxPageViews);
        args.putBoolean("firstPageView", firstPageView);
        args.putSerializable("workoutInfo", workoutInfo);
        return args;
    }

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        // A new handler is made on each create; onDestroySafe nulls it, and startRefreshTimer
        // checks for that.
        refreshHandler = new RefreshHandler(this);

        // Saved state takes precedence over arguments; both are read with the same keys.
        if (savedInstanceState == null)
        {
            // creating fragment for the first time
            Bundle args = getArguments();
            bannerAdsPlacement = (AdsPlacement) args.getSerializable("bannerAdPlacement");
            interstitialAdsPlacement = (AdsPlacement) args.getSerializable("interstitialAdPlacement");
            useBannerAsFallback = args.getBoolean("useBannerFallback");
            pageViewKey = args.getString("pageViewKey");
            maxPageViews = args.getInt("maxViewCount");
            firstPageView = args.getBoolean("firstPageView");
            workoutInfo = (WorkoutInfo) args.getSerializable("workoutInfo");
        } else
        {
            // restoring fragment after rotation, etc.
            bannerAdsPlacement = (AdsPlacement) savedInstanceState.getSerializable("bannerAdPlacement");
            interstitialAdsPlacement = (AdsPlacement) savedInstanceState.getSerializable("interstitialAdPlacement");
            useBannerAsFallback = savedInstanceState.getBoolean("useBannerFallback");
            pageViewKey = savedInstanceState.getString("pageViewKey");
            maxPageViews = savedInstanceState.getInt("maxViewCount");
            firstPageView = savedInstanceState.getBoolean("firstPageView");
            workoutInfo = (WorkoutInfo) savedInstanceState.getSerializable("workoutInfo");
        }

        // Example: after a rotation the saved firstPageView is already false, so this call clears
        // the interstitial and fallback, and the interstitial is not shown twice. No request
        // happens here because the fragment is not yet resumed; onResumeSafe makes it.
        if (!TextUtils.isEmpty(pageViewKey))
        {
            updateInterstitialAdsPlacement(interstitialAdsPlacement,
                    bannerAdsPlacement,
                    pageViewKey,
                    maxPageViews,
                    firstPageView,
                    workoutInfo);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.banner_ad_fragment, container, false);
        bannerAdLayout = (ViewGroup) view.findViewById(R.id.bannerAdLayout);

        return view;
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        // Keys must match those read in onCreateSafe.
        outState.putSerializable("bannerAdPlacement", bannerAdsPlacement);
        outState.putSerializable("interstitialAdPlacement", interstitialAdsPlacement);
        outState.putBoolean("useBannerFallback", useBannerAsFallback);
        outState.putString("pageViewKey", pageViewKey);
        outState.putInt("maxViewCount", maxPageViews);
        outState.putBoolean("firstPageView", firstPageView);
        outState.putSerializable("workoutInfo", workoutInfo);
    }

    @Override
    public void onStartSafe()
    {
        // Registered only between start and stop, so premium upgrades are received only while
        // started.
        eventBus.register(this);
    }

    @Override
    public void onResumeSafe()
    {
        if (currentAdView != null)
        {
            currentAdView.resume();
        }

        // Shows a campaign confirmation that arrived while the fragment was not resumed.
        if (emailCampaignId != null)
        {
            showEmailAdConfirmation();
        }
        makeOnResumeAdRequest();
    }

    /**
     * The interstitial has priority; a banner is requested directly only when no interstitial is
     * pending. When the page-view task finishes it calls this again.
     */
    private void makeOnResumeAdRequest()
    {
        if (!waitForInterstitialCheck)
        {
            if (interstitialAdsPlacement != null)
            {
                requestInterstitialAd();
            } else
            {
                requestBannerAd();
            }
        }
    }

    @Override
    public void onPauseSafe()
    {
        // Drops any pending refresh (message 1) so no banner is requested while paused; resuming
        // requests one anew.
        refreshHandler.removeMessages(1);

        if (currentAdView != null)
        {
            currentAdView.pause();
        }
    }

    @Override
    public void onStopSafe()
    {
        eventBus.unregister(this);
    }

    @Override
    public void onDestroySafe()
    {
        // With the handler gone, startRefreshTimer schedules nothing more.
        refreshHandler = null;

        // Destroys any in-flight banner; because nextAdView no longer matches it, its listener
        // discards it if it still loads.
        if (nextAdView != null)
        {
            nextAdView.destroy();
            nextAdView = null;
        }

        if (currentAdView != null)
        {
            currentAdView.destroy();
        }
    }

    /**
     * Re-runs requestBannerAd, which checks premiumManager.showAds() again and hides the fragment
     * if ads are no longer allowed.
     */
    @Subscribe
    public void onPremiumUpgrade(PremiumUpgradeEvent event)
    {
        requestBannerAd();
    }

    /**
     * A banner still loading for the old placement is then ignored by its listener, since its
     * placement no longer matches.
     */
    public void updateBannerAdsPlacement(final AdsPlacement adsPlacement)
    {
        bannerAdsPlacement = adsPlacement;
        if (isResumed())
        {
            requestBannerAd();
        }
    }

    /**
     * When not resumed, the request waits for onResumeSafe.
     */
    public void updateInterstitialAdsPlacement(final AdsPlacement adsPlacement,
                                               final WorkoutInfo workoutInfo)
    {
        interstitialAdsPlacement = adsPlacement;
        this.workoutInfo = workoutInfo;
        if (isResumed())
        {
            requestInterstitialAd();
        }
    }

    /**
     * Sets up page-view mode. Example: firstPageView true clears the flag, blocks resume requests
     * and starts the check task with the interstitial placement; any other call drops the
     * interstitial and its fallback, leaving only the banner.
     */
    public void updateInterstitialAdsPlacement(AdsPlacement interstitialPlacement,
                                               AdsPlacement bannerFallback,
                                               String pageViewKey,
                                               int maxPageViews,
                                               boolean firstPageView,
                                               WorkoutInfo workoutInfo)
    {
        bannerAdsPlacement = bannerFallback;
        this.workoutInfo = workoutInfo;
        this.pageViewKey = pageViewKey;
        this.maxPageViews = maxPageViews;
        if (firstPageView)
        {
            this.firstPageView = false;
            waitForInterstitialCheck = true;
            new FirstTimeVariableInterstitialCheckTask(interstitialPlacement).execute();
            return;
        }

        interstitialAdsPlacement = null;
        useBannerAsFallback = false;
        if (isResumed())
        {
            makeOnResumeAdRequest();
        }
    }

    public void setWorkoutInfo(WorkoutInfo workoutInfo)
    {
        this.workoutInfo = workoutInfo;
    }

    /**
     * Each call makes a fresh view as nextAdView, superseding any earlier in-flight one. The else
     * branch hides the fragment with commitAllowingStateLoss, so it can still run after state has
     * been saved.
     */
    public void requestBannerAd()
    {
        if (bannerAdsPlacement != null && premiumManager.showAds())
        {
            MyBannerAdListener listener = new MyBannerAdListener(bannerAdsPlacement);
            nextAdView = new PublisherAdView(getContext());
            // The listener keeps its own view so that on load it can tell whether a newer request
            // has replaced it.
            listener.adView = nextAdView;
            nextAdView.setAppEventListener(this);
            publisherAdController.requestBannerAd(nextAdView, bannerAdsPlacement, listener, workoutInfo);
        } else
        {
            FragmentManager fragmentManager = getFragmentManager();
            if (!isHidden() && fragmentManager != null)
            {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slideup, R.anim.slidedown)
                        .hide(this)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Needs an attached activity. On the else path interstitial is nulled, so a listener from an
     * earlier request will not show its ad.
     */
    public void requestInterstitialAd()
    {
        if (interstitialAdsPlacement != null && premiumManager.showAds() && getActivity() != null)
        {
            interstitial = new PublisherInterstitialAd(getActivity());
            interstitial.setAppEventListener(this);
            publisherAdController.requestInterstitialAd(interstitial, interstitialAdsPlacement, new MyInterstitialAdListener(), workoutInfo);
            interstitialAdsPlacement = null;
        } else
        {
            interstitial = null;
        }
    }

    /**
     * Removing the old message first keeps at most one refresh pending; only resumed, live
     * fragments schedule one.
     */
    private void startRefreshTimer(int delayDuration)
    {
        if (refreshHandler != null && isResumed())
        {
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, delayDuration);
        }
    }

    /**
     * The static id is cleared after showing, so each campaign id shows the dialog once.
     */
    private void showEmailAdConfirmation()
    {
        if (emailCampaignId != null)
        {
            EmailAdConfirmationDialog.newInstance(emailCampaignId).show(getFragmentManager(), "emailConfirmation");
            emailCampaignId = null;
        }
    }

    private class MyInterstitialAdListener extends AdListener
    {
        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            // Nulling the banner placement makes pending banner loads abort and later banner
            // requests hide the fragment while the interstitial shows.
            if (interstitial != null && isAdded())
            {
                bannerAdsPlacement = null;
                interstitial.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            //if fallback to banner is required AND we are still alive and kicking request the banner
            if (useBannerAsFallback)
            {
                useBannerAsFallback = false;
                interstitialAdsPlacement = null;
                if (isAdded())
                {
                    requestBannerAd();
                }
            }
        }
    }

    private class MyBannerAdListener extends AdListener
    {
        /**
         * The placement that was current when the request was made, compared against
         * bannerAdsPlacement on load.
         */
        private AdsPlacement nextPlacement;
        private PublisherAdView adView;

        public MyBannerAdListener(AdsPlacement nextPlacement)
        {
            this.nextPlacement = nextPlacement;
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();

            // A view replaced by a newer request, or left after destroy, is discarded
            if (adView != nextAdView)
            {
                adView.destroy();
                return;
            }

            // If placement has been changed since adview requested, ignore ad loaded
            if (bannerAdsPlacement != nextPlacement)
            {
                MmfLogger.debug("BannerAdFragment placement changed. aborted. " + bannerAdsPlacement);
                return;
            }

            MmfLogger.debug("BannerAdFragment loaded. " + bannerAdsPlacement);

            // The old view is removed and destroyed before the new one is added, so the layout
            // holds one ad view.
            if (currentAdView != null)
            {
                bannerAdLayout.removeView(currentAdView);
                currentAdView.destroy();
            }

            currentAdView = adView;
            nextAdView = null;
            bannerAdLayout.addView(currentAdView);

            // Re-shows a fragment that requestBannerAd hid earlier.
            if (isHidden())
            {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slideup, R.anim.slidedown)
                        .show(BannerAdFragment.this)
                        .commitAllowingStateLoss();
            }

            // Auto-refresh placements request a new banner 30 seconds after each load.
            if (nextPlacement.isAutoRefresh())
            {
                startRefreshTimer(30000);
            }
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();
            // The ad opening is tracked as a banner click under the placement name.
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.MEDIA, "Ad Banner Clicked", nextPlacement.getName(), BannerAdFragment.class.getName());
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            super.onAdFailedToLoad(errorCode);

            // Example: no fill retries after 3000 ms and any other error after 10000 ms; both go
            // through startRefreshTimer, so they retry only while resumed.
            if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
            {
                MmfLogger.debug("BannerAdFragment no fill. retry scheduled.");
                startRefreshTimer(3000);
            } else
            {
                MmfLogger.debug("BannerAdFragment failed. " + bannerAdsPlacement + " reason: " + convertErrorCode(errorCode));
                startRefreshTimer(10000);
            }
        }

        /**
         * Used only for the debug log; unlisted codes are reported with their number.
         */
        private String convertErrorCode(int errorCode)
        {
            switch (errorCode)
            {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    return "ERROR_CODE_INTERNAL_ERROR";
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    return "ERROR_CODE_INVALID_REQUEST";
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    return "ERROR_CODE_NETWORK_ERROR";
                case AdRequest.ERROR_CODE_NO_FILL:
                    return "ERROR_CODE_NO_FILL";
                default:
                    return "Unknown code:" + errorCode;
            }
        }
    }

    /**
     * Runs logPageView off the main thread; onPostExecute then sets the interstitial state and
     * releases the waitForInterstitialCheck block.
     */
    private class FirstTimeVariableInterstitialCheckTask extends ExecutorTask<Void, Void, Boolean>
    {
        public AdsPlacement interstitialPlacement;

        public FirstTimeVariableInterstitialCheckTask(AdsPlacement interstitialPlacement)
        {
            this.interstitialPlacement = interstitialPlacement;
        }

        @Override
        protected Boolean onExecute(Void... params)
        {
            // The boolean result alone decides whether the interstitial is shown on this view.
            return pageViewManager.logPageView(pageViewKey, maxPageViews);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // True: interstitial with banner fallback. False: no interstitial, so
            // makeOnResumeAdRequest requests the banner directly.
            if (result)
            {
                interstitialAdsPlacement = interstitialPlacement;
                useBannerAsFallback = true;
            } else
            {
                interstitialAdsPlacement = null;
                useBannerAsFallback = false;
            }
            // When not resumed, the next onResumeSafe makes the request.
            waitForInterstitialCheck = false;
            if (isResumed())
            {
                makeOnResumeAdRequest();
            }
        }
    }


    /**
     * Static with a weak reference, so a queued delayed message does not keep the fragment
     * reachable.
     */
    private static class RefreshHandler extends Handler
    {
        private WeakReference<BannerAdFragment> parent;

        public RefreshHandler(BannerAdFragment parent)
        {
            this.parent = new WeakReference<>(parent);
        }

        @Override
        public void handleMessage(Message msg)
        {
            BannerAdFragment p = parent.get();
            // Refreshes only while attached and visible, so a hidden fragment stops refreshing.
            if (p != null && p.isAdded() && p.isVisible())
            {
                p.requestBannerAd();
            }
        }
    }

    /**
     * Other event names are ignored. A campaign id that arrives while not resumed is kept in the
     * static field and shown by onResumeSafe.
     */
    @Override
    public void onAppEvent(String name, String info)
    {
        if ("campaign_id".equals(name))
        {
            emailCampaignId = info;
            if (isResumed())
            {
                showEmailAdConfirmation();
            }
        }
    }
}
