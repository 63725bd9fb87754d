package com.ua.logging.tags;

/**
 * Tags that group device log lines by area; DeviceLog writes them in front of each message.
 */
public enum UaLogTags {
    ATLAS,
    ATLASV1,
    BLUETOOTH,
    CONNECTION,
    CONTROL,
    DATABASE,
    FIRMWARE,
    GEAR,
    GENERAL,
    OOBE,
    SCAN,
    SETTING,
    VALIDATION,
    VERSIONING,
    WORKOUT,
    WORKOUT_SYNC
}
