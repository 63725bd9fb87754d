/*
 * Callback reporting whether shoe firmware is available and delivering the retrieved update data,
 * each with an optional error.
 */
package unnamed;

import com.velvadex.android.device.fota.ShoeFirmwareUpdateData;

public interface FirmwareUpdateListener {
    void onDeviceFirmwareAvailable(boolean available, Exception exc);

    void onFirmwareUpdateDataRetrieved(ShoeFirmwareUpdateData shoeFirmwareUpdateData, Exception exc);
}
