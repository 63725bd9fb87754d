/*
 * Decides whether the device can use ANT sensors, and reports on, gives versions of, and opens
 * store pages for the ANT apps involved. checkStatus combines the radio checks (built-in feature
 * or add-on) with the two service install checks into one ANTStatus. The version getters reuse
 * those same install checks before asking for a version string. Each check logs its result through
 * the shared logger, and nothing is cached, so every call queries the platform again.
 */
package com.ralrevio.connector.util.ant;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dsi.ant.AntService;
import com.dsi.ant.AntSupportChecker;
import com.dsi.ant.StoreDownloader;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.common.log.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility to check if ANT radio and services are supported on the device.
 */
public class ANTChecker {

	private static final Logger log = new Logger("ANTChecker");

	/**
	 * Package ids used both as AppInstallStatus keys and for install and store lookups through
	 * AppInstallUtils.
	 */
	public static final String STORE_ID_ANT_SERVICE = "com.dsi.ant.service.socket";
	public static final String STORE_ID_ANTPLUS_SERVICE = "com.dsi.ant.plugins.antplus";
	public static final String STORE_ID_ANT_USB_SERVICE = "com.dsi.ant.usbservice";

	/**
	 * NOT_SUPPORTED means no ANT radio path exists. MISSING_SERVICES means a radio path exists but
	 * the ANT or ANT+ service app is absent.
	 */
	public enum ANTStatus {
		SUPPORTED, MISSING_SERVICES, NOT_SUPPORTED
	}

	/**
	 * Returns the same two entries, ANT Service and ANT+ Service, whatever the device. Their
	 * install state is read later from each entry, not here.
	 */
	public static Set<AppInstallStatus> getRequiredServicesStatus(Context context) {
		Set<AppInstallStatus> status = new HashSet<AppInstallStatus>();
		status.add(new AppInstallStatus("ANT Service", STORE_ID_ANT_SERVICE));
		status.add(new AppInstallStatus("ANT+ Service", STORE_ID_ANTPLUS_SERVICE));
		return status;
	}

	/**
	 * Returns an empty set unless the device reports USB host support. In that case the USB
	 * service is the only add-on listed.
	 */
	public static Set<AppInstallStatus> getAddOnServicesStatus(Context context) {
		Set<AppInstallStatus> status = new HashSet<AppInstallStatus>();

		if (hasUsbStickSupport(context))
			status.add(new AppInstallStatus("ANT USB Service", STORE_ID_ANT_USB_SERVICE));

		return status;
	}

	public static ANTStatus checkStatus(Context context) {

		ANTStatus result = ANTStatus.NOT_SUPPORTED;

		// Any exception from the SDK or platform checks is treated as no support rather than
		// passed to the caller.
		try {
			boolean hasANTBuiltin = ANTChecker.hasAntBuiltin(context);
			boolean hasANTAddOnService = ANTChecker.hasAntAddOnService(context);

			// The service checks run only once some radio path exists. Both services must be
			// installed for SUPPORTED, and one missing gives MISSING_SERVICES.
			if (hasANTBuiltin || hasANTAddOnService) {

				boolean isAntServicePresent = ANTChecker.isAntServiceInstalled(context);
				boolean isAntplusPresent = ANTChecker.isAntPlusServiceInstalled(context);

				if (isAntServicePresent && isAntplusPresent) {

					result = ANTStatus.SUPPORTED;
				} else {
					result = ANTStatus.MISSING_SERVICES;
				}
			} else {
				result = ANTStatus.NOT_SUPPORTED;
			}
		} catch (Exception e) {
			result = ANTStatus.NOT_SUPPORTED;
		}

		log.v("checkStatus", result);

		return result;
	}

	public static boolean hasAntBuiltin(Context context) {
		boolean result = AntSupportChecker.hasAntFeature(context);
		log.v("hasAntBuiltin", result);
		return result;
	}

	public static boolean hasAntAddOnService(Context context) {
		boolean result = AntSupportChecker.hasAntAddOn(context);
		log.v("hasAntAddOnService", result);
		return result;
	}

	public static boolean hasUsbStickSupport(Context context) {
		boolean result = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
		log.v("hasUsbStickSupport", result);
		return result;
	}

	public static boolean isAntServiceInstalled(Context context) {
		// A version code of 0 from the ANT SDK is read as not installed.
		boolean result = AntService.getVersionCode(context) != 0;
		log.v("isAntServiceInstalled", result);
		return result;
	}

	public static boolean isAntUsbServiceInstalled(Context context) {
		boolean result = AppInstallUtils.isInstalled(context, STORE_ID_ANT_USB_SERVICE);
		log.v("isAntUsbServiceInstalled", result);
		return result;
	}

	public static boolean isAntPlusServiceInstalled(Context context) {
		// The ANT+ plugin lookup returns -1 when the plugins are absent, so any other number
		// counts as installed.
		boolean result = -1 != AntPluginPcc.getInstalledPluginsVersionNumber(context);
		log.v("isAntPlusServiceInstalled", result);
		return result;
	}

	/**
	 * Returns placeholder text when the service is not installed, so callers get a displayable
	 * string. The install check is repeated here and logged again.
	 */
	public static String getAntServiceVersion(Context context) {
		String result = null;
		if (ANTChecker.isAntServiceInstalled(context)) {
			result = AntService.getVersionName(context);
		} else {
			result = "<Not Installed>";
		}
		log.v("getAntServiceVersion", result);
		return result;
	}

	public static String getAntUsbServiceVersion(Context context) {
		String result = null;
		if (ANTChecker.isAntUsbServiceInstalled(context)) {
			result = AppInstallUtils.getVersion(context, STORE_ID_ANT_USB_SERVICE);
		} else {
			result = "<Not Installed>";
		}
		return result;
	}

	public static String getAntPlusServiceVersion(Context context) {
		String result = null;
		if (ANTChecker.isAntPlusServiceInstalled(context)) {
			result = AntPluginPcc.getInstalledPluginsVersionString(context);
		} else {
			result = "<Not Installed>";
		}
		return result;
	}

	/**
	 * The ANT radio and USB services open their store pages through the ANT SDK's StoreDownloader.
	 * The ANT+ plugins instead go through AppInstallUtils with their package id.
	 */
	public static void goToAntServiceStore(Context context) {
		StoreDownloader.getAntRadioService(context);
	}

	public static void goToAntUsbServiceStore(Context context) {
		StoreDownloader.getAntUsbService(context);
	}

	public static void goToAntPlusServiceStore(Context context) {
		AppInstallUtils.goToStore(context, ANTChecker.STORE_ID_ANTPLUS_SERVICE);
	}

}
