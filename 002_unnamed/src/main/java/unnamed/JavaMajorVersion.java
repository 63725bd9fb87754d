/*
 * Works out the running Java major version once, at class load, from the java.version property,
 * and falls back to 6 when nothing parses.
 */
package unnamed;

public abstract class JavaMajorVersion {
    public static final int majorVersion;

    static {
        int version = -1;
        String property = System.getProperty("java.version");
        try {
            // Splits on runs of non-digit characters. If the first part is 1 and a second part
            // exists, the older 1.x scheme is in use and the second part is taken as the major
            // number.
            String[] split = property.split("\\D+");
            int parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
            version = parseInt;
        } catch (NumberFormatException unused) {
        }
        // Reached only when the first parse threw. The fallback then parses just the leading run
        // of digit characters.
        if (version == -1) {
            try {
                // Fall back to the leading run of digits
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < property.length(); i++) {
                    char charAt = property.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                version = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        // -1 means both attempts failed, and 6 is used as the major version in that case.
        majorVersion = version == -1 ? 6 : version;
    }
}
