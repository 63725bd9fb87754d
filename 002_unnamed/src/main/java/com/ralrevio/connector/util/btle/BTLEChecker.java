/*
 * Classifies the device's Bluetooth Low Energy state and turns the adapter on or off. checkStatus
 * checks the adapter first, then the LE system feature, then whether the adapter is on. enable and
 * disable return the adapter's own result and fall back to false on any exception.
 */
package com.ralrevio.connector.util.btle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class BTLEChecker {

	public enum BTLEStatus {
		BTLE_ENABLED, BTLE_NOT_ENABLED, BTLE_NOT_SUPPORTED, BT_NOT_SUPPORTED;

		public boolean isEnabled() {
			return this == BTLE_ENABLED;
		}

		/**
		 * True for the two states where LE hardware exists, whether it is on or off.
		 */
		public boolean isSupported() {
			return this == BTLE_ENABLED || this == BTLE_NOT_ENABLED;
		}

		public boolean isNotEnabled() {
			return this == BTLE_NOT_ENABLED;
		}
	}

	public static BTLEStatus checkStatus(Context context) {
		BTLEStatus result;

		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			// A null default adapter means no Bluetooth at all. It is checked before LE so that
			// BT_NOT_SUPPORTED stays distinct from BTLE_NOT_SUPPORTED.
			if (bluetoothAdapter != null) {
				if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
					result = bluetoothAdapter.isEnabled() ? BTLEStatus.BTLE_ENABLED : BTLEStatus.BTLE_NOT_ENABLED;
				} else {
					result = BTLEStatus.BTLE_NOT_SUPPORTED;
				}
			} else {
				result = BTLEStatus.BT_NOT_SUPPORTED;
			}
		} catch (Exception e) {
			result = BTLEStatus.BTLE_NOT_SUPPORTED;
		}

		return result;
	}

	public static boolean enable(Context context) {
		boolean result = false;

		try {
			BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
					.getAdapter();
			// The result is whatever the adapter's enable call reports; the state change itself
			// may complete later.
			result = adapter.enable();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static boolean disable(Context context) {
		boolean result = false;

		try {
			BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
					.getAdapter();
			result = adapter.disable();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
