/*
 * Holds integer resource identifiers for two location permission strings; never instantiated.
 */
package unnamed;

public final class PermissionStrings {
    public static int location_permission_name_for_title = 2132019781;
    public static int location_permission_settings_message = 2132019784;

    private PermissionStrings() {
    }
}
