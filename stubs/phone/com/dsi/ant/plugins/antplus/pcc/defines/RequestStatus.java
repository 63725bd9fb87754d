package com.dsi.ant.plugins.antplus.pcc.defines;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * Outcome of a request sent to a sensor.
 */
public enum RequestStatus {
    SUCCESS, FAIL_OTHER, FAIL_DEVICE_COMMUNICATION_FAILURE, FAIL_DEVICE_TRANSMISSION_LOST, FAIL_PLUGINS_SERVICE_VERSION, FAIL_NOT_SUPPORTED, UNRECOGNIZED
}
