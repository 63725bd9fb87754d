package com.ua.qualevel.ui.oobe;

import com.ua.qualevel.ui.oobe.modelselect.AtlasModel;
import com.ua.dalnelia.Device;

/**
 * A bundle used for creating a gear object.
 */
public class AtlasGearCreationBundle {

    /**
     * Plain holder for the values gathered when creating a gear object; the constructor and
     * getters do no checking, so any field may be null.
     */
    private String serialNumber;

    private Device device;

    private String firmwareVersion;

    /**
     * Boxed so that null can stand for a step count that is not available.
     */
    private Integer lifetimeSteps;

    private AtlasModel atlasModel;

    private String modelName;

    /**
     * Constructs an instance of this class.
     *
     * @param serialNumber    The serial number of the gear.
     * @param device          The device itself.
     * @param firmwareVersion The version of the device's firmware.
     * @param lifetimeSteps   The lifetime steps from the device.
     * @param atlasModel      The atlas model.
     * @param modelName       A human readable string representing the model.
     */
    public AtlasGearCreationBundle(String serialNumber, Device device, String firmwareVersion, Integer lifetimeSteps, AtlasModel atlasModel, String modelName) {
        // Arguments are stored as given, with no validation or defensive copying; getters return
        // the same references.
        this.atlasModel = atlasModel;
        this.device = device;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.lifetimeSteps = lifetimeSteps;
        this.modelName = modelName;
    }

    /**
     * @return The serial number of the gear for this bundle.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * @return The device object.
     */
    public Device getDevice() {
        return device;
    }

    /**
     * @return The firmware version of the device.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * @return The lifetime steps.
     */
    public Integer getLifetimeSteps() {
        return lifetimeSteps;
    }

    /**
     * @return The device model.
     */
    public AtlasModel getAtlasModel() {
        return atlasModel;
    }

    /**
     * @return The user friendly rendition of the model.
     */
    public String getModelName() {
        return modelName;
    }
}
