/*
 * Reads the device SDK level once, when the class loads, by reflection on
 * android.os.Build$VERSION.SDK_INT, and publishes it in sdkInt. The value stays null when not
 * running on Android, on any reflection failure, or when the field is not a positive Integer.
 */
package unnamed;

public final class AndroidSdkVersion2 {
    public static final AndroidSdkVersion2 INSTANCE;
    public static final Integer sdkInt;


    static {
        INSTANCE = new AndroidSdkVersion2();
        Integer validSdkInt = null;
        Integer deviceSdkInt = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
            if (value instanceof Integer) {
                deviceSdkInt = (Integer) value;
            }
        } catch (Throwable unused) {
        }
        if (deviceSdkInt != null && deviceSdkInt.intValue() > 0) {
            validSdkInt = deviceSdkInt;
        }
        sdkInt = validSdkInt;
    }

}
