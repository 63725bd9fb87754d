package com.ua.dalnelia;

/**
 * Values the device library uses when the caller gives none.
 */
public final class Defaults {

    public static final ScanPower SCAN_POWER = ScanPower.BALANCED;

    private Defaults() {
    }
}
