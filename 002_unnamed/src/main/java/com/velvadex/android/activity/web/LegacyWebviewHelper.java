/*
 * Hands a Uri to other apps: each static method starts a view or send-to intent on the host
 * activity and always returns true. If no app can handle the intent, startActivity throws
 * ActivityNotFoundException, which nothing here catches.
 */
package com.velvadex.android.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

public class LegacyWebviewHelper {
    @Inject
    public LegacyWebviewHelper() {
    }

    public static boolean handleExternalSchemeRequest(Activity hostActivity, Uri url) {
        hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        return true;
    }

    public static boolean handleMarketSchemeRequest(Activity hostActivity, Uri url) {
        hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        return true;
    }

    public static boolean handleMailtoSchemeRequest(Activity hostActivity, Uri url) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(url);
        hostActivity.startActivity(intent);
        return true;
    }
}
