/*
 * Static helpers for unit conversion, unsigned widening of Java's signed integer types, Bluetooth
 * short-form UUID handling, hex formatting and parsing, bit extraction from byte arrays, and rough
 * calorie estimates. The class keeps no state apart from a logger. The UUID helpers move between a
 * 16-bit prefix and the 128-bit base-UUID string. getCharacteristicFromServiceByPrefix chains
 * getUuidPrefixString and isUUIDPrefixMatch to find a GATT characteristic by that prefix.
 */
package com.ralrevio.connector.util;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import com.ralrevio.common.log.Logger;

import java.util.UUID;

public final class WFUtility {
    /**
     * Written to only by toInt and charToHexValue, when a character is not a lowercase hex digit.
     */
    private final static Logger logger = new Logger("WFUtility");

    public static final float METERS_PER_SECOND_TO_KM_PER_HOUR = 3.6f;
    public static final double METERS_PER_MILE = 1609.344;
    public static final double FEET_PER_METER = 3.2808399;
    public static final double MILES_PER_KILOMETER = 0.621371192;
    public static final float KILOGRAMS_PER_POUND = 0.453592f;
    public static final float POUNDS_PER_KILOGRAM = 2.20462f;

    public static double metersToMiles(double meters) {
        // The literal is the reciprocal of METERS_PER_MILE, so 1609.344 meters gives 1.0.
        return 0.0006213711922373339 * meters;
    }

    public static double metersToFeet(double meters) {
        return meters * FEET_PER_METER;
    }

    public static double kilometersToMiles(double kilometers) {
        return kilometers * MILES_PER_KILOMETER;
    }

    public static float kilogramsToPounds(float kilograms) {
        return kilograms * POUNDS_PER_KILOGRAM;
    }

    public static float poundsToKilograms(float pounds) {
        return pounds * KILOGRAMS_PER_POUND;
    }

    final public static short UCHAR(final byte ucValue) {
        // Casting a byte to short sign-extends it, so the mask keeps only the low eight bits:
        // (byte) -1 becomes 0xFFFF and then 255.
        return (short) (((short) ucValue) & 0x00FF);
    }

    final public static short UCHAR(final short usValue) {
        return (short) (usValue & 0x00FF);
    }

    final public static int USHORT(final short usValue) {
        // Widening sign-extends, so (short) -1 would stay -1 as an int; masking to sixteen bits
        // gives 65535.
        return (int) usValue & 0x0000FFFF;
    }

    final public static int USHORT(final int usValue) {
        return usValue & 0x0000FFFF;
    }

    final public static int USHORT(final byte ucValue) {
        return ((int) ucValue & 0x00FF);
    }

    final public static long ULONG(final int uiValue) {
        // The mask must be a long literal, because an int 0xFFFFFFFF is -1 and would widen to all
        // ones, leaving negative inputs unchanged. With it, -1 maps to 4294967295.
        return (long) uiValue & 0xFFFFFFFFl;
    }

    final public static long ULONG(final byte ucValue) {
        return (long) ucValue & 0x000000FFl;
    }

    final public static int UBYTE(final byte ucValue) {
        return (int) ucValue & 0x000000FF;
    }

    final public static int UINT(final byte ucValue) {
        return (int) ucValue & 0x000000FF;
    }

    final public static byte USHORT_LSB(final short value) {
        return (byte) (value & 0xFF);
    }

    final public static byte USHORT_MSB(final short value) {
        // The arithmetic shift copies the sign bit and the mask drops it; 0x1234 yields 0x12 here
        // and 0x34 from USHORT_LSB.
        return (byte) ((value >> 8) & 0xFF);
    }

    final public static short MAKE_USHORT(final byte ucLSB, final byte ucMSB) {
        // Inverse of the two splitters: (0x34, 0x12) gives 0x1234. Masking the low byte stops a
        // negative value such as 0xFF from sign-extending over the high byte.
        return (short) ((((short) ucLSB) & 0x00FF) | ((((short) ucMSB) << 8) & 0xFF00));
    }

