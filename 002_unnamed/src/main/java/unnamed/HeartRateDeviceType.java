/*
 * Bluetooth scan filter that accepts devices whose name starts with "UA FP" or is exactly "EM9304
 * Bootloader". When factory mode is enabled for a non-bootloader device, it parses the scan record
 * through bleManager and rejects devices reporting mode 3 or 4, after tracking and logging each
 * rejection. Devices that get through are finally checked against the optional ConversationStore
 * filter. writeToParcel writes nothing, so a parceled filter carries none of the three settings.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HeartRateDeviceType implements DeviceFilter {

    /**
     * Parcel creator for this filter type, built from the shared DeviceFilterCreator with kind 16.
     */
    public static final Parcelable.Creator<HeartRateDeviceType> CREATOR = new DeviceFilterCreator((byte) 16);

    public ConversationStore scanFilter;
    public ScanSettings bleManager;

    public boolean factoryModeEnabled;

    public HeartRateDeviceType(boolean factoryModeEnabled, ConversationStore scanFilter, ScanSettings bleManager) {
        this.scanFilter = scanFilter;
        this.bleManager = bleManager;
        this.factoryModeEnabled = factoryModeEnabled;
    }

    /**
     * Default filter: factory mode off, no scan filter, and a ScanSettings built with kind 3 as
     * the scan-record parser.
     */
    public HeartRateDeviceType() {
        this(false, null, new ScanSettings((byte) 3));
    }

    /**
     * Declares AtlasDeviceType as the single required module.
     */
    public List getRequiredModules() {
        final ArrayList list = new ArrayList<>();
        list.add(AtlasDeviceType.class);
        return list;
    }

    public boolean isMatch(final Device device) {
        if (device == null) {
            return false;
        }

        String name = device.name;
        if (!isSupportedName(name)) {
            return false;
        }

        // A bootloader device is matched without the factory mode check
        boolean factoryMode = factoryModeEnabled;
        if (name.equals("EM9304 Bootloader")) {
            factoryMode = false;
        }

        byte[] scanRecord = device.getScanRecord();

        // With factory mode on, a missing or unparseable scan record rejects the device; any mode
        // other than 3 or 4 falls through to the scan filter.
        if (factoryMode) {
            if (scanRecord == null) {
                return false;
            }
            // parse the device scan record
            ModelColor atlasV2ScanRecord = (ModelColor) bleManager.parse(scanRecord);
            if (atlasV2ScanRecord == null) {
                return false;
            }
            int deviceMode = atlasV2ScanRecord.mode.value;
            if (deviceMode == 3 || deviceMode == 4) {
                // Mode 3 is tracked as atlas_v2x_factory and mode 4 as unknown.
                RemoveConsentsScreen.trackEvent("atlas_factory_mode",
                        "device_mode",
                        (deviceMode == 3) ?
                                "atlas_v2x_factory" :
                                "unknown");
                List tags = Arrays.asList(new UaLogTags[]{UaLogTags.BLUETOOTH, UaLogTags.ATLASV2});
                String simpleName = HeartRateDeviceType.class.getSimpleName();
                String modeName;
                // Inside this branch the mode is 3 or 4, so the logged name is ATLAS_V2_5_FACTORY
                // or UNKNOWN.
                if (deviceMode != 1) {
                    if (deviceMode != 2) {
                        if (deviceMode != 3) {
                            if (deviceMode != 4) {
                                throw null;
                            }
                            modeName = "UNKNOWN";
                        } else {
                            modeName = "ATLAS_V2_5_FACTORY";
                        }
                    } else {
                        modeName = "ATLAS_V2_5";
                    }
                } else {
                    modeName = "ATLAS_V2";
                }
                Logger3.log(
                        tags,
                        simpleName,
                        "Device in %s Mode, failed scan validation",
                        modeName);
                return false;
            }
        }

        // A null scanFilter accepts every device that reached this point.
        return scanFilter == null || scanFilter.matches(device);
    }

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
     * Case-sensitive and null-safe: "UA FP 12" matches, while "ua fp 12" and null do not.
     */
    public static boolean isSupportedName(String deviceName) {
        return deviceName != null && (
                deviceName.startsWith("UA FP") ||
                deviceName.equals("EM9304 Bootloader")
        );
    }

    /**
     * Leaves every field at its Java default: factory mode false, and both scanFilter and
     * bleManager null, unlike the no-argument constructor.
     */
    public HeartRateDeviceType(int unused) {
    }
}
