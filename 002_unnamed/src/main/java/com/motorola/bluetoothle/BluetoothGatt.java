/*
 * Client-side wrapper around a system Bluetooth GATT service reached over binder IPC. The
 * constructor looks the service up once by name and keeps the resulting IBluetoothGatt proxy, or
 * null, for the object's lifetime. Each public method logs its call and forwards its arguments
 * unchanged to the matching remote method when the proxy exists. Both a missing service and a
 * RemoteException come back as false or null. The public constants name broadcast actions, intent
 * extras, operation codes, connection states and result codes for code that talks to the service.
 */
package com.motorola.bluetoothle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Public API for controlling the Bluetooth Gatt Service.
 *
 * BluetoothGatt is a proxy object for controlling the Bluetooth
 * Gatt service via IPC.
 */
public final class BluetoothGatt {
    /**
     * Tag for every log line this class writes, including those from log().
     */
    private static final String TAG = "BluetoothGatt";
    private static final boolean DBG = true;
    private final Context mContext;

    /**
     * Completion event names for connect, disconnect, get and set; each value is the dotted
     * package-style prefix followed by the event name.
     */
    public static final String CONNECT_COMPLETE = "com.motorola.bluetoothle.bluetoothgatt.CONNECT_COMPLETE";
    public static final String DISCONNECT_COMPLETE = "com.motorola.bluetoothle.bluetoothgatt.DISCONNECT_COMPLETE";
    public static final String GET_COMPLETE = "com.motorola.bluetoothle.bluetoothgatt.GET_COMPLETE";
    public static final String SET_COMPLETE = "com.motorola.bluetoothle.bluetoothgatt.SET_COMPLETE";

    /**
     * The misspelling CHARCATERISTIC is in both the constant names and their string values, so a
     * receiver reading these extras by raw string must use that exact spelling.
     */
    public static final String EXTRA_CHARCATERISTIC_READ_VALUE = "com.motorola.bluetoothle.bluetoothgatt.extra.CHARCATERISTIC_READ_VALUE";
    public static final String EXTRA_CHAR_HANDLE = "com.motorola.bluetoothle.bluetoothgatt.extra.CHAR_HANDLE";
    public static final String EXTRA_CONNECT_RESULT = "com.motorola.bluetoothle.bluetoothgatt.extra.CONNECT_RESULT";
    public static final String EXTRA_CHARCATERISTICS_HANDLE = "com.motorola.bluetoothle.bluetoothgatt.extra.CHARCATERISTICS_HANDLE";
    public static final String EXTRA_CHARCATERISTICS_UUIDS = "com.motorola.bluetoothle.bluetoothgatt.extra.CHARCATERISTICS_UUIDS";
    public static final String EXTRA_PRIMARY_UUID = "com.motorola.bluetoothle.bluetoothgatt.extra.PRIMARY_UUID";
    public static final String EXTRA_WRITE_STATUS = "com.motorola.bluetoothle.bluetoothgatt.extra.WRITE_STATUS";
    public static final String EXTRA_GATT_STATE = "com.motorola.bluetoothle.bluetoothgatt.extra.GATT_STATE";
    /**
     * The value of this key ends in DESCRIPTOR_HANDLE, not DESCRIPTOR_CONFIGURATION, so code
     * matching on the raw string must use the value shown here.
     */
    public static final String EXTRA_DESCRIPTOR_CONFIGURATION = "com.motorola.bluetoothle.bluetoothgatt.extra.DESCRIPTOR_HANDLE";

    public static final String ACTION_GATT_CHARACTERISTICS_GET =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_CHARACTERISTICS_GET";
    public static final String ACTION_GATT_CHARACTERISTICS_READ =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_CHARACTERISTICS_READ";
    public static final String ACTION_GATT_CHARACTERISTICS_WRITE =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_CHARACTERISTICS_WRITE";
    public static final String ACTION_GATT_STATE_CHANGED =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_STATE_CHANGED";
    public static final String ACTION_GATT_CONNECTED =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED =
        "com.motorola.bluetoothle.bluetoothgatt.action.GATT_DISCONNECTED";
    public static final String ACTION_START_LE =
        "com.motorola.bluetoothle.bluetoothgatt.action.START_LE";

    // Operation codes
    public static final int OPERATION_READ_PRIMARY_SERVICES = 0;
    public static final int OPERATION_READ_CHARACTERISTICS = 1;
    public static final int OPERATION_RESET_ENERGY_EXPENDED = 2;
    public static final int OPERATION_READ_SENSOR_LOCATION = 3;
    /**
     * Codes 4 to 7 form two on/off pairs: indication is enabled by 4 and disabled by 6, and
     * notification is enabled by 5 and disabled by 7.
     */
    public static final int OPERATION_ENABLE_INDICATION = 4;
    public static final int OPERATION_ENABLE_NOTIFICATION = 5;
    public static final int OPERATION_DISABLE_INDICATION = 6;
    public static final int OPERATION_DISABLE_NOTIFICATION = 7;

