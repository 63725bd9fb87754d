package unnamed;

import com.ua.dalnelia.BleDeviceFeature;

import java.util.List;

/**
 * A running speed and cadence sensor whose measurement notifications can be switched on and off.
 */
public interface DistanceResetFeature extends BleDeviceFeature {
    List getCharacteristicUuids();

    void setNotificationsEnabled(boolean enabled);
}
