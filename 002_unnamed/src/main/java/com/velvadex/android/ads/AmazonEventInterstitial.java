package com.velvadex.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * This class handles loading and displaying an interstitial advertisement from the Amazon Mobile Ads SDK. It also
 * handles invoking callbacks on the custom event listener for qualifying ad request events.
 */
public class AmazonEventInterstitial implements CustomEventInterstitial {

    /**
     * The interstitial advertisement displayed by an instance of this adapter.
     */
    private InterstitialAd amazonInterstitialAd;

    /**
     * Requests an interstitial ad from the Amazon Mobile Ads SDK. Connect this to the interstitial advertisement
     * system of the mediating AdMob SDK.
     */
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        // The cast requires the mediation SDK to pass an Activity as the context.
        amazonInterstitialAd = new InterstitialAd((Activity) context);
        amazonInterstitialAd.setListener(new AmazonInterstitialEventForwarder(listener));
        amazonInterstitialAd.loadAd(createAdTargetingOptions(mediationAdRequest, customEventExtras));
    }

    /**
     * Displays the interstitial ad.
     */
    @Override
    public void showInterstitial() {
        // Valid only after requestInterstitialAd has created the ad.
        amazonInterstitialAd.showAd();
    }

    /**
     * Implement this if there are special considerations for when the custom event is destroyed.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Implement this if there are special considerations for when the application is paused (typically under
     * MediationInterstitialAdapter.onPause).
     */
    @Override
    public void onPause() {
    }

    /**
     * Implement this if there are special considerations for when the application is resumed (typically under
     * MediationInterstitialAdapter.onResume).
     */
    @Override
    public void onResume() {
    }

    /**
     * Creates an ad targeting options object for the purpose of requesting an ad from the Amazon SDK.
     *
     * @param mediationAdRequest A mediation ad request for use in determining proper ad targeting options.
     * @param customEventExtras  Custom event extras to be used (or ignored) as per the custom event implementer's
     *                           discretion.
     * @return an ad targeting options object for the purpose of requesting an ad from the Amazon SDK.
     */
    private AdTargetingOptions createAdTargetingOptions(MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
        adTargetingOptions.enableGeoLocation(true);
        Date birthday = mediationAdRequest.getBirthday();
        // Age is sent only when the mediation request carries a birthday.
        if (birthday != null) {
        	int age = extractAge(birthday);
            adTargetingOptions.setAge(age);
        }
        if (customEventExtras != null) {
            Set<String> extras = customEventExtras.keySet();
            // Every extra is forwarded under its own key as an Amazon advanced option.
            for (String key : extras) {
                adTargetingOptions.setAdvancedOption(key, customEventExtras.getString(key));
            }
        }
        return adTargetingOptions;
    }
    
    /**
     * Compute the age given a birthday.
     * @param birth the birth date
     * @return the age in whole years
     */
    private int extractAge(Date birth) {
        Calendar birthCal = getCalendar(birth);
        Calendar curCal = getCalendar(new Date());

        // Starts from the difference in years, then takes one off if this year's birthday is still
        // ahead.
        int age = curCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);

        // Born 20 June 1990, on 10 June 2015 the age is 2015 - 1990 - 1 = 24; from 20 June it is
        // 25.
        if (birthCal.get(Calendar.MONTH) > curCal.get(Calendar.MONTH)
                || (birthCal.get(Calendar.MONTH) == curCal.get(Calendar.MONTH)
                && birthCal.get(Calendar.DAY_OF_MONTH) > curCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }
    
    private Calendar getCalendar(Date date) {
        // A US locale fixes the Gregorian calendar, so the year, month and day fields compare
        // consistently.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
}
