/*
 * Groups GATT status codes from BluetoothGatt and BTLEGattStatus into four SensorConnectionError
 * kinds plus an unknown fallback.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;

import com.ralrevio.connector.HardwareConnectorEnums.SensorConnectionError;

/**
 * The connection error that a failed GATT connection's status stands for.
 */
class BTLEErrorMapper {

    static SensorConnectionError errorForStatus(int status) {
        switch (status) {
            case BTLEGattStatus.GATT_CONN_TIMEOUT:
                return SensorConnectionError.BTLE_CONNECTION_LOST;
            case BTLEGattStatus.GATT_CONN_TERMINATE_PEER_USER:
            case BTLEGattStatus.GATT_CONN_TERMINATE_LOCAL_HOST:
                return SensorConnectionError.BTLE_UNEXPECTED_DISCONNECT;
            // Authentication and encryption failures map to the same encryption error.
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return SensorConnectionError.BTLE_CONNECT_GATT_ENCRYPTED_NO_MITM;
            case BTLEGattStatus.GATT_CONN_FAIL_ESTABLISH:
            case BTLEGattStatus.GATT_ERROR:
            case BluetoothGatt.GATT_FAILURE:
                return SensorConnectionError.BTLE_CONNECT_GATT_FAILURE;
            // Every other status, GATT_SUCCESS (0) included, gives the unknown error, so the
            // result is meaningful only for a failed status.
            default:
                return SensorConnectionError.BTLE_CONNECT_GATT_UNKNOWN_ERROR;
        }
    }
}
