package com.dsi.ant.plugins.antplus.pcc.defines;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * State of the connection to a sensor.
 */
public enum DeviceState {
    DEAD, CLOSED, SEARCHING, TRACKING, PROCESSING_REQUEST, UNRECOGNIZED
}
