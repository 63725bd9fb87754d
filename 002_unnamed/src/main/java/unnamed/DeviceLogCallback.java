package unnamed;

import java.io.File;

/**
 * Hears the end of a shoe's debug log download (AtlasDeviceWrapper.downloadDeviceLogs): the file
 * the log was saved to, or the error that stopped it (both null when there was no device to ask).
 */
public interface DeviceLogCallback {
    void onLogDownloaded(File file, Exception error);
}
