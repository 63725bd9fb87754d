package com.ua.logging.tags;

/**
 * Tags that group device log lines by area; DeviceLog writes them in front of each message.
 */
public enum UaLogTags {
    ATLAS,
    ATLASV1,
    ATLASV2,
    AUTO_DETECT,
    BLUETOOTH,
    CONNECTION,
    CONTROL,
    DATABASE,
    FIRMWARE,
    GEAR,
    GENERAL,
    LOCATION,
    NETWORK,
    OOBE,
    PERMISSIONS,
    SCAN,
    SETTING,
    SYNC,
    VALIDATION,
    VERSIONING,
    WORKOUT,
    WORKOUT_SYNC
}
