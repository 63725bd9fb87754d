/*
 * Sends app events to Google Analytics through EasyTracker, with one public method per event. Each
 * method turns its arguments into an action, a label and an optional numeric value and passes them
 * to sendEvent. sendEvent checks the DISABLE_GOOGLE_ANALYTICS feature on every call, so toggling
 * it takes effect from the next event. All events share the category api, and AppEnv.isDebug adds
 * -dev to the action.
 */
package com.ralrevio.connector.util.log;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.ralrevio.common.android.AppEnv;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Rflkt;
import com.ralrevio.connector.capabilities.RunCalibration;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.util.Features;

public abstract class GoogleAnalytics {

	private static Logger log = new Logger("GoogleAnalytics");

	private static Boolean cachedDisabled = null;

	/**
	 * productType must be non-null here, since name() is called on it. The methods that join the
	 * product type into the label by string concatenation print null instead.
	 */
	public static void btConnected(Context context, ProductType productType) {
		sendEvent(context, "btConnected", productType.name(), null);
	}

	public static void btConnectionStateTimes(Context context, String connectionState, Long connectionTime) {
		sendEvent(context, "btConnectionStateTimes", connectionState, connectionTime);
	}

	public static void deviceError(Context context, ProductType productType,
			HardwareConnectorEnums.SensorConnectionError error) {
		sendEvent(context, "deviceError", error + " (" + productType + ")", null);
	}

	public static void discoveredDevice(Context context, ProductType productType) {
		sendEvent(context, "discoveredDevice", productType.name(), null);
	}

	/**
	 * Builds a label like module.tag: a b from the params, separated by spaces, with null params
	 * printed as null. With no params the trailing space is trimmed, leaving module.tag:. The same
	 * message is also written to the error log.
	 */
	public static void error(Context context, String module, String tag, Object... params) {
		StringBuilder sb = new StringBuilder();

		sb.append(module).append(".");
		sb.append(tag).append(": ");

		for (Object param : params) {
			sb.append(param).append(" ");
		}

		String message = sb.toString().trim();

		sendEvent(context, "error", message, null);

		log.e("error", module, message);
	}

	public static void firmwareUpgradeResultCp(Context context, ProductType productType, String result) {
		sendEvent(context, "firmwareUpgradeResultCp", result + " (" + productType.name() + ")", null);
	}

	public static void firmwareUpgradeResultDfu(Context context, ProductType productType, String result,
			int numberOfTimesDeviceMissedDfuScan, int numberOfDfuPollWaitAttempts) {

		// Packs two counters into one value: 3 missed scans and 7 poll attempts give 30007. The
		// product is computed in int before widening, and the two counts can be told apart only
		// while attempts stay under 10000.
		Long value = Long.valueOf((numberOfTimesDeviceMissedDfuScan * 10000) + numberOfDfuPollWaitAttempts);
		sendEvent(context, "firmwareUpgradeResultDfu", result + " (" + productType.name() + ")", value);
	}

	public static void firmwareUpgradeTime(Context context, ProductType productType, long time) {
		sendEvent(context, "firmwareUpgradeTime", productType.name(), time);
	}

	public static void rflktLoadResult(Context context, ProductType productType, Rflkt.LoadConfigResult result) {
		sendEvent(context, "rflktLoadResult", result + " (" + productType.name() + ")", null);
	}

	public static void runCalibrationResult(Context context, RunCalibration.Result result) {
		sendEvent(context, "runCalibrationResult", result.name(), null);
	}

	public static void runCalibrationValue(Context context, double calibC) {
		// Scaled by 100 and truncated toward zero, since event values are whole numbers: 1.237
		// becomes 123, and -1.237 becomes -123.
		sendEvent(context, "runCalibrationValue", "shiftMethod", (long) (calibC * 100));
	}

	public static void spindownComplete(Context context, ProductType productType, long time) {
		sendEvent(context, "spindownComplete", productType.name(), time);
	}

	/**
	 * name becomes the event label, and value may be null for events that carry no number.
	 */
	private static void sendEvent(Context context, String action, String name, Long value) {
		boolean enabled = !Features.isEnabled(Features.Type.DISABLE_GOOGLE_ANALYTICS);

		if (enabled) {
			log.v("send enabled action=", action, "name=", name, "value=", value);

			String category = "api";
			String usedAction = action + (AppEnv.isDebug(context) ? "-dev" : "");
			String label = name;

			EasyTracker.getInstance(context).send(MapBuilder.createEvent(category, usedAction, label, value).build());

		} else {
			log.v("send disabled action=", action, "name=", name, "value=", value);
		}
	}

}
