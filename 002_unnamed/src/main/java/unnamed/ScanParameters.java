package unnamed;

import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceScanCallback;

/**
 * One call of a mocked scan session to its current {@link CallHandler}: 1 starts a scan, 3 asks
 * for one, 0 stops it; the listener is told of what the mocked scan finds.
 */
public final class ScanParameters {
    public int type;
    public DeviceScanCallback listener;
    public DeviceFilter filter;
}
