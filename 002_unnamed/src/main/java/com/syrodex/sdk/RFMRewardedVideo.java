/*
 * Static registry of rewarded-video ads keyed by RFM app id, each backed by an RFMInterstitialAd.
 * requestAd creates or resets the entry for the request's app id, wires load results to the given
 * LoadRewardedVideoListener and playback events to the shared showListener, and then starts a
 * cached request. show stores its listener as that shared showListener before doing anything else,
 * so playback callbacks from every stored ad go to the most recent show caller. destroyAll drops
 * the map, and the next requestAd rebuilds it.
 */
package com.syrodex.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.PinkiePie;
import com.syrodex.util.RFMLog;

import java.util.HashMap;

public class RFMRewardedVideo {
    public interface LoadRewardedVideoListener {
        void onRewardedVideoAdLoadSuccess(String rfmAppId);
        void onRewardedVideoAdLoadFailure(String rfmAppId, String message);
    }

    public interface ShowRewardedVideoListener {
        void onRewardedVideoAdStarted(String rfmAppId);
        void onRewardedVideoAdPlaybackError(String rfmAppId, String message);
        void onRewardedVideoAdClosed(String rfmAppId);
        void onRewardedVideoAdCompleted(String rfmAppId, String message);
    }

    /**
     * destroyAll sets this to null, so each other method checks it before use.
     */
    private static HashMap<String, RFMInterstitialAd> interstitialAds = new HashMap<>();
    /**
     * One listener for all app ids, replaced on every show call.
     */
    private static ShowRewardedVideoListener showListener = null;

    /**
     * Resets the ad but leaves it in the map, so a later requestAd for the same id finds it,
     * resets it again and reuses it.
     */
    public static void destroy(@NonNull String rfmAppId) {
        if (interstitialAds == null) {
            return;
        }
        RFMInterstitialAd iAd = interstitialAds.get(rfmAppId);
        if (iAd != null) {
            iAd.reset();
        }
    }

    public static void destroyAll() {
        showListener = null;
        if (interstitialAds != null) {
            interstitialAds.clear();
            interstitialAds = null;
        }
    }

    public static boolean requestAd(
            @NonNull Context context,
            @NonNull final RFMAdRequest request,
            @NonNull final LoadRewardedVideoListener loadListener) {
        if (interstitialAds == null) {
            interstitialAds = new HashMap<>();
        }
        // A repeat request for the same app id reuses the existing wrapper after a reset instead
        // of building a new view.
        RFMInterstitialAd iAd = interstitialAds.get(request.getRFMAppId());
        if (iAd != null) {
            iAd.reset();
        } else {
            iAd = new RFMInterstitialAd(context);
        }
        // The put is needed for new wrappers; for a reused one it rewrites the same entry.
        interstitialAds.put(request.getRFMAppId(), iAd);
        // Only the received and failed events matter for loading. The app id is read back from the
        // view's own request, and a failure passes an empty message.
        iAd.setRFMInterstitialAdListener(new RFMInterstitialAdViewListener() {
            @Override
            public void onInterstitialAdWillDismiss(RFMAdView rfmAdView) {

            }

            @Override
            public void onInterstitialAdDismissed(RFMAdView rfmAdView) {

            }

            @Override
            public void onAdStateChangeEvent(RFMAdView rfmAdView, RFMAdViewListener.RFMAdViewEvent rfmAdViewEvent) {

            }

            @Override
            public void onAdResized(RFMAdView rfmAdView, int width, int height) {

            }

            @Override
            public void onAdRequested(RFMAdView rfmAdView, String requestString, boolean override) {
            }

            @Override
            public void onAdReceived(RFMAdView rfmAdView) {
                if (loadListener != null) {
                    loadListener.onRewardedVideoAdLoadSuccess(rfmAdView.getAdRequest().getRFMAppId());
                }
            }

            @Override
            public void onAdFailed(RFMAdView rfmAdView) {
                if (loadListener != null) {
                    loadListener.onRewardedVideoAdLoadFailure(rfmAdView.getAdRequest().getRFMAppId(), "");
                }
            }

            @Override
            public void didDisplayAd(RFMAdView rfmAdView) {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v("RFMRewardedVideo", "RFMRewardedVideo", "RFM Ad: Into didDisplayAd");
                }
            }

            @Override
            public void didFailedToDisplayAd(RFMAdView rfmAdView, String s) {

            }
        });
        // Reads the static showListener when each event fires, so events reach whoever called show
        // most recently, or nobody if show has not run or destroyAll cleared it.
        iAd.setOnCompleteListener(new RFMInterstitialAd.RFMInterstitialAdOnCompleteListener() {
            @Override
            public void onAdStarted(String appId) {
                if (showListener != null) {
                    showListener.onRewardedVideoAdStarted(appId);
                }
            }

            @Override
            public void onAdPlaybackError(String appId, String message) {
                if (showListener != null) {
                    showListener.onRewardedVideoAdPlaybackError(appId, message);
                }
            }

            @Override
            public void onAdClosed(String appId) {
                if (showListener != null) {
                    showListener.onRewardedVideoAdClosed(appId);
                }
            }

            @Override
            public void onAdCompleted(String appId, String message) {
                if (showListener != null) {
                    showListener.onRewardedVideoAdCompleted(appId, message);
                }
            }
        });

        // The request's boolean result is ignored; this method returns true once the request is
        // issued, and load results arrive only through loadListener.
        iAd.requestCachedRFMAd(request);

        return true;
    }

    public static boolean show(@NonNull String rfmAppId, @NonNull ShowRewardedVideoListener listener) {
        showListener = listener;
        // After destroyAll, with no request made since, this returns false without invoking the
        // listener.
        if (interstitialAds == null) {
            return false;
        }
        boolean isShown = false;
        RFMInterstitialAd iAd = interstitialAds.get(rfmAppId);
        if (iAd != null) {
            // isShown comes solely from PinkiePie.DianePieNull(); the stored iAd is not otherwise
            // used here.
            isShown = PinkiePie.DianePieNull();
        } else {
            // With no stored ad, the listener gets this error and then, because isShown stays
            // false, the invalid-state error as well.
            showListener.onRewardedVideoAdPlaybackError(rfmAppId, "RFM Ad request missing");
        }
        if (!isShown) {
            showListener.onRewardedVideoAdPlaybackError(rfmAppId, "RFM Ad has invalid state");
        }
        return isShown;
    }
}
