/*
 * Wraps an Android GATT characteristic whose UUID maps to a known Type, keeping a private copy of
 * its value in a Decoder and the supported subset of its descriptors. Instances come only from
 * create, which resolves the Type from the UUID and returns null for unknown ones. The value
 * getters read from that one shared Decoder. decode and the uint getters reset its cursor, so
 * their reads start at the first byte. The command factories wrap this characteristic in read,
 * write, notify or indicate commands, and equality and hashing go by UUID alone.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.SparseArray;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.util.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

/**
 * Describes a BTLECharacteristic.
 */
public class BTLECharacteristic {

    /** The types of characteristic supported. */
    public enum Type {
        GENERAL_DEVICE_NAME(0x2a00),
        GENERAL_APPEARANCE(0x2a01),
        GENERAL_PERIPHERAL_PRIVACY_FLAG(0x2a02),
        GENERAL_RECONNECTION_ADDRESS(0x2a03),
        GENERAL_PERIPHERAL_PREF_CONN_PARAMS(0x2a04),
        GENERIC_SERVICE_CHANGED(0x2A05),     // org.bluetooth.characteristic.gatt.service_changed

        DEVICE_SYSTEM_ID(0x2a23),
        DEVICE_MODEL_NUMBER(0x2a24),
        DEVICE_SERIAL_NUMBER(0x2a25),
        DEVICE_FIRMWARE_REV(0x2a26),
        DEVICE_HARDWARE_REV(0x2a27),
        DEVICE_SOFTWARE_REV(0x2a28),
        DEVICE_MANUFACTURER_NAME(0x2a29),
        DEVICE_REGULATORY_CERT_DATA_LIST(0x2a2a),
        DEVICE_PNP_ID(0x2a50),

        BATTERY_LEVEL(0x2a19),
        BATTERY_POWER_STATE(0x2a1a),
        BATTERY_LEVEL_STATE(0x2a1b),

        HEARTRATE_MEASUREMENT(0x2a37),
        HEARTRATE_BODY_SENSOR_LOCATION(0x2a38),

        LINKLOSS_ALERT_LEVEL(0x2a06),

        TX_POWER_LEVEL(0x2A07), // org.bluetooth.characteristic.tx_power_level

        THERMOMETER_MEASUREMENT(0x2a1c),
        THERMOMETER_TYPE(0x2a1d),
        THERMOMETER_INTERMEDIATE_TEMP(0x2a1e),
        THERMOMETER_MEASUREMENT_INTERVAL(0x2a21),

        BLOOD_PRESSURE_MEASUREMENT(0x2a35),
        BLOOD_PRESSURE_FEATURE(0x2a49),
        BLOOD_PRESSURE_INTERMEDIATE_CUFF_PRESSURE(0x2a36),

        BLOOD_GLUCOSE_MEASUREMENT(0x2a18),
        BLOOD_GLUCOSE_MEASUREMENT_CONTEXT(0x2a34),
        BLOOD_GLUCOSE_FEATURE(0x2a51),
        BLOOD_GLUCOSE_RECORD_ACCESS_CONTROL_POINT(0x2a52),

        CYC_SPEED_CADENCE_MEASUREMENT(0x2a5b),
        CYC_SPEED_CADENCE_FEATURE(0x2a5c),
        CYC_SPEED_CADENCE_SENSOR_LOCATION(0x2a5d),
        CYC_SPEED_CADENCE_CONTROL_POINT(0x2a55),
        CYC_SPEED_CADENCE_WAHOO_CONTROL_POINT(0xEB8B),

        CYC_POWER_METER_MEASUREMENT_DEPRECATED(0x2B00),
        CYC_POWER_METER_MEASUREMENT(0x2a63),
        CYC_POWER_METER_CONTROL_POINT(0x2A66),
        CYC_POWER_METER_WAHOO_CONTROL_POINT(0xE005),

        ENVIRONMENTAL_PRESSURE(0x1902),
        ENVIRONMENTAL_TEMPERATURE(0x1903),

        RUN_SPEED_CADENCE_MEASUREMENT(0x2A53),
        RUN_SPEED_CADENCE_FEATURE(0x2A54),
        RUN_SPEED_CADENCE_WAHOO_TREADMILL_CONTROL_POINT(0xE008),

