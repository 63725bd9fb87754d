package com.dsi.ant.plugins.antplus.pcc.defines;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * Coarse battery state that a sensor reports.
 */
public enum BatteryStatus {
    NEW, GOOD, OK, LOW, CRITICAL, INVALID, UNRECOGNIZED
}
