package unnamed;

/**
 * The area of the app a log line comes from; MmfLogger writes it before the message.
 */
public enum LogTag2 {
    ATLAS,
    ATLASV2,
    AUTO_DETECT,
    BLUETOOTH,
    CONNECTION,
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
    WORKOUT
}
