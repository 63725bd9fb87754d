package com.ua.qualevel.core.feature.workout;

/**
 * Auto start state that the shoe encodes in the upper 4 bits of its height data.
 */
public enum AtlasAutoStartState {
    DISABLED,
    ACTIVITY_MODE_ENABLED,
    RSC_MODE_ENABLED,
    ARMED,
    STARTED,
    STOP_SEQUENCE_STARTED,
    UNKNOWN
}
