/*
 * Wraps one full-screen RFMAdView and relays its events to a listener supplied by the caller. The
 * constructor builds the view, turns on hardware acceleration, marks it for interstitial use and
 * installs an internal listener on it. That internal listener logs each event at verbose level and
 * passes it on to the external listener if one is set, so setRFMInterstitialAdListener works
 * whether it is called before or after a request. Requests hide the view before loading, show()
 * displays the cached ad, and reset() destroys the view and drops both listeners.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.view.View;

import com.syrodex.util.RFMLog;

public class RFMInterstitialAd {
	private final String logTag = "RFMInterstitialAd";

	/**
	 * Completion callbacks keyed by app id; setOnCompleteListener hands them straight to the view
	 * rather than keeping them in this class.
	 */
	interface RFMInterstitialAdOnCompleteListener {
		void onAdStarted(String adAPPId);
		void onAdPlaybackError(String adAPPId, String message);
		void onAdClosed(String adAPPId);
		void onAdCompleted(String adAPPId, String message);
	}

	private RFMAdView adView;
	/**
	 * External listener set by the caller; while it is null, events are only logged.
	 */
	private RFMInterstitialAdViewListener listener;
	/**
	 * The listener actually registered on the view; it stays in place while the external listener
	 * can be swapped underneath it.
	 */
	private RFMInterstitialAdViewListener internalListener;

	public RFMInterstitialAd(Context context) {

		if(adView == null) {
			this.adView = new RFMAdView(context);
			adView.enableHWAcceleration(true);
			adView.setFullScreenForInterstitial(true);
		}

		attachAdViewListener();
	}

	private void attachAdViewListener() {
		// Each callback logs and then forwards its arguments unchanged; dismissal is the only one
		// that also changes the view.
		this.internalListener = new RFMInterstitialAdViewListener() {
			@Override
			public void onInterstitialAdWillDismiss(RFMAdView rfmAdView) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Interstitial will dismiss");
				}
				if(listener != null) {
					listener.onInterstitialAdWillDismiss(rfmAdView);
				}
			}
			@Override
			public void onInterstitialAdDismissed(RFMAdView rfmAdView) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Interstitial ad dismissed");
				}
				// Hides the view before the caller hears of the dismissal.
				if(adView != null) {
					adView.setVisibility(View.GONE);
				}
				if(listener != null) {
					listener.onInterstitialAdDismissed(rfmAdView);
				}
			}

			// State-change events are neither logged nor forwarded.
			@Override
			public void onAdStateChangeEvent(RFMAdView adView,RFMAdViewListener.RFMAdViewEvent adViewEvent) {
			}

			@Override
			public void onAdResized(RFMAdView rfmAdView, int width, int height) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Resized");
				}
				if(listener != null) {
					listener.onAdResized(rfmAdView, width, height);
				}
			}
			@Override
			public void onAdRequested(RFMAdView rfmAdView, String requestString, boolean override) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Requesting Url:" + requestString);
				}
				if(listener != null) {
					listener.onAdRequested(rfmAdView, requestString, override);
				}
			}
			@Override
			public void onAdReceived(RFMAdView rfmAdView) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Received");
				}
				if(listener != null) {
					listener.onAdReceived(rfmAdView);
				}
			}

			@Override
			public void onAdFailed(RFMAdView rfmAdView) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Failed");
				}
				if(listener != null) {
					listener.onAdFailed(rfmAdView);
				}
			}
			@Override
			public void didDisplayAd(RFMAdView rfmAdView) {
				if(RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Into didDisplayAd");
				}
				if(listener != null) {
					listener.didDisplayAd(rfmAdView);
				}
			}
            @Override
            public void didFailedToDisplayAd(RFMAdView rfmAdView, String reason) {
                if(RFMLog.canLogVerbose()) {
                    RFMLog.v(logTag, "FullScreen Interstitial", "RFM Ad: Failed to display Ad");
                }
                if(listener != null) {
                    listener.didFailedToDisplayAd(rfmAdView, reason);
                }
            }

		};

		this.adView.setRFMAdViewListener(internalListener);
	}

	void setOnCompleteListener(RFMInterstitialAdOnCompleteListener listener) {
		adView.setRFMInterstitialAdOnCompleteListener(listener);
	}

	public boolean requestCachedRFMAd(RFMAdRequest request) {
		if(adView == null) {
			return false;
		}
		// Hides the view until a later show() call displays the cached ad.
		adView.setVisibility(View.GONE);

		return adView.requestCachedRFMAd(request);
	}

	public boolean requestRFMAd(RFMAdRequest request) {
		if(adView == null) {
			return false;
		}

		adView.setVisibility(View.GONE);
		return adView.requestRFMAd(request);
	}

	/**
	 * After this, events from the view are no longer forwarded because the external listener is
	 * null, so a caller reusing the object must set a listener again.
	 */
	public void reset() {
		if(adView != null) {
			adView.rfmAdViewDestroy();
		}
		this.listener = null;
		this.internalListener = null;
	}
	/**
	 * <p>Register the Interstitial Ad listener.</p>
	 */
	public void setRFMInterstitialAdListener(RFMInterstitialAdViewListener rfmAdViewListener){
		this.listener = rfmAdViewListener;
	}

	/**
	 * <p>Show the cached RFM Interstitial Ad full screen.</p>
	 */
	public boolean show() {
		if (adView == null) {
			return false;
		}
		// An exception while showing the cached ad is logged at debug level and reported as false
		// instead of propagating.
		try {
			return adView.showCachedAd();
		}catch (Exception e){
			if(RFMLog.canLogDebug()){
				RFMLog.d(logTag, "adRequestStatus", "Failed to display Interstitial Ad");
			}
		}
		return false;
	}
}
