package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DeviceInfoReader implements DeviceInfoFeature {
    /**
     * The nine device information characteristics, in a fixed order. getCharacteristicUuids hands
     * out this shared list itself, so callers must not modify it.
     */
    public static final ArrayList uuids;
    public BleDeviceConnection connection;
    public Executor executor;

    static {
        ArrayList list = new ArrayList();
        list.add(ControlPointType.MANUFACTURER_NAME_STRING.uuid);
        list.add(ControlPointType.MODEL_NUMBER_STRING.uuid);
        list.add(ControlPointType.SERIAL_NUMBER_STRING.uuid);
        list.add(ControlPointType.HARDWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.FIRMWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.SOFTWARE_REVISION_STRING.uuid);
        list.add(ControlPointType.SYSTEM_ID.uuid);
        list.add(ControlPointType.IEEE_11073_20601_REGULATORY_CERTIFICATION_DATA_LIST.uuid);
        list.add(ControlPointType.PNP_ID.uuid);
        uuids = list;
    }

    @Override
    public final List getCharacteristicUuids() {
        return uuids;
    }
}
