package com.ua.zenvenix;

/**
 * The units a user reads distances and weights in.
 */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL,
    HYBRID
}