        FIRMWARE_CONTROL_POINT(0xE002),
        FIRMWARE_DEBUG(0xE004),
        WAHOO_CONNECTION_CONTROL_POINT(0xE009),

        DISPLAY_CONTROL_POINT(0xE006),
        DISPLAY_WAHOO_SERIAL_TRANSFER_CONTROL_POINT(0xE00A),
        DISPLAY_WAHOO_ENVIRONMENTAL(0xE00B),

        DATA_TRANSFER_CONTROL_POINT(0xE007),

        SCALE_MEASUREMENT(0x2B01),
        SCALE_CONTROL_POINT(0xE003),

        TICKRX_CONTROL_POINT_LEGACY(0xE00C),
        TICKRX_CONTROL_POINT(0xE011),

        TICKRX_MOTION_ANALYSIS(0xE00D),
        TICKRX_MOTION_ANALYSIS_CUMULATIVE(0xE00E),
        MOTION_ANALYSIS_MEASUREMENT(0xE010),
        /**
         * Built from a full UUID string. parseCode keeps only characters 4 to 8, so the code here
         * is 0x1531, and any UUID with those same characters resolves to this type.
         */
        NORDIC_DFU_CONTROL_POINT("00001531-1212-efde-1523-785feabcd123"),
        NORDIC_DFU_PACKET("00001532-1212-efde-1523-785feabcd123"),

        SUPPORTED_NEW_ALERT_CATEGORY(0x2A47),
        SUPPORTED_UNREAD_ALERT_CATEGORY(0x2A48),
        NEW_ALERT(0x2A46),
        ALERT_NOTIFICATION_CONTROL_POINT(0x2A44),
        CURRENT_TIME(0x2A2B),
        LOCAL_TIME_INFORMATION(0x2A0F),
        
        ;

        /**
         * Filled in the static block below because enum constructors cannot touch the enum's own
         * static fields. Lookup uses the 16-bit code alone, and a code given to two constants
         * would map to the later one.
         */
        private final static SparseArray<BTLECharacteristic.Type> BY_CODE = new SparseArray<>();

        static {
            for (BTLECharacteristic.Type type : values()) {
                BY_CODE.put(type.getCode(), type);
            }
        }

        private final int code;

        private Type(int code) {
            this.code = code;
        }

        private Type(String uuidStr) {
            // Derives the code with the same parseCode used for lookups, so fromUuid on this UUID
            // finds this constant again.
            this.code = BTLECharacteristic.parseCode(UUID.fromString(uuidStr));
        }

        public int getCode() {
            return code;
        }

        public static BTLECharacteristic.Type fromCode(int val) {
            // Returns null for a code not in the table, because SparseArray.get gives null for a
            // missing key.
            return BY_CODE.get(val);
        }

        public static BTLECharacteristic.Type fromUuid(UUID uuid) {
            // Only the four hex digits after the first four characters count:
            // 00002a37-0000-1000-8000-00805f9b34fb yields 0x2a37, HEARTRATE_MEASUREMENT, and the
            // rest of the UUID is ignored.
            return fromCode(BTLECharacteristic.parseCode(uuid));
        }

    }

    private final BluetoothGattCharacteristic rawCharacteristic;

    private final Collection<BTLEDescriptor> descriptors;

    private final BTLECharacteristic.Type type;

    private final Decoder decoder;

    private final Logger logger = new Logger("BTLECharacteristic");

    private BTLECharacteristic(BluetoothGattCharacteristic characteristic, BTLECharacteristic.Type type) {
        this.rawCharacteristic = characteristic;
        this.type = type;

        byte[] data = characteristic.getValue();

        // The value is copied so that later changes to the raw characteristic's array do not alter
        // what this object decodes. A null or empty value gives an empty decoder instead.
        if (data != null && data.length > 0) {
            this.decoder = new Decoder(Arrays.copyOf(data, data.length));
        } else {
            this.decoder = new Decoder(new byte[0]);
        }

        Collection<BTLEDescriptor> localDescs = new ArrayList<>();
        // Descriptors that BTLEDescriptor.create cannot map are logged and left out, so
        // getDescriptor and the notify and indicate factories see only supported ones.
        for (BluetoothGattDescriptor d : rawCharacteristic.getDescriptors()) {
            BTLEDescriptor desc = BTLEDescriptor.create(d);
            if (desc != null) {
                localDescs.add(desc);
            } else {
                logger.w("construct Unsupported descriptor " + d.getUuid());
            }
        }
        // A read-only view, so callers of getDescriptors cannot change the collection this object
        // searches.
        this.descriptors = Collections.unmodifiableCollection(localDescs);
        this.logger.setPrefix(type.name());
    }

