package com.ua.dalnelia;

/**
 * Radio duty of a scan, from battery saving to fastest discovery.
 */
public enum ScanPower {
    LOW_POWER,
    BALANCED,
    LOW_LATENCY
}
