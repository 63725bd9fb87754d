package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;

/**
 * Told a shoe's firmware update state, or the exception that prevented finding it.
 */
public interface FirmwareUpdateStateCallback {
    void onGetFirmwareUpdateState(AtlasShoeData shoe, AtlasFirmwareUpdateState state, Exception error);
}