    /**
     * @return true if the characteristic supports descriptors matching the specified type, false otherwise.
     */
    public boolean containsDescriptor(BTLEDescriptor.Type type) {
        return getDescriptor(type) != null;
    }

    public ReadCommand createRead() {
        return new ReadCommand(this);
    }

    /* **********************************************************************************************
                         B U I L D   C O M M A N D
     * *********************************************************************************************/

    /**
     * Request to send, or request to stop sending, indications upon updates to the specified characteristic.
     *
     * @param enable true for enable, false to disable.
     */
    public BTLECommand createSetIndicate(boolean enable) {
        BTLECommand command = null;

        // Returns null when the characteristic has no client configuration descriptor, so callers
        // must check before using the command.
        BTLEDescriptor cccDesc = getDescriptor(BTLEDescriptor.Type.CLIENT_CHARACTERISTIC_CONFIGURATION);
        if (cccDesc != null) {
            command = new SetIndicateCommand(this, cccDesc, enable);
        } else {
            logger.e("queueSetIndicate client config descriptor nor found");
        }

        return command;
    }

    /**
     * Request to send, or request to stop sending, notifications upon updates to the specified characteristic.
     *
     * @param enable true for enable, false to disable.
     */
    public BTLECommand createSetNotification(boolean enable) {
        BTLECommand command = null;

        // Uses the same descriptor lookup and null result as createSetIndicate; only the command
        // class differs.
        BTLEDescriptor cccDesc = getDescriptor(BTLEDescriptor.Type.CLIENT_CHARACTERISTIC_CONFIGURATION);
        if (cccDesc != null) {
            command = new SetNotificationCommand(this, cccDesc, enable);
        } else {
            logger.e("createSetNotification client config descriptor nor found");
        }

        return command;
    }

    /**
     * Request a write to the specified characteristic of the specified value.
     */
    public BTLECommand createWrite(byte[] value, Packet.Type packetType) {
        // No property or null check is made here; the value and packet type go straight into the
        // command.
        return new BTLEWriteCommand(this, value, packetType);
    }

