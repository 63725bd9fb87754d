package com.velvadex.android.sensor;

/**
 * A sensor's failure, with the message to show; the code tells the sensor manager whether to retry.
 */
public class HwSensorError extends Exception {

    public enum Code {
        OK,
        GENERIC_FAILURE,
        RADIO_UNAVAILABLE,
        RADIO_OFF,
        RADIO_ERROR,
        RADIO_NOT_SUPPORTED,
        MISSING_SUPPORTING_SERVICE,
        BT_NOT_PAIRED,
        BT_UNABLE_TO_PAIR,
        BT_SERVICE_NOT_AVAILABLE
    }

    private final Code code;

    public HwSensorError(Code code, String message) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
