/*
 * Process-wide static store for the values gathered while pairing a shoe, shared by the pairing
 * screens without passing them through intents. Earlier steps write values through the setters and
 * later screens read them through the getters. The naming and shoe-found screens use
 * hasFwAvailable to choose between the firmware screen and gear creation. Values persist until
 * clearAll runs or they are overwritten. An unset reference returns null, an unset number returns
 * 0, and an unset flag returns false. Access is not synchronized, and setters store the given
 * reference directly.
 */
package com.ua.qualevel.ui.oobe;

import com.ua.qualevel.core.scan.data.AtlasScanData;
import com.ua.qualevel.ui.oobe.modelselect.AtlasModel;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.ble.feature.fota.Firmware;
import com.ua.dalnelia.core.features.battery.BatteryMeasurement;

import java.util.List;

public class AtlasOobePairingCache {

    private static AtlasModel model;
    private static Device device;
    private static String hardwareVersion;
    private static String firmwareVersion;
    private static Firmware firmware;
    private static String gearId;
    /**
     * Stays 0 until set, and returns to 0 after clearAll.
     */
    private static int lifeTimeSteps;
    private static String serialNumber;
    /**
     * Written by the naming screen, which uses either typed text or the default name. It is read
     * for display on the shoe-found screen and passed to the firmware screen as shoeModel.
     */
    private static String modelName;
    /**
     * The shoe-found screen shows only the first URL in this list.
     */
    private static List<String> modelImageUrls;
    private static String modelColor;
    private static String gradient;
    private static BatteryMeasurement batteryMeasurement;
    /**
     * Decides whether the Continue or Next step opens the firmware screen or goes straight to gear
     * creation; false by default and after clearAll.
     */
    private static boolean hasFwAvailable;
    /**
     * Used by the shoe-found analytics as the source of the shoe_model value, and skipped when
     * null.
     */
    private static AtlasScanData atlasScanData;
    private static String endingFwVersion;
    /**
     * Primitive field, so it is 0.0 until set and again after clearAll.
     */
    private static double calibrationFactor;

    /**
     * Clears the cached pairing values
     */
    public static void clearAll() {
        // Every field declared in this class is reset here. Reference fields become null,
        // lifeTimeSteps and calibrationFactor become 0, and hasFwAvailable becomes false. Callers
        // must read anything they still need before calling this method.
        device = null;
        hardwareVersion = null;
        firmwareVersion = null;
        model = null;
        lifeTimeSteps = 0;
        serialNumber = null;
        modelName = null;
        modelColor = null;
        modelImageUrls = null;
        firmware = null;
        gearId = null;
        atlasScanData = null;
        gradient = null;
        batteryMeasurement = null;
        hasFwAvailable = false;
        endingFwVersion = null;
        calibrationFactor = 0;
    }

    public static AtlasModel getModel() {
        return model;
    }

    public static void setModel(AtlasModel model) {
        AtlasOobePairingCache.model = model;
    }

    public static AtlasScanData getAtlasScanData() {
        return atlasScanData;
    }

    public static void setAtlasScanData(AtlasScanData atlasScanData) {
        AtlasOobePairingCache.atlasScanData = atlasScanData;
    }

    public static Device getDevice() {
        return device;
    }

    public static void setDevice(Device device) {
        AtlasOobePairingCache.device = device;
    }

    public static String getHardwareVersion() {
        return hardwareVersion;
    }

    public static void setHardwareVersion(String hardwareVersion) {
        AtlasOobePairingCache.hardwareVersion = hardwareVersion;
    }

    public static String getFirmwareVersion() {
        return firmwareVersion;
    }

    public static void setFirmwareVersion(String firmwareVersion) {
        AtlasOobePairingCache.firmwareVersion = firmwareVersion;
    }

    public static Firmware getFirmware() {
        return firmware;
    }

    public static void setFirmware(Firmware firmware) {
        AtlasOobePairingCache.firmware = firmware;
    }

    public static String getGearId() {
        return gearId;
    }

    public static void setGearId(String gearId) {
        AtlasOobePairingCache.gearId = gearId;
    }

    public static int getLifeTimeSteps() {
        return lifeTimeSteps;
    }

    public static void setLifeTimeSteps(int lifeTimeSteps) {
        AtlasOobePairingCache.lifeTimeSteps = lifeTimeSteps;
    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static void setSerialNumber(String serialNumber) {
        AtlasOobePairingCache.serialNumber = serialNumber;
    }

    public static String getModelName() {
        return modelName;
    }

    public static void setModelName(String modelName) {
        AtlasOobePairingCache.modelName = modelName;
    }

    public static String getModelColor() {
        return modelColor;
    }

    public static void setModelColor(String modelColor) {
        AtlasOobePairingCache.modelColor = modelColor;
    }

    public static String getGradient() {
        return gradient;
    }

    public static void setGradient(String gradient) {
        AtlasOobePairingCache.gradient = gradient;
    }

    public static List<String> getModelImageUrls() {
        return modelImageUrls;
    }

    public static void setModelImageUrls(List<String> modelImageUrls) {
        // The list reference is kept as passed, so later changes the caller makes to that list
        // show up in this getter.
        AtlasOobePairingCache.modelImageUrls = modelImageUrls;
    }

    /**
     * Get the most recent battery measurement that was fetched during oobe
     */
    public static BatteryMeasurement getBatteryMeasurement() {
        return batteryMeasurement;
    }

    public static void setBatteryMeasurement(BatteryMeasurement batteryMeasurement) {
        AtlasOobePairingCache.batteryMeasurement = batteryMeasurement;
    }

    public static boolean hasFwAvailable() {
        return hasFwAvailable;
    }

    public static void setHasFwAvailable(boolean hasAvailableFw) {
        // Must be set before the naming or shoe-found screen branches on it; otherwise those
        // screens go to gear creation.
        AtlasOobePairingCache.hasFwAvailable = hasAvailableFw;
    }

    public static String getEndingFwVersion() {
        return endingFwVersion;
    }

    public static void setEndingFwVersion(String endingFwVersion) {
        AtlasOobePairingCache.endingFwVersion = endingFwVersion;
    }

    public static double getCalibrationFactor() {
        return calibrationFactor;
    }

    public static void setCalibrationFactor(double calibrationFactor) {
        AtlasOobePairingCache.calibrationFactor = calibrationFactor;
    }
}
