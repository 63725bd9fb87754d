package com.ralrevio.connector.firmware;

import android.content.Context;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.firmware.response.FCPR_ReadDeviceInfoPacket;
import com.ralrevio.connector.util.Convert;
import com.ralrevio.connector.util.net.AsyncDownload;
import com.ralrevio.connector.util.net.AsyncStringDownload;
import com.ralrevio.connector.util.net.UrlBuilder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Query the firmware web-service to see if a new version of firmware is available for our device that we aren't using.
 */
public class FirmwareChecker {

    private static final Logger log = new Logger("FirmwareChecker2");

    public interface Observer {
        void onFirmwareUpdateRequired(String currentVersion, String upgradeVersion);
    }

    private final UrlBuilder urlBuilder = new UrlBuilder().setUrl("http://update.firmware.example/firmware.php");

    private final Context context;

    private final Observer observer;

    private static class DownloadState {
        AsyncStringDownload download;

        Collection<FirmwareVersion> versions; // AKA cached firmware list
    }

    private final DownloadState state = new DownloadState();

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Constructor
     * 
     * @param context
     *            for making network connections
     * @param observer
     *            to be notified if current version of firmware is not the same as what we need the device to be running
     */
    public FirmwareChecker(Context context, Observer observer) {
        this.context = context;
        this.observer = observer;
    }

    // ---------------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------------

    /**
     * check firmware using device name
     * 
     * @param productType
     *            the device you're interested in
     * @param currentFirmwareVersionNumber
     *            current version of firmware on that device
     * 
     * @return true if the versions were already downloaded or the download has started ok
     */
    public boolean checkFirmwareUsingName(ProductType productType, String currentFirmwareVersionNumber) {
        log.i("checkFirmwareUsingName", productType, currentFirmwareVersionNumber);
        String deviceName = getFirmwareName(productType);
        if (deviceName != null) {
            String url = urlBuilder.resetQuery().addQuery("legacy", "1").addQuery("device_name", deviceName)
                    .buildUrl();
            return checkFirmware(url, currentFirmwareVersionNumber);
        } else {
            log.e("checkFirmwareUsingName failed to find firmware name for productType", productType);
            return false;
        }
    }

    /**
     * check firmware using device info
     * 
     * <p>
     * Device info is made up of the following hex...
     * <ul>
     * <li>product id[1]
     * <li>product id[0]
     * <li>vendor id
     * <li>hardware version
     * <li>hardware version
     * <li>modelNumber[0]
     * <li>modelNumber[1]
     * <li>capabilities[0]
     * <li>capabilities[1]
     * </ul>
     * 
     * @param deviceInfo
     *            the device you're interested in
     * @param currentFirmwareVersionNumber
     *            current version of firmware on that device
     * 
     * @return true if the versions were already downloaded or the download has started ok
     */
    public boolean checkFirmwareUsingDeviceInfo(FCPR_ReadDeviceInfoPacket deviceInfo,
            String currentFirmwareVersionNumber) {
        log.i("checkFirmwareUsingDeviceInfo", deviceInfo, currentFirmwareVersionNumber);
        String d0 = Convert.byteToHexString(deviceInfo.getProductId(1));
        String d1 = Convert.byteToHexString(deviceInfo.getProductId(0));
        String d2 = Convert.byteToHexString(deviceInfo.getVendorId());
        String d3 = Convert.byteToHexString(deviceInfo.getHardwareVersion());
        String d4 = Convert.byteToHexString(deviceInfo.getHardwareVersion());
        String d5 = Convert.byteToHexString(deviceInfo.getModelNumber(0));
        String d6 = Convert.byteToHexString(deviceInfo.getModelNumber(1));
        String d7 = Convert.byteToHexString(deviceInfo.getDeviceCapabilities(0));
        String d8 = Convert.byteToHexString(deviceInfo.getDeviceCapabilities(1));
        String deviceInfoString = d0 + d1 + d2 + d3 + d4 + d5 + d6 + d7 + d8;
        String url = urlBuilder.resetQuery().addQuery("legacy", "0").addQuery("device_info", deviceInfoString)
                .buildUrl();
        return checkFirmware(url, currentFirmwareVersionNumber);
    }

    private static String getFirmwareName(ProductType productType) {
        String result;
        switch (productType) {
            case WAHOO_RFLKT:
                result = "RFLKT";
                break;
            case WAHOO_RFLKT_PLUS:
                result = "RFLKTPlus";
                break;
            case WAHOO_KICKR:
                result = "KICKR";
                break;
            case MAGELLAN_ECHO:
                result = "Echo";
                break;
            case MAGELLAN_BOISE:
                result = "Boise";
                break;
            case STAGES_POWER:
                result = "stages";
                break;
            case WAHOO_RPM:
                result = "CadencePod";
                break;
            default:
                log.e("getFirmwareNameFromDeviceName Unexpected device", productType);
                result = null;
        }
        return result;
    }