    /**
     * Accepts only digits and lowercase a to f, 48 being the code of '0': 'c' gives 99 - 97 + 10 =
     * 12. Uppercase and other characters are logged and yield 0, so 'C' also yields 0.
     */
    final public static int toInt(final char one) {
        int toReturn = 0;
        if (one >= '0' && one <= '9') {
            toReturn = (int) one - 48;
        } else if (one >= 'a' && one <= 'f') {
            toReturn = (int) one - 97 + 10;
        } else {
            logger.d("char to int logic is WRONG");
        }
        return toReturn;
    }

    /**
     * Format is 0000xxxx-0000-1000-8000-00805F9B34FB
     */
    final public static int getUuidPrefix(UUID uuid) {
        return getUuidPrefix(uuid.toString());
    }

    /**
     * Format is 0000xxxx-0000-1000-8000-00805F9B34FB
     */
    final public static int getUuidPrefix(String uuid) {
        // Parses characters 4 to 7 as hex, the 16-bit short form of a base UUID:
        // "0000180d-0000-..." gives 0x180d, 6157. A string under eight characters throws
        // StringIndexOutOfBoundsException, and non-hex text throws NumberFormatException.
        return Integer.parseInt(uuid.substring(4, 8), 16);
    }

    /**
     * Format is 0000xxxx-0000-1000-8000-00805F9B34FB
     */
    final public static String getUuidPrefixString(UUID uuid) {
        return getUuidPrefixString(uuid.toString());
    }

    /**
     * Format is 0000xxxx-0000-1000-8000-00805F9B34FB
     */
    final public static String getUuidPrefixString(String uuid) {
        // Same slice as getUuidPrefix, without parsing; UUID.toString writes lowercase, so results
        // from the UUID overload are lowercase.
        return uuid.substring(4, 8);
    }

