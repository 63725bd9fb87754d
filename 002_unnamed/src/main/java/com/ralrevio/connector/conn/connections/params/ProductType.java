/*
 * Lists known products, each with zero or more regular expressions for the advertised device name.
 * fromName tries constants in declaration order and returns the first one that has a pattern
 * matching the whole name. fromSensorType gives a generic product when no name matches. The
 * generic constants have no patterns, so they are reached only through fromSensorType, and
 * isGeneric marks exactly those six.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.connector.HardwareConnectorTypes;

public enum ProductType {

    _4iiiiViiiiva("^Viiiiva[0-9A-F]{4}$"),
    BEETS_BLU("^Beets BLU HRM1$"),
    CASIO_STB1000("^CASIO STB-1000 $"),
    CATEYE_CSC("^CATEYE_CSC$"),
    CATEYE_HR("^CATEYE_HRM$"),
    CYCLEOPS_POWERCAL("^PowerCal$"),
    CYCLEOPS_POWERTAP("^powertap$"),
    /**
     * A constant with no patterns gets an empty varargs array, which fromName skips.
     */
    GENERIC_BIKE_CADENCE,
    GENERIC_BIKE_POWER,
    GENERIC_BIKE_SPEED,
    GENERIC_BIKE_SPEED_CADENCE,
    GENERIC_FOOTPOD,
    GENERIC_HEARTRATE,
    KINETIC_IN_RIDE("^InRide by Wahoo$"),
    MAGELLAN_BOISE("^Boise$"),
    MAGELLAN_ECHO("^Echo$"),
    MI_COACH_HRM("^miCoach HRM$"),
    MIO_GLOBAL_ALPHA("^ALPHA$", "^MIO GLOBAL$"),
    NORDIC_DFU_MODE("^DFU$"),
    PEAR_HRM("^PEAR V1.7$", "^PEAR V3.0$"),
    POLAR_RUN("^Polar RUN [0-9]{8}$"),
    POWER_BEAM_PRO_BT("^powerbeam$"),
    /**
     * String.matches needs the whole name to match, so this pattern accepts only the exact name
     * "Scosche HRM", while a pattern ending in ".*" such as WAHOO_BALANCE's accepts any suffix.
     */
    SCOSCHE_HRM("^Scosche HRM"),
    SCOSCHE_SPEED_CADENCE("^Scosche BlueSC"),
    SLEEP_RATE_HR("^SleepRate BLE v1.2$"),
    SMART_EASE_HR("^Smart Ease HR Strap$"),
    SPREE_FITNESS_MONITOR("^Spree$"),
    STAGES_POWER("stages_power_meter"),
    TIMEX_M054("^TIMEX [0-9a-fA-F]{4}$", "^RUNx50 [0-9a-fA-F]{4}$"),
    WAHOO_BALANCE("^Wahoo Scale.*"),
    WAHOO_BLUEHR("^Wahoo HRM.*"),
    WAHOO_BLUESC("^Wahoo BlueSC.*", "^Wahoo BlueSC [0-9a-fA-F]{4}$"),
    WAHOO_KICKR("^Wahoo KICKR$"),
    WAHOO_RFLKT("^RFLKT$"),
    WAHOO_RFLKT_PLUS("^RFLKT\\+$"),
    WAHOO_RPM("^Wahoo Cadence Pod$", "^RPM$", "^RPM [0-9a-fA-F]{4}$"),
    WAHOO_TICKR("^TICKR$", "^TICKR [0-9a-fA-F]{4}$"),
    WAHOO_TICKR_RUN("^TICKR RUN$", "^TICKR RUN [0-9a-fA-F]{4}$"),
    WAHOO_TICKR_X("^TICKR X$", "^TICKR X [0-9a-fA-F]{4}$"),
    TACX_SATORI("^Tacx Satori"),

    ;

    /**
     * Held once so that fromName does not copy the array from values() on each call.
     */
    private static final ProductType[] values = values();

    private final String[] regexes;

    ProductType(String ... regexs) {
        this.regexes = regexs;
    }
    
    public static ProductType fromAntDeviceDetails(ANTSensorConnectionParams.AntSensorType antSensorType, String manufacturer, int modelNumber) {
        return null;
    }

    @Deprecated
    public static ProductType fromName1(String name) {
        return fromName(name);
    }

    /**
     * Declaration order decides ties, because the first match is returned. A null name, or a name
     * that matches no pattern, gives null.
     */
    public static ProductType fromName(String name) {
        if (name != null) {
            for (ProductType pt : values) {
                if (pt.regexes != null && pt.regexes.length != 0) {
                    for (String regex : pt.regexes) {
                        if (name.matches(regex)) {
                            return pt;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only five sensor types map to a product; any other throws AssertionError, which
     * BTLEConnectionParams.getProductType passes to its caller. A DISPLAY sensor is treated as
     * WAHOO_RFLKT.
     */
    public static ProductType fromSensorType(HardwareConnectorTypes.SensorType sensorType) {
        switch (sensorType) {
            case HEARTRATE:
                return GENERIC_HEARTRATE;
            case BIKE_POWER:
                return GENERIC_BIKE_POWER;
            case BIKE_SPEED_CADENCE:
                return GENERIC_BIKE_SPEED_CADENCE;
            case FOOTPOD:
                return GENERIC_FOOTPOD;
            case DISPLAY:
                return WAHOO_RFLKT;
            default:
                throw new AssertionError();
        }
    }

    /**
     * True for the six constants without name patterns.
     */
    public boolean isGeneric() {
        switch (this) {
            case GENERIC_BIKE_CADENCE:
            case GENERIC_BIKE_POWER:
            case GENERIC_BIKE_SPEED:
            case GENERIC_BIKE_SPEED_CADENCE:
            case GENERIC_FOOTPOD:
            case GENERIC_HEARTRATE:
                return true;
            default:
                return false;
        }
    }
}
