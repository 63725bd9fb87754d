/*
 * Base class for GATT operations on one BTLECharacteristic: subclasses report their CommandType
 * and start themselves on a BluetoothGatt. Equality is by concrete class plus characteristic. As
 * defined here, two commands of the same subclass on the same characteristic count as equal even
 * if their other settings differ. An attempt counter and the time of the last attempt are kept
 * under their own lock.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A command for reading, writing or enabling a characteristic attribute of a peripheral.
 */
public abstract class BTLECommand {

    /**
     * The types of command supported.
     */
    public enum CommandType {
        READ,
        SET_INDIC,
        SET_NOTIF,
        WRITE,
    }

    private final BTLECharacteristic characteristic;

    public BTLECommand(BTLECharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public abstract CommandType getCommandType();

    /** Starts the command on the connection; false when it could not be started. */
    public abstract boolean execute(BluetoothGatt gatt);

    /* **********************************************************************************************
     * Object
	 * *********************************************************************************************/

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BTLECommand other = (BTLECommand) obj;
        // A null characteristic matches only another null, mirroring the null case in hashCode.
        if (characteristic == null) {
            return other.characteristic == null;
        } else {
            return characteristic.equals(other.characteristic);
        }
    }

    /* **********************************************************************************************
     * Getters
	 * *********************************************************************************************/

    public BTLECharacteristic getCharacteristic() {
        return characteristic;
    }

    public BluetoothGattCharacteristic getRawCharacteristic() {
        return this.characteristic.getRawCharacteristic();
    }

    /* **********************************************************************************************
     * Attempt
	 * *********************************************************************************************/

    private static class AttemptState {
        int attemptCount = 0;
        long lastAttemptTime;
    }

    /**
     * Its own object is the lock for both fields, so they are always read and written under that
     * monitor.
     */
    private final AttemptState attemptState = new AttemptState();

    public int getAttemptCount() {
        synchronized (attemptState) {
            return attemptState.attemptCount;
        }
    }

    public long getTimeSinceLastAttempt() {
        synchronized (attemptState) {
            // lastAttemptTime starts at 0, so before any recordAttempt this returns the full
            // milliseconds since the epoch, a very large value.
            return System.currentTimeMillis() - attemptState.lastAttemptTime;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((characteristic == null) ? 0 : characteristic.hashCode());
        return result;
    }

    public void recordAttempt() {
        synchronized (attemptState) {
            attemptState.lastAttemptTime = System.currentTimeMillis();
            // Time and count change under one lock, so a reader never sees one updated without the
            // other.
            attemptState.attemptCount += 1;
        }
    }
}