    // Connection states
    public static final int STATE_DISCONNECTED = 0;
    /**
     * States run from 0 to 3 in lifecycle order: disconnected, connecting, connected,
     * disconnecting.
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;

    // Result codes
    public static final int SUCCESS = 0;
    /**
     * SUCCESS is 0 and every other code is nonzero, so a test against 0 finds success, but the
     * value must be inspected to tell PENDING from a failure.
     */
    public static final int PENDING = 1;
    public static final int CONNECTION_EXISTS = 2;
    public static final int FAILURE = 3;
    public static final int INVALID_OPERATION = 4;
    public static final int FORBIDDEN = 5;
    public static final int SERVICE_UNAVAILABLE = 6;
    public static final int UNKNOWN_ERROR = 7;


    /**
     * Null when the lookup or the interface wrap failed. Because the field is final, the lookup is
     * never retried, so an object built before the service registers stays without one.
     */
    private final IBluetoothGatt mService;

    /**
     * Create a BluetoothGatt proxy object.
     */
    public BluetoothGatt(Context context) {
        mContext = context;
        // A null binder means nothing is registered under the name bluetooth_gatt at this moment.
        IBinder b = ServiceManager.getService("bluetooth_gatt");
        if (b != null) {
            mService = IBluetoothGatt.Stub.asInterface(b);
            if (mService == null) {
                Log.e(TAG, "vis service instance null");
            }
        } else {
            Log.e(TAG, "Bluetooth GATT service not available!");
            // Assigned explicitly because a final field must be set on every constructor path.
            mService = null;
        }
    }

    /**
     * Writes at error priority, so these call traces appear even where lower levels are filtered;
     * the DBG flag is not consulted.
     */
    private static void log(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Returns the service's answer, or false when there is no service or the call throws, so false
     * alone does not tell which case happened. The callback object is passed across IPC to the
     * service.
     */
    public boolean connectGatt(BluetoothDevice device, String appId,
            IBluetoothGattCallback callback) {
        log("connectGatt(" + device + ")");
        try {
            // Without this check a missing service would throw NullPointerException, which the
            // RemoteException handler does not catch.
            if (mService != null)
                return mService.connectGatt(device, appId, callback);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return false;
    }

    /**
     * Forwards a disconnect for the device and app id, with the same false-on-failure rule as
     * connectGatt.
     */
    public boolean disconnectGatt(BluetoothDevice dev, String appId) {
        log("disconnectGatt(" + dev + ")");
        try {
            if (mService != null)
                return mService.disconnectGatt(dev, appId);
        } catch (RemoteException e) {
            // The log message is empty, so only the stack trace identifies the failure.
            Log.e(TAG, "", e);
        }
        return false;
    }

    /**
     * Null covers three cases: no service, a RemoteException, or a null returned by the service
     * itself.
     */
    public String[] getGattCharacteristicValue(BluetoothDevice device, String charUuid, String appId) {
        log("getGattCharacteristicValue(" + device + ")");
        try {
            if (mService != null)
                return mService.getGattCharacteristicValue(device, charUuid, appId);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return null;
    }

    /**
     * Same null rules as getGattCharacteristicValue.
     */
    public String[] getGattCharacteristics(BluetoothDevice device, String appId) {
        log("getGattCharacteristics(" + device + ")");
        try {
            if (mService != null)
                return mService.getGattCharacteristics(device, appId);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return null;
    }

    /**
     * Unlike the other queries, this one takes no app id, so the service is asked per device only.
     */
    public String[] getGattPrimaryServices(BluetoothDevice device) {
        log("getGattPrimaryServices(" + device + ")");
        try {
            if (mService != null)
                return mService.getGattPrimaryServices(device);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return null;
    }

    /**
     * Returns the service's boolean, or false when there is no service or the IPC call throws.
     */
    public boolean readGattCharacteristicValue(BluetoothDevice dev, String charUuid,
            String appId) {
        log("readGattCharacteristicValue(" + dev + ")");
        try {
            if (mService != null)
                return mService.readGattCharacteristicValue(dev, charUuid, appId);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return false;
    }

    public boolean readGattCharacteristics(BluetoothDevice dev, String appId) {
        log("readGattCharacteristics(" + dev + ")");
        try {
            if (mService != null)
                return mService.readGattCharacteristics(dev, appId);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return false;
    }

    /**
     * The byte array and writeType reach the service unchanged; this method does not check either
     * of them.
     */
    public boolean writeGattCharacteristicValue(BluetoothDevice dev, String charUuid,
            String appId, byte[] value, int writeType) {
        log("writeGattCharacteristicValue(" + dev + ")");
        try {
            if (mService != null)
                return mService.writeGattCharacteristicValue( dev, charUuid,
                        appId, value, writeType);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return false;
    }

    /**
     * The command bytes and configType are passed through as given; returns false on a missing
     * service or a RemoteException.
     */
    public boolean writeGattConfigurationDesc(BluetoothDevice dev, String descUuid,
            String appId, byte[] cmd, int configType) {
        log("writeGattConfigurationDesc(" + dev + ")");
        try {
            if (mService != null)
                return mService.writeGattConfigurationDesc(dev, descUuid,
                        appId, cmd, configType);
        } catch (RemoteException e) {
            Log.e(TAG, "remote exception", e);
        }
        return false;
    }
}
