/*
 * Wraps an Android BluetoothGattService whose short UUID matches a known Type, and builds the
 * supported BTLECharacteristic wrappers once, at construction. The create factory takes characters
 * 4 to 8 of the UUID string, parses them as hex and looks them up in a code table. Unknown
 * services and parse failures both yield null, so callers only ever get recognized services.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.SparseArray;

import com.ralrevio.common.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

/**
 * <p>
 * Wrapper class for the bluetooth GATT service.
 */
public class BTLEService {

    /**
     * Each code is a 16-bit service UUID matched against the short form taken from the full UUID
     * in create.
     */
    public enum Type {
        GENERAL(0x1800), // GAP
        GENERIC(0x1801), // GATT

        DEVICE(0x180A),
        BATTERY(0x180F),
        HEARTRATE(0x180D),

        LINK_LOSS(0x1803),
        TX_POWER(0x1804),
        THERMOMETER(0x1809),

        BLOOD_PRESSURE(0x1810),
        BLOOD_GLUCOSE(0x1808),

        CYC_SPEED_CADENCE(0x1816),
        CYC_POWER_METER(0x1818),

        RUN_SPEED_CADENCE(0x1814),

        FIRMWARE(0xEE01),
        DISPLAY(0xEE02),
        DATA_TRANSFER(0xEE03),

        SCALE(0x1901),

        IMMEDIATE_ALERT(0x1802),

        /**
         * <p>
         * DFU Service.
         */
        NORDIC_DFU(0x1530);

        private final int code;

        /**
         * Filled in the static block from every constant; a duplicate code would keep only the
         * later constant.
         */
        private static final SparseArray<Type> byCode = new SparseArray<Type>();
        static {
            for (Type type : values()) {
                byCode.put(type.getCode(), type);
            }
        }

        private Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null when no constant has the code.
         */
        public static Type fromCode(int code) {
            return byCode.get(code);
        }
    };

    public enum Type2 {
        ;
    }

    private final Logger log;
    private final Type type;
    private final BluetoothGattService gattService;
    private final Collection<BTLECharacteristic> characteristics;

    public static BTLEService create(BluetoothGattService gattService) {
        try {
            String uuid = gattService.getUuid().toString();
            // For example, 0000180d-0000-1000-8000-00805f9b34fb gives "180d", which parses to
            // 0x180D and maps to HEARTRATE.
            String shortUuid = uuid.substring(4, 8);
            int hex = Integer.parseInt(shortUuid, 16);
            Type type = Type.fromCode(hex);

            return (type != null) ? new BTLEService(gattService, type) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private BTLEService(BluetoothGattService gattService, Type type) {
        this.gattService = gattService;
        this.type = type;
        this.log = new Logger("BTLEService " + type);
        log.d("alloc-construct");

        Collection<BTLECharacteristic> allbtleChars = new ArrayList<BTLECharacteristic>();

        // Characteristics that BTLECharacteristic.create cannot wrap are skipped with a warning,
        // so the collection may be empty.
        for (BluetoothGattCharacteristic bgChar : gattService.getCharacteristics()) {
            BTLECharacteristic btleChar = BTLECharacteristic.create(bgChar);

            if (btleChar != null) {
                allbtleChars.add(btleChar);
            } else {
                log.w("Unsupported characteristic " + bgChar.getUuid());
            }
        }

        // Wrapped as unmodifiable so callers cannot alter the service's characteristic list.
        this.characteristics = Collections.unmodifiableCollection(allbtleChars);
    }

    public Collection<BTLECharacteristic> getCharacteristics() {
        return characteristics;
    }

    public Type getType() {
        return type;
    }

    public UUID getUuid() {
        return gattService.getUuid();
    }

    public BluetoothGattService getService() {
        return gattService;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
