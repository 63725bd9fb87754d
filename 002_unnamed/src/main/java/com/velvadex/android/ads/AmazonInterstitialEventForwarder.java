package com.velvadex.android.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Forwards events from the Amazon Mobile Ads SDK to the custom interstitial event interface supplied to the
 * requestInterstitialAd method of AmazonEventInterstitial.
 */
public class AmazonInterstitialEventForwarder implements AdListener {

    /**
     * The custom interstitial event interface object supplied to an implementation of a custom interstitial event
     * adapter.
     */
    private CustomEventInterstitialListener interstitialListener;

    /**
     * Constructs an interstitial event forwarder object to forward interstitial events to the custom interstitial
     * event interface supplied.
     *
     * @param interstitialListener The custom interstitial event interface to forward events to.
     */
    public AmazonInterstitialEventForwarder(CustomEventInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    /**
     * Fired when an interstitial advertisement loads successfully. Note that because interstitial advertisements are
     * full-screen, integrators should wait until onAdExpanded() is called to consider the advertisement to be
     * displayed.
     *
     * @param ad         An Ad object that contains ad data, as well as useful methods and information regarding the ad.
     * @param properties AdProperties object that encapsulate data about the loaded ad.
     */
    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
        interstitialListener.onAdLoaded();
    }

    /**
     * Fired when the ad failed to load. AdError provides further information on the failure.
     *
     * @param ad             An Ad object that contains ad data, as well as useful methods and information regarding the ad.
     * @param adError The AdError that describes the error condition.
     */
    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {
        // Amazon error codes not listed here forward no failure to the listener.
        switch (adError.getCode()) {
            case NETWORK_ERROR:
            case NETWORK_TIMEOUT:
                interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                break;
            case NO_FILL:
                interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
            case REQUEST_ERROR:
                interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case INTERNAL_ERROR:
                interstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                break;
        }
    }

    /**
     * Fired when the interstitial advertisement opens and is being displayed.
     *
     * @param ad An Ad object that contains ad data, as well as useful methods and information regarding the ad.
     */
    @Override
    public void onAdExpanded(Ad ad) {
        // The ad counts as opened when it expands, not when it loads.
        interstitialListener.onAdOpened();
    }

    /**
     * Fired when the ad collapses from an expanded state (i.e. is manually closed) and close the view.
     *
     * @param ad An Ad object that contains ad data, as well as useful methods and information regarding the ad.
     */
    @Override
    public void onAdCollapsed(Ad ad) {
        // Both collapse and dismiss report a close, so the listener may see onAdClosed more than
        // once for one ad.
        interstitialListener.onAdClosed();
    }

    /**
     * Fired when the ad collapses from an expanded state (i.e. is manually closed).
     *
     * @param ad An Ad object that contains ad data, as well as useful methods and information regarding the ad.
     */
    @Override
    public void onAdDismissed(Ad ad) {
        interstitialListener.onAdClosed();
    }
}
