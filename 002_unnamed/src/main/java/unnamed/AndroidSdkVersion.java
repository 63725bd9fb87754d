package unnamed;

public final class AndroidSdkVersion {
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();
    public static final Integer SDK_INT;

    static {
        Object obj;
        Integer num;
        try {
            // Reflection keeps this working off Android. Any failure, a non-Integer value or a
            // non-positive value leaves SDK_INT null.
            obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable unused) {
            obj = null;
        }
        boolean valid = true;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        if (num == null || num.intValue() <= 0) {
            valid = false;
        }
        SDK_INT = valid ? num : null;
    }
}
