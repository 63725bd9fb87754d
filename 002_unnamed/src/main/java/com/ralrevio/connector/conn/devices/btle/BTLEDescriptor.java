package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

/**
 * A descriptor of a characteristic, of one of the standard types that the connector uses.
 */
public class BTLEDescriptor {

    public enum Type {
        CHARACTERISTIC_EXTENDED_PROPERTIES(0x2900),
        CHARACTERISTIC_USER_DESCRIPTION(0x2901),
        CLIENT_CHARACTERISTIC_CONFIGURATION(0x2902),
        SERVER_CHARACTERISTIC_CONFIGURATION(0x2903),
        CHARACTERISTIC_PRESENTATION_FORMAT(0x2904),
        ;

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /** The type of a 16-bit Bluetooth SIG descriptor UUID, or null for any other. */
        public static Type fromUuid(UUID uuid) {
            if (uuid.getLeastSignificantBits() != 0x800000805F9B34FBL
                    || (uuid.getMostSignificantBits() & 0xFFFF0000FFFFFFFFL) != 0x1000L) {
                return null;
            }
            int code = (int) (uuid.getMostSignificantBits() >>> 32) & 0xFFFF;
            for (Type type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }

    private final BluetoothGattDescriptor rawDescriptor;

    private final Type type;

    private BTLEDescriptor(BluetoothGattDescriptor rawDescriptor, Type type) {
        this.rawDescriptor = rawDescriptor;
        this.type = type;
    }

    public BluetoothGattDescriptor getRawDescriptor() {
        return rawDescriptor;
    }

    public Type getType() {
        return type;
    }

    public boolean isType(Type compare) {
        return type == compare;
    }

    @Override
    public String toString() {
        return "BTLEDescriptor [" + type + "]";
    }

    /** @return the descriptor, or null when its type is not one of {@link Type}. */
    public static BTLEDescriptor create(BluetoothGattDescriptor descriptor) {
        Type type = Type.fromUuid(descriptor.getUuid());
        return type != null ? new BTLEDescriptor(descriptor, type) : null;
    }
}
