/*
 * Builds a firmware revision packet, either parsed from a characteristic or given as a string. The
 * characteristic path trims the value, strips leading zeros, reads a case-insensitive ".a" or ".b"
 * ending as the firmware side, and keeps a cleaned revision number without that ending. The string
 * path stores the value unchanged as both raw string and number, with an UNKNOWN side.
 */
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.firmware.FirmwareLocation;
import com.ralrevio.connector.packets.Packet;

import java.util.Locale;

public class FirmwareRevisionPacket extends Packet {

    /**
     * Trimmed, zero-stripped value with any side suffix kept, so "007.b" is held as "7.b";
     * toString shows this form.
     */
    private final String firmwareRevisionRawString;
    private final FirmwareLocation currentFirmwareLocation;
    private final String firmwareRevisionNumber;

    public FirmwareRevisionPacket(BTLECharacteristic pCharacteristic) {
        super(Type.FirmwareRevisionPacket);

        firmwareRevisionRawString = pCharacteristic.getValueString()
                // Trim white spaces from string.
                .trim()
                // remove leading 0s.
                .replaceFirst("^0*", "");

        // Locale.US keeps the lowercasing independent of the default locale, so "3.B" still gives
        // B_SIDE.
        if (firmwareRevisionRawString.toLowerCase(Locale.US).endsWith(".a")) {
            currentFirmwareLocation = FirmwareLocation.A_SIDE;
        } else if (firmwareRevisionRawString.toLowerCase(Locale.US).endsWith(".b")) {
            currentFirmwareLocation = FirmwareLocation.B_SIDE;
        } else {
            currentFirmwareLocation = FirmwareLocation.UNKNOWN;
        }

        // ".a"/".b" suffixes are stripped in either case, matching the side detection above. A
        // leading dot left by the zero strip gets a "0" back:
        // "00.5.b" becomes ".5.b", then "0.5".
        firmwareRevisionNumber = firmwareRevisionRawString
                .replaceAll("(?i)\\.a$", "")
                .replaceAll("(?i)\\.b$", "")
                .replaceAll("^\\.", "0.");
    }

    /**
     * Skips all parsing, so a value like "1.2.a" stays as given and its side is not detected.
     */
    public FirmwareRevisionPacket(String pFirmwareRevisionNumber) {
        super(Type.FirmwareRevisionPacket);

        firmwareRevisionRawString = pFirmwareRevisionNumber;
        currentFirmwareLocation = FirmwareLocation.UNKNOWN;
        firmwareRevisionNumber = pFirmwareRevisionNumber;
    }

    public String getFirmwareRevisionRawString() {
        return firmwareRevisionRawString;
    }

    @Override
    public String toString() {
        return "FirmwareRevisionPacket [firmwareRevision=" + firmwareRevisionRawString + "]";
    }

    public String getFirmwareRevisionNumber() {
        return firmwareRevisionNumber;
    }

    public FirmwareLocation getCurrentFirmwareLocation() {
        return currentFirmwareLocation;
    }

}
