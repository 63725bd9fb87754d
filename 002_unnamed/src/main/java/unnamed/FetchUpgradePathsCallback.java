package unnamed;

import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpgradePath;

/**
 * Told the outcome of an upgrade-path fetch: the paths, or the exception.
 */
public interface FetchUpgradePathsCallback {
    void onFetchFirmwareUpgradePaths(AtlasFirmwareUpgradePath[] paths, Exception e);
}
