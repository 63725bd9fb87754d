/*
 * Maps the numeric manufacturer ids read from ANT+ sensors to named constants, with fromId as the
 * lookup and UNKNOWN as the fallback for unlisted ids.
 */
package com.ralrevio.connector.conn.devices.antplus;

/**
 * The manufacturer ids that ANT+ sensors report in their manufacturer identification page.
 */
public enum AntPlusManufacturer {
    GARMIN(1),
    ZEPHYR(3),
    DAYTON(4),
    IDT(5),
    SRM(6),
    QUARQ(7),
    IBIKE(8),
    SARIS(9),
    SPARK_HK(10),
    TANITA(11),
    ECHOWELL(12),
    DYNASTREAM_OEM(13),
    NAUTILUS(14),
    DYNASTREAM(15),
    TIMEX(16),
    METRIGEAR(17),
    XELIC(18),
    BEURER(19),
    CARDIOSPORT(20),
    A_AND_D(21),
    HMM(22),
    SUUNTO(23),
    THITA_ELEKTRONIK(24),
    GPULSE(25),
    CLEAN_MOBILE(26),
    PEDAL_BRAIN(27),
    PEAKSWARE(28),
    SAXONAR(29),
    LEMOND_FITNESS(30),
    DEXCOM(31),
    WAHOO_FITNESS(32),
    OCTANE_FITNESS(33),
    ARCHINOETICS(34),
    THE_HURT_BOX(35),
    CITIZEN_SYSTEMS(36),
    MAGELLAN(37),
    OSYNCE(38),
    HOLUX(39),
    CONCEPT2(40),
    DEVELOPMENT(255),
    /**
     * UNKNOWN carries -1, so fromId(-1) also gives UNKNOWN, as do unlisted ids such as 0 or 2.
     */
    UNKNOWN(-1);

    private final int id;

    private AntPlusManufacturer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The manufacturer with this id, or UNKNOWN. */
    public static AntPlusManufacturer fromId(int id) {
        // A linear scan of values() on every call; if two constants shared an id, the first
        // declared would win. For example, fromId(255) gives DEVELOPMENT.
        for (AntPlusManufacturer manufacturer : values()) {
            if (manufacturer.id == id) {
                return manufacturer;
            }
        }
        return UNKNOWN;
    }
}
