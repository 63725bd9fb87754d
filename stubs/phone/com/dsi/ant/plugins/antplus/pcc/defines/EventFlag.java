package com.dsi.ant.plugins.antplus.pcc.defines;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * Flags of a sensor event.
 */
public enum EventFlag {
    UNRECOGNIZED_FLAG_PRESENT
}
