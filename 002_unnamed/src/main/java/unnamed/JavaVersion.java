/*
 * Determines the running Java major version once, when the class loads, from the java.version
 * property.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        int i = -1;
        String property = System.getProperty("java.version");
        int i2 = 0;
        int i3 = -1;
        try {
            // Splits on dots and underscores; a "1.8.0_292" style value takes the second field,
            // giving 8, while "17.0.2" gives 17.
            String[] strArrSplit = property.split("[._]", 3);
            int i4 = Integer.parseInt(strArrSplit[0]);
            if (i4 == 1 && strArrSplit.length > 1) {
                i4 = Integer.parseInt(strArrSplit[1]);
            }
            i3 = i4;
        } catch (NumberFormatException unused) {
        }
        // Fallback when the first field isn't numeric: the leading digits are used, e.g. "21-ea"
        // gives 21; with no leading digits the default 6 applies.
        if (i3 == -1) {
            try {
                StringBuilder sb = new StringBuilder();
                while (i2 < property.length()) {
                    char cCharAt = property.charAt(i2);
                    if (!Character.isDigit(cCharAt)) {
                        break;
                    }
                    sb.append(cCharAt);
                    i2++;
                }
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
            i3 = i;
        }
        JAVA_MAJOR_VERSION = i3 == -1 ? 6 : i3;
    }
}
