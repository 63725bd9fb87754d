/*
 * Checks the SDK name and version constants when the class loads, then builds the shared sdkInfo
 * instance.
 */
package unnamed;

public abstract class NimbusSdkInfo {
    public static final DummyMediaDrm sdkInfo;

    static {
        SdkValidator.checkNotEmpty("Adsbynimbus", "Name is null or empty");
        SdkValidator.checkNotEmpty("2.33.2", "Version is null or empty");
        sdkInfo = new DummyMediaDrm((byte) 17);
    }
}