    /**
     * A null array yields an empty string. Bytes become uppercase two-digit hex separated by one
     * space, with a second space before each byte whose index is a multiple of eight: nine bytes
     * 01 to 09 give "01 02 03 04 05 06 07 08  09".
     */
    final public static String getHexString(byte[] value) {
        String stringToReturn = null;
        if (value == null) {
            stringToReturn = "";
        } else {
            StringBuffer strBuffer = new StringBuffer();
            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    strBuffer.append(" ");
                    // extra space after every 8 bytes
                    if (i % 8 == 0) {
                        strBuffer.append(" ");
                    }
                }
                strBuffer.append(String.format("%02X", (int) value[i] & 0x000000FF));
            }
            stringToReturn = strBuffer.toString();
        }
        return stringToReturn;
    }

    final public static UUID uuidFromPrefix(final String prefix) {
        // The string is parsed as hex, so "180d" and "180D" both give 0x180d.
        return uuidFromPrefix(Integer.parseInt(prefix, 16));
    }

    final public static UUID uuidFromPrefix(final int prefix) {
        return UUID.fromString(toUuid128StringFormat(prefix));
    }

    final public static String[] parcelUuidsToStringArray(final ParcelUuid[] uuids) {
        // A null array is treated as empty and produces a zero-length result rather than null.
        final int length = uuids == null ? 0 : uuids.length;

        final String[] toReturn = new String[length];

        for (int i = 0; i < length; i++) {
            toReturn[i] = uuids[i].toString();
        }

        return toReturn;
    }

    public static String toUuid128StringFormat(int prefix) {
        // Integer.toHexString writes lowercase with no leading zeros, so 0x180d gives
        // "0000180d-0000-1000-8000-00805f9b34fb"; only four-digit prefixes produce the usual
        // eight-character first group.
        return "0000" + Integer.toHexString(prefix) + "-0000-1000-8000-00805f9b34fb";
    }

    public static String toUuid16StringFormat(int prefix) {
        return Integer.toHexString(prefix);
    }

    /**
     * Reads ceil(nBits / 8) whole bytes, starting at the byte that holds bit totalBitsBefore,
     * skips bits below that index, and combines the bytes little-endian. Bits keep their position
     * within each byte: for {0xAB, 0xCD}, nBits 16 at offset 0 gives 0xCDAB, and nBits 4 at offset
     * 4 gives 0xAB & 0xF0 = 0xA0.
     */
    final public static long getBitValue(final byte[] value, int nBits, int totalBitsBefore) {
        int toReturn = 0;
        int startByte = totalBitsBefore / 8;
        int bytesNeeded = nBits / 8 + (nBits % 8 != 0 ? 1 : 0);
        int totalBitsSeen = startByte * 8;
        for (int currentByte = startByte; currentByte < startByte + bytesNeeded; currentByte++) {
            byte byteValue = value[currentByte];
            // powerOf2 steps through the eight single-bit masks 1 to 128; masking also drops the
            // sign extension from the int cast.
            for (int powerOf2 = 1; powerOf2 < 256; powerOf2 = powerOf2 << 1) {
                if (totalBitsSeen >= totalBitsBefore) {
                    toReturn += ((int) byteValue & powerOf2) << (currentByte - startByte) * 8;
                }
                totalBitsSeen++;
            }
        }
        return toReturn;
    }

    final public static BluetoothGattCharacteristic getCharacteristicFromServiceByPrefix(final BluetoothGattService service, int uuidPrefix) {
        BluetoothGattCharacteristic characteristic = null;
        // Returns the first characteristic whose short-form prefix matches, or null when none
        // does.
        for (BluetoothGattCharacteristic aChar : service.getCharacteristics()) {
            String uuidPreFixStr = getUuidPrefixString(aChar.getUuid().toString());
            if (isUUIDPrefixMatch(uuidPreFixStr, uuidPrefix)) {
                characteristic = aChar;
                break;
            }
        }
        return characteristic;
    }

    public static short[] byteToShortArray(byte[] start) {
        // Decodes the bytes as text in the platform default charset, then parses each pair of
        // characters as one lowercase hex byte: the bytes of "1a2b" give {26, 43}. The text must
        // have an even number of characters.
        char[] chars = new String(start).toCharArray();
        short[] toReturn = new short[chars.length / 2];
        int j = 0;
        for (int i = 0; i < chars.length; j++) {
            char char1 = chars[i++];
            char char2 = chars[i++];
            short shortValue = (short) (charToHexValue(char1) * 16 + charToHexValue(char2));
            toReturn[j] = shortValue;
        }
        return toReturn;
    }

    private static int charToHexValue(char one) {
        int toReturn = 0;
        if (one >= '0' && one <= '9') {
            toReturn = (int) one - 48;
        } else if (one >= 'a' && one <= 'f') {
            toReturn = (int) one - 97 + 10;
        } else {
            logger.d("char to int logic is WRONG");
        }
        return toReturn;
    }

    final public static int getCharacteristicShort(BluetoothGattCharacteristic characteristic, int firstOffset) {
        // Reads at firstOffset alone.
        return getCharacteristicShort(characteristic, firstOffset, 0);
    }

    final public static int getCharacteristicShort(BluetoothGattCharacteristic characteristic, int firstOffset, int secondOffset) {
        int shortRead = 0;
        // Reads only when two bytes exist from the combined offset: with a four-byte value, offset
        // 2 reads bytes 2 and 3, while offset 3 returns 0. FORMAT_UINT16 is unsigned
        // little-endian, so the result lies in 0 to 65535.
        if (characteristic.getValue().length > (firstOffset + secondOffset + 1)) {
            shortRead = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, firstOffset + secondOffset);
        }
        return shortRead;
    }

    final public static boolean isUUIDPrefixMatch(String value, int expectedValue) {
        // Compares case-insensitively against unpadded lowercase hex: "180D" matches 0x180d, but
        // "002a" does not match 0x2a, because the expected text is "2a".
        return value.equalsIgnoreCase(Integer.toHexString(expectedValue));
    }

    final public static byte[] mergeByteArray(byte[] firstByte, byte[] secondByte) {
        byte[] byteArray = new byte[Math.max(firstByte.length, secondByte.length)];
        // Within the first array's length, each byte is ORed with the byte at the same index of
        // the second array when that index exists: {0x01, 0x10} and {0x02} give {0x03, 0x10}.
        for (int byteIndex = 0; byteIndex < firstByte.length; byteIndex++) {
            byteArray[byteIndex] = Integer.valueOf(firstByte[byteIndex]).byteValue();
            if (byteIndex + 1 <= secondByte.length) {
                byteArray[byteIndex] |= secondByte[byteIndex];
            }
        }
        return byteArray;
    }

    final public static String byteArrayToHexString(byte[] barray) {
        StringBuilder sb = new StringBuilder();
        int length = barray.length;
        for (int byteIndex = 0; byteIndex < length; byteIndex++) {
            // Unlike getHexString, the output is lowercase with no separators, and a null array
            // throws: {0x0A, 0xFF} gives "0aff".
            sb.append(String.format("%02x", (int) (barray[byteIndex] & 0x0ff)));
        }
        return sb.toString();
    }

    final public static String printBoolean(final boolean theBoolean) {
        String strToReturn = "true";
        if (!theBoolean) {
            strToReturn = "false";
        }
        return strToReturn;
    }

    /**
     * Returns a per-minute factor times minutes times whole kilograms: 1800 seconds, 160 lb and a
     * speed input of 2.68224 give 0.079 * 30 * 72 = 170.64.
     */
    final public static double getCaloriesRunning(final int workoutTimeSeconds, final short weightlbs, final float avgSpeedMPH) {

        // Multiplying by 3600 and dividing by meters per mile converts meters per second to miles
        // per hour, so the input is treated as m/s: 2.68224 gives 6.0.
        float avgSpeedAsMPH = (float) ((avgSpeedMPH * 3600.0f) / METERS_PER_MILE);
        // Truncated to whole kilograms: 160 lb is 72.57 kg, stored as 72.
        short weightkg = (short) (weightlbs / 2.20462262);

        float c = 0.0f;

        // The speed bands 4 to 6 and 6 to 10 share 0.079; a NaN speed matches no band and leaves c
        // at 0, so the result is 0.
        if (avgSpeedAsMPH < 2.0) {
            c = 0.010f;
        } else if (avgSpeedAsMPH >= 2.0 && avgSpeedAsMPH < 4.0) {
            c = 0.040f;
        } else if (avgSpeedAsMPH >= 4.0 && avgSpeedAsMPH < 6.0) {
            c = 0.079f;
        } else if (avgSpeedAsMPH >= 6.0 && avgSpeedAsMPH < 10.0) {
            c = 0.079f;
        } else if (avgSpeedAsMPH >= 10.0 && avgSpeedAsMPH < 12.0) {
            c = 0.100f;
        } else if (avgSpeedAsMPH >= 12.0) {
            c = 0.130f;
        }

        // total time in minutes
        return c * (workoutTimeSeconds / 60.0) * weightkg;
    }

    final public static float getCaloriesCyclingFromPower(final int workoutTimeSeconds, final float powerAverageWorkout) {

        // Seconds times average power in watts gives joules, and dividing by 1000 gives
        // kilojoules: 3600 s at 200 W gives 720.
        return workoutTimeSeconds * powerAverageWorkout / 1000.0f;
    }


    // cycling calories from speed
    final public static float getCaloriesCyclingFromSpeed(final int workoutTimeSeconds, final float avgSpeedMPH) {
        // 0.44704 converts miles per hour to meters per second, so 20 mph becomes 8.9408 m/s.
        final float speedMS = avgSpeedMPH * 0.44704f;
        // Per-minute energy from a linear and a cubic speed term: 8.9408 m/s gives (31.37 +
        // 184.47) / 69.78, about 3.09.
        final float bikeEnergy = (3.509f * speedMS + 0.2581f * speedMS * speedMS * speedMS) / 69.78f;

        // Scaled by minutes, so at 20 mph an hour yields about 185.6.
        return bikeEnergy * (workoutTimeSeconds / 60.0f);
    }
}
