/*
 * Reads android.os.Build.VERSION.SDK_INT once, by reflection. Any Throwable from the lookup, such
 * as a missing class off Android, leaves SDK_INT null. It is also null when the value is not an
 * Integer or is zero or less.
 */
package unnamed;

public final class AndroidSdkVersion {
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();
    public static final Integer SDK_INT;

    static {
        Object value;
        Integer sdkInt;
        try {
            value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable unused) {
            value = null;
        }
        boolean valid = true;
        if (value instanceof Integer) {
            sdkInt = (Integer) value;
        } else {
            sdkInt = null;
        }
        if (sdkInt == null || sdkInt.intValue() <= 0) {
            valid = false;
        }
        SDK_INT = valid ? sdkInt : null;
    }
}
