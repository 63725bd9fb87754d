// Stand-in for the Google Mobile Ads SDK's entry point, which no registry here serves: the app's start initializes it
// with the application context; ad networks are not rebuilt (see com.PinkiePie), so it sets up nothing and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
