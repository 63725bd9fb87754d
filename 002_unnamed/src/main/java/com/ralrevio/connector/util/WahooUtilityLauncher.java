/*
 * Starts a companion utility app through its launcher intent. When the package has no launch
 * intent, it instead opens a store page URL with ACTION_VIEW and reports which of the two
 * happened. One overload takes the package and URL from the caller. The other first disconnects
 * the given sensor connection, picks the package and URL from its product type, and attaches the
 * serialized connection parameters to the launch intent. Both turn a null launch intent into
 * NameNotFoundException, so the catch block runs the store fallback.
 */
package com.ralrevio.connector.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ProductType;

public class WahooUtilityLauncher {

    private static final Logger logger = new Logger("WahooUtilityLauncher");

    /**
     * Tells the caller which activity was started; neither value means failure, since exceptions
     * other than NameNotFoundException propagate out of launch.
     */
    public enum WahooUtilityLaunchResult {
        GOOGLE_PLAY_OPENED,
        WAHOO_UTILITY_OPENED
    }

    /**
     * Launch Wahoo Utility or open Google Play if Wahoo Utility is not installed.
     *
     * @param context           Android context.
     * @param utilityPackage     ID of Wahoo Utility (com.ralrevio.utility).
     * @param googlePlayAppUrl Google Play url ("https://play.google.com/store/apps/details?id=com.ralrevio.utility").
     */
    public static final WahooUtilityLaunchResult launch(Context context, String utilityPackage, String googlePlayAppUrl) {

        logger.i("launch");

        final PackageManager pm = context.getPackageManager();

        WahooUtilityLaunchResult result;

        try {
            Intent intent = pm.getLaunchIntentForPackage(utilityPackage);

            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; throwing here sends that case to the store fallback.
            if (intent == null)
                throw new NameNotFoundException();

            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            context.startActivity(intent);

            logger.i("launch Wahoo utility installed. Opening");
            result = WahooUtilityLaunchResult.WAHOO_UTILITY_OPENED;

        } catch (NameNotFoundException e) {
            logger.i("launch Wahoo utility not installed. Go to Google Play");
            // Wahoo Utility not installed. Take user to Google Play
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(googlePlayAppUrl));
            context.startActivity(intent);
            result = WahooUtilityLaunchResult.GOOGLE_PLAY_OPENED;
        }

        return result;
    }

    /**
     * Launch Wahoo Utility or open Google Play if Wahoo Utility is not installed.
     *
     * @param context Android context.
     * @param sc      Sensor Connection.
     */
    public static final WahooUtilityLaunchResult launch(Context context, SensorConnection sc) {

        logger.i("launch", sc);

        // Disconnects before a path is chosen, so the connection is dropped whether the utility or
        // the store page opens.
        sc.disconnect();

        final String utilityPackage;
        final String googlePlayAppUrl;

        final ProductType productType = sc.getProductType();

        // The two listed product types map to a different utility package and store URL; every
        // other type takes the default pair.
        switch (productType) {

            case MAGELLAN_ECHO:
            case MAGELLAN_BOISE:
                utilityPackage = "com.magellangps.echoutility";
                googlePlayAppUrl = "https://play.google.com/store/apps/details?id=com.magellangps.echoutility";
                break;

            default:
                utilityPackage = "com.ralrevio.utility";
                googlePlayAppUrl = "https://play.google.com/store/apps/details?id=com.ralrevio.utility";
                break;
        }

        final PackageManager pm = context.getPackageManager();

        WahooUtilityLaunchResult result;

        try {
            Intent intent = pm.getLaunchIntentForPackage(utilityPackage);

            // As in the other overload, a missing launch intent is routed to the store fallback.
            if (intent == null)
                throw new NameNotFoundException();

            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Only the installed-app path carries the serialized connection parameters, under the
            // key "connectionParams"; the store intent carries none.
            intent.putExtra("connectionParams", sc.getConnectionParams().serialize());

            context.startActivity(intent);

            logger.i("launch Wahoo utility installed. Opening");
            result = WahooUtilityLaunchResult.WAHOO_UTILITY_OPENED;

        } catch (NameNotFoundException e) {
            logger.i("launch Wahoo utility not installed. Go to Google Play");
            // Wahoo Utility not installed. Take user to Google Play
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(googlePlayAppUrl));
            context.startActivity(intent);
            result = WahooUtilityLaunchResult.GOOGLE_PLAY_OPENED;
        }

        return result;
    }
}
