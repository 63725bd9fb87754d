package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Device filter that matches footpods by the name
 * found in a scan
 */

public final class DefaultDeviceFilter implements DeviceFilter {

    /**
     * writeToParcel writes nothing, so scanFilter is not carried through a parcel.
     */
    public static final Parcelable.Creator<DefaultDeviceFilter> CREATOR = new DeviceFilterCreator((byte) 14);

    public ConversationStore scanFilter;

    public DefaultDeviceFilter(final ConversationStore scanFilter) {
        this.scanFilter = scanFilter;
    }

    /**
     * Matching devices need the ShoeDeviceType module.
     */
    public List getRequiredModules() {
        final ArrayList list = new ArrayList<>();
        list.add(ShoeDeviceType.class);
        return list;
    }

    public boolean isMatch(final Device device) {
        if (device == null) {
            return false;
        }

        // The trailing space counts, so a device named exactly "UA Footpod" fails.
        if (!isFootpodName(device.name)) {
            return false;
        }

        // With no scanFilter, every device with a footpod name matches.
        return scanFilter == null || scanFilter.matches(device);
    }

    /**
     * Always false: this filter never reports that all matches are found.
     */
    public boolean isAllMatchesFound() {
        return false;
    }

    public boolean scanBleOnly() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isFootpodName examines the name of the device to see if it is
     * a footpod. Currently this matches names that start with "UA Footpod ".
     * @param deviceName The BTLE name of the device
     * @return returns true if the name starts with "UA Footpod "; false otherwise.
     */
    public static boolean isFootpodName(String deviceName) {
        return deviceName != null && deviceName.startsWith("UA Footpod ");
    }

    /**
     * Creates a device filter
     */
    public DefaultDeviceFilter() {
    }
}
