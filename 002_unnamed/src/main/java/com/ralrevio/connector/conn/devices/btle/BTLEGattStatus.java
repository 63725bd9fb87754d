/*
 * Turns GATT status codes and BluetoothProfile connection states into names for log lines, and
 * defines five status codes of its own that BTLEErrorMapper also switches on. Codes without a name
 * keep their decimal value in the text.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

/**
 * Names of GATT status codes and connection states, for the log.
 */
class BTLEGattStatus {

    /**
     * 0x85 below is 133 in decimal, which is how the default branch would print it if GATT_ERROR
     * had no case.
     */
    static final int GATT_CONN_TIMEOUT = 0x08;
    static final int GATT_CONN_TERMINATE_PEER_USER = 0x13;
    static final int GATT_CONN_TERMINATE_LOCAL_HOST = 0x16;
    static final int GATT_CONN_FAIL_ESTABLISH = 0x3E;
    /**
     * These values share a switch with the BluetoothGatt constants in statusName, so each must
     * differ from every code listed there or the class will not compile.
     */
    static final int GATT_ERROR = 0x85;

    static String statusName(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "GATT_SUCCESS";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "GATT_READ_NOT_PERMITTED";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "GATT_WRITE_NOT_PERMITTED";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "GATT_INSUFFICIENT_AUTHENTICATION";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "GATT_REQUEST_NOT_SUPPORTED";
            case BluetoothGatt.GATT_INVALID_OFFSET:
                return "GATT_INVALID_OFFSET";
            case GATT_CONN_TIMEOUT:
                return "GATT_CONN_TIMEOUT";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "GATT_INSUFFICIENT_ENCRYPTION";
            case GATT_CONN_TERMINATE_PEER_USER:
                return "GATT_CONN_TERMINATE_PEER_USER";
            case GATT_CONN_TERMINATE_LOCAL_HOST:
                return "GATT_CONN_TERMINATE_LOCAL_HOST";
            case GATT_CONN_FAIL_ESTABLISH:
                return "GATT_CONN_FAIL_ESTABLISH";
            case GATT_ERROR:
                return "GATT_ERROR";
            case BluetoothGatt.GATT_FAILURE:
                return "GATT_FAILURE";
            default:
                // Unknown codes print in decimal: a status of 0x3A gives "GATT_STATUS_58".
                return "GATT_STATUS_" + status;
        }
    }

    static String stateName(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "STATE_DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "STATE_CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "STATE_CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "STATE_DISCONNECTING";
            default:
                // Any other state, such as 7, gives "STATE_7".
                return "STATE_" + state;
        }
    }
}
