package com.ralrevio.connector.util.ant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Looks up installed apps by package name (store id) and opens their store page.
 */
public class AppInstallUtils {

	public static boolean isInstalled(Context context, String storeId) {
		return getVersion(context, storeId) != null;
	}

	/** The installed version name, or null when the app is not installed. */
	public static String getVersion(Context context, String storeId) {
		try {
			return context.getPackageManager().getPackageInfo(storeId, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void goToStore(Context context, String storeId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storeId));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
