package com.ralrevio.connector.capabilities;

/**
 * Initiates a firmware upgrade.
 */
public interface FirmwareUpgrade extends Capability {

    /**
     * The result from a firmware upgrade request.
     * <p>
     * ONLY FirmwareUpgradeResult#SUCCESS means success.
     */
    public static enum FirmwareUpgradeResult {
        /**
         * Every value except SUCCESS is a failure; use success() rather than comparing names.
         */
        BUSY,
        DEVICE_CONNECTION_ERROR,
        DEVICE_CRC_ERROR,
        DEVICE_ERROR,
        DEVICE_NO_DFU_MODE,
        DEVICE_TIMEOUT,
        DOWNLOAD_CONNECTION_ERROR,
        DOWNLOAD_SERVER_ERROR,
        ENCRYPTED_NOT_SUPPORTED,
        FIRMWARE_MISSING_ERROR,
        FIRMWARE_PARSE_ERROR,
        FIRMWARE_UPGRADE_NOT_SUPPORTED,
        INVALID_TARGET_LOCATION_AB,
        NOT_READY,
        SUCCESS,
        UNRECOGNIZED_DEVICE,
        UPGRADE_ALREADY_IN_PROGRESS,
        USER_CANCELLED;

        /**
         * The only check for a successful result.
         */
        public boolean success() {
            return this == SUCCESS;
        }
    }

    /**
     * Download progress and flash progress are reported by separate callbacks.
     */
    public static interface Listener {
        /** Progress while firmware download occurs. */
        public void onFirmwareDownloadProgressChanged(int percent, boolean complete);

        /** Progress while firmware is written to the sensor. */
        public void onFirmwareFlashProgressChanged(int percent, boolean bootloaderMode);

        /** Invoked on any firmware upgrade failure. */
        public void onFirmwareUpgradeFailed(FirmwareUpgradeResult result);
    }

    /**
     * True while an upgrade runs.
     */
    boolean isFirmwareUpgradeInProgress();

    /** Returns the progress of any ongoing firmware download. */
    public int getFirmwareDownloadProgess();

    /** Returns the progress of any ongoing firmware upload to the sensor. */
    public int getFirmwareFlashProgess();

    /** Returns the result from the last firmware upgrade. */
    public FirmwareUpgradeResult getLastFirmwareUpgradeResult();

    /**
     * Listeners receive progress and failure callbacks.
     */
    public void addListener(Listener listener);
    public void removeListener(Listener listener);

    /** Initiates a firmware upgrade. */
    public FirmwareUpgradeResult upgradeFirmware();

    /** Initiates a firmware upgrade from the specified file. */
    public FirmwareUpgradeResult upgradeFirmware(String pathToZipFile);

    /** Attempts to cancel any on-going firmware upgrade. */
    public void cancelFirmwareUpgrade();
}