    private boolean checkFirmware(String url, final String currentVersionNumber) {
        log.i("checkFirmware", url, currentVersionNumber);
        if ((currentVersionNumber == null) || currentVersionNumber.isEmpty()) {
            log.e("checkFirmware invalid arg currentFirmwareVersionNumber '", currentVersionNumber, "'");
            return false;
        }

        Collection<FirmwareVersion> versions;
        synchronized (state) {
            versions = state.versions;
        }

        if (versions != null) {
            log.w("checkFirmware versions have already been downloaded");
            String upgradeVersion = getUpgradeVersion(currentVersionNumber, versions);
            if (upgradeVersion != null) {
                observer.onFirmwareUpdateRequired(currentVersionNumber, upgradeVersion);
            }
            return true;
        } else {
            AsyncStringDownload download = new AsyncStringDownload(url, context, new AsyncStringDownload.Observer() {

                @Override
                public void onDownloadProgressChanged(AsyncStringDownload asyncDownload, int progressPercent) {
                    log.d("checkFirmware onDownloadProgressChanged", progressPercent);
                }

                @Override
                public void onDownloadFailed(AsyncStringDownload asyncDownload,
                        AsyncDownload.AsyncDownloadError error) {
                    log.e("checkFirmware onDownloadFailed", error);
                    synchronized (state) {
                        state.download = null;
                    }
                }

                @Override
                public void onDownloadComplete(AsyncStringDownload asyncDownload, String jsonArray) {
                    Collection<FirmwareVersion> versions = FirmwareVersion.fromJson(jsonArray);
                    if (versions != null) {
                        synchronized (state) {
                            state.versions = new ArrayList<FirmwareVersion>(versions);
                        }
                        String upgradeVersion = getUpgradeVersion(currentVersionNumber, versions);
                        if (upgradeVersion != null) {
                            observer.onFirmwareUpdateRequired(currentVersionNumber, upgradeVersion);
                        }
                    } else {
                        log.e("checkFirmware onDownloadComplete failed to parse JSON '", jsonArray, "'");
                    }
                    synchronized (state) {
                        state.download = null;
                    }
                }

            });

            boolean success = false;

            synchronized (state) {
                if (state.download == null) {
                    state.download = download;
                    success = true;
                }
            }

            if (success) {
                log.i("checkFirmware starting download of versions", url);
                if (download.begin().success()) {
                    log.i("checkFirmware download started OK");
                    return true;
                } else {
                    log.i("checkFirmware download start FAILED");
                    return false;
                }
            } else {
                log.e("checkFirmware download already in progress");
                return false;
            }
        }
    }

    /**
     * If this returns zero versions then the versions have not been downloaded yet
     * 
     * @return a copy of remote firmware versions
     */
    public Collection<FirmwareVersion> getAvailableVersions() {
        synchronized (state) {
            return state.versions != null ? new ArrayList<FirmwareVersion>(state.versions)
                    : new ArrayList<FirmwareVersion>();
        }
    }

    public FirmwareVersion getFirmware(String firmwareVersionNumber) {
        Collection<FirmwareVersion> versions = getAvailableVersions();
        for (FirmwareVersion fv : versions) {
            if (fv.getVersion().equals(firmwareVersionNumber)) {
                return fv;
            }
        }
        return null;
    }

    /**
     * Get recommended firmware version
     * 
     * @return recommended firmware version number or null
     */
    public String getRecommendedFirmwareVersionNumber() {
        FirmwareVersion firmwareVersion = getRecommendedFirmwareVersion();
        if (firmwareVersion != null) {
            return firmwareVersion.getVersion();
        } else {
            return null;
        }
    }

    /**
     * Get recommended firmware version
     * 
     * @return recommended firmware version or null
     */
    public FirmwareVersion getRecommendedFirmwareVersion() {
        for (FirmwareVersion version : getAvailableVersions()) {
            if (version.isCurrentVersion()) {
                return version;
            }
        }
        return null;
    }

    /**
     * Check if the passed version number differs from the recommended version.
     * 
     * @param currentVersion
     *            version number to be compared
     * @return the version number to upgrade to, or null if there is no need to upgrade
     */
    private static String getUpgradeVersion(String currentVersion, Collection<FirmwareVersion> versions) {
        FirmwareVersion firmwareVersion = FirmwareVersion.findVersion(currentVersion, versions);
        if (firmwareVersion != null && firmwareVersion.isBetaVersion()) {
            // The current version is beta - don't upgrade from beta
            log.i("isFirmwareUpgradeRequired current version is BETA, no need to upgrade");
            return null;
        } else {
            FirmwareVersion recommendedFirmware = FirmwareVersion.findRecommendedVersion(versions);
            if (recommendedFirmware != null) {
                String recommendedVersion = recommendedFirmware.getVersion();
                if (recommendedVersion.equals(currentVersion)) {
                    return null;
                } else {
                    return recommendedVersion;
                }
            } else {
                log.e("isFirmwareUpgradeRequired no versions are marked as current/recommended");
                return null;
            }
        }
    }

    /**
     * Check if the passed version number is older than the recommended version.
     * 
     * @param currentVersion
     *            version number to be compared
     * @return true if the passed version is not the same as the recommended or latest version.
     */
    public boolean isFirmwareUpgradeRequired(String currentVersion) {
        Collection<FirmwareVersion> versions = getAvailableVersions();
        if (versions.isEmpty()) {
            return false;
        } else {
            return getUpgradeVersion(currentVersion, versions) != null;
        }
    }

}
