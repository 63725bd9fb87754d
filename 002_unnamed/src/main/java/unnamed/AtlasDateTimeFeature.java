package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

/** A shoe pod's clock (its date-time characteristic). */
public interface AtlasDateTimeFeature extends BleDeviceFeature {
    /** Sets the pod's clock to the time given in seconds since the epoch; the listener hears the outcome. */
    void writeDateTime(int dateTime, DateTimeWriteListener listener);
}
