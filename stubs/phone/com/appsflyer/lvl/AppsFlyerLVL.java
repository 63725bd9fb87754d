package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's optional licence-verification library (not served by any registry here), which the AppsFlyer
 * SDK calls when the app starts it. It always refuses, as a licence check with no licence server does: the listener
 * gets a failure. (On a device the SDK catches the library's absence; on the JVM its classes do not link without it.)
 */
public final class AppsFlyerLVL {

    /** The result of a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
