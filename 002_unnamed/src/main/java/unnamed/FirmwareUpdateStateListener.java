/*
 * Callback receiving a firmware update state together with an exception from retrieving it.
 */
package unnamed;

import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;

public interface FirmwareUpdateStateListener {
    void onUpdateStateRetrieved(AtlasFirmwareUpdateState atlasFirmwareUpdateState, Exception exc);
}
