/*
 * Holds integer resource ids for a few strings, assigned in the static block; the fields are not
 * final, so other code may reassign them.
 */
package unnamed;

public final class ResourceIds {
    public static int location_label;
    public static int sdk_version_code;
    public static int sdk_version_name;
    public static int unused;

    private ResourceIds() {
    }

    static {
        unused = 2132021234;
        location_label = 2132019773;
        sdk_version_code = 2132020679;
        sdk_version_name = 2132020680;
    }
}
