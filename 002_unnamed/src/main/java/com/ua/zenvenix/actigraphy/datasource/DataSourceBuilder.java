package com.ua.zenvenix.actigraphy.datasource;

/**
 * Builds a data source from a device's details (name, address, hardware and firmware versions) and
 * the id of the stored data source it replaces.
 */
public class DataSourceBuilder {
    String name;
    String deviceAddress;
    String firmwareVersion;
    String hardwareVersion;
    String id;

    public DataSourceBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public DataSourceBuilder setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        return this;
    }

    public DataSourceBuilder setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    public DataSourceBuilder setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
        return this;
    }

    public DataSourceBuilder setId(String id) {
        this.id = id;
        return this;
    }
}