    /* **********************************************************************************************
                         O B J E C T
     * *********************************************************************************************/

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BTLECharacteristic other = (BTLECharacteristic) obj;
        // Equality looks only at the UUID, not the value or type. Two wrappers of different raw
        // characteristics that share a UUID are therefore equal, and hashCode uses the same field
        // to stay consistent.
        if (getUuid() == null) {
            if (other.getUuid() != null)
                return false;
        } else if (!getUuid().equals(other.getUuid()))
            return false;
        return true;
    }

    /* **********************************************************************************************
                         G E T T E R
     * *********************************************************************************************/

    /**
     * A copy of the command, response of the characteristic value.
     */
    public byte[] getCommandResponseBytes() {
        return decoder.copyCmdRsp();
    }

    /**
     * Get the BTLEDescriptor of the specified type, or null if there is none.
     */
    public BTLEDescriptor getDescriptor(BTLEDescriptor.Type type) {
        BTLEDescriptor descTmp = null;

        // Returns the first match in descriptor order and stops, so a later descriptor of the same
        // type is never returned.
        for (BTLEDescriptor desc : this.descriptors) {
            if (desc.isType(type)) {
                descTmp = desc;
                break;
            }
        }
        return descTmp;
    }

    public Collection<BTLEDescriptor> getDescriptors() {
        return descriptors;
    }

    /**
     * @return the op code of the characteristic, i.e. the first byte of its value.
     */
    public byte getOpCode() {
        return decoder.first();
    }

    public BluetoothGattCharacteristic getRawCharacteristic() {
        return this.rawCharacteristic;
    }

    /**
     * @return the characteristic type.
     */
    public Type getType() {
        return this.type;
    }

    /**
     * @return the UUID of the characteristic.
     */
    public UUID getUuid() {
        return rawCharacteristic.getUuid();
    }

    /**
     * @return the characteristic value decoder, reset to the start of the value.
     */
    public Decoder decode() {
        // The decoder is shared by every caller, so this reset also moves the read position for
        // anyone still holding it from an earlier call.
        this.decoder.reset();
        return this.decoder;
    }

    /**
     * @return the value of the characteristic.
     */
    public byte[] getValue() {
        return this.decoder.data();
    }

    /**
     * @return Characteristic value in human readable hex format.
     */
    public String getValueHumanReadable() {
        byte[] value = getValue();
        return Convert.bytesToHexString(value);
    }

    public String getValueString() {
        return this.decoder.utf8();
    }

    /**
     * @return 16-bit unsigned integer value.
     * @see BluetoothGattCharacteristic#FORMAT_UINT16
     */
    public int getValueUint16() {
        // Reset first so the result comes from the first two bytes of the value, whatever was read
        // before.
        this.decoder.reset();
        return this.decoder.uint16();
    }

    /**
     * @return 8-bit unsigned integer value.
     * @see BluetoothGattCharacteristic#FORMAT_UINT8
     */
    public int getValueUint8() {
        // Reads the first byte after resetting the shared cursor.
        this.decoder.reset();
        return this.decoder.uint8();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only the UUID, matching equals.
        result = prime * result + ((getUuid() == null) ? 0 : getUuid().hashCode());
        return result;
    }

    public boolean isType(Type compare) {
        return getType().equals(compare);
    }

    public boolean supportsNotification() {
        // Goes by the presence of the client configuration descriptor rather than the notify
        // property bit, which is the same test the command factories use.
        return (getDescriptor(BTLEDescriptor.Type.CLIENT_CHARACTERISTIC_CONFIGURATION) != null);
    }

    public boolean supportsRead() {
        // Tests the read property bit; isReadable makes the same test.
        return (rawCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;
    }

    @Override
    public String toString() {
        return type.toString();
    }

    /* **********************************************************************************************
                         S T A T I C
     * *********************************************************************************************/

    /**
     * Create BTLECharacteristic for a recognised characteristic.
     *
     * @return the BTLECharacteristic or null if the characteristic type is not recognised.
     */
    public static BTLECharacteristic create(BluetoothGattCharacteristic characteristic) {
        BTLECharacteristic bleChar = null;

        try {
            // Any exception while resolving the type or building the wrapper is printed and
            // becomes a null result, the same as an unrecognised UUID.
            Type type = Type.fromUuid(characteristic.getUuid());
            if (type != null) {
                bleChar = new BTLECharacteristic(characteristic, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bleChar;
    }

    private static final int parseCode(UUID uuid) {
        // UUID.toString gives lowercase 8-4-4-4-12 hex. Characters 4 to 8 hold the 16-bit short
        // code in the standard Bluetooth base form and are parsed as hex.
        String s = uuid.toString();
        String shortUuid = s.substring(4, 8);
        int code = Integer.parseInt(shortUuid, 16);
        return code;
    }

    /* **********************************************************************************************
                         D E B U G / L O G
     * *********************************************************************************************/

    public void logInfo() {
        // Each property bit is tested on its own, so one line is logged per set bit and nothing is
        // logged when none of the listed bits is set.
        final int props = rawCharacteristic.getProperties();

        if ((props & BluetoothGattCharacteristic.PROPERTY_BROADCAST) > 0) {
            logger.i("logInfo PROPERTY_BROADCAST Characteristic is broadcastable");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) > 0) {
            logger.i("logInfo PROPERTY_EXTENDED_PROPS Characteristic has extended properties");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            logger.i("logInfo PROPERTY_INDICATE Characteristic supports indication");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            logger.i("logInfo PROPERTY_NOTIFY Characteristic supports notification");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            logger.i("logInfo PROPERTY_READ Characteristic is readable");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) > 0) {
            logger.i("logInfo PROPERTY_SIGNED_WRITE Characteristic supports write with signature");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            logger.i("logInfo PROPERTY_WRITE Characteristic can be written");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
            logger.i("logInfo PROPERTY_WRITE_NO_RESPONSE Characteristic can be written without response");
        }
    }

    public boolean isReadable() {
        return ((rawCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0);
    }

}
