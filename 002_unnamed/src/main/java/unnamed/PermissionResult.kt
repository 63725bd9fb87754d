package unnamed

/**
 * Whether the photo flow's permissions were granted.
 */
enum class PermissionResult {
    PERMISSIONS_GRANTED, PERMISSIONS_DENIED
}
