package unnamed;

public abstract class JavaMajorVersion {
    public static final int majorVersion;

    static {
        int i = -1;
        String property = System.getProperty("java.version");
        try {
            String[] split = property.split("\\D+");
            int parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
            i = parseInt;
        } catch (NumberFormatException unused) {
        }
        if (i == -1) {
            try {
                // Fall back to the leading run of digits
                StringBuilder sb = new StringBuilder();
                for (int i2 = 0; i2 < property.length(); i2++) {
                    char charAt = property.charAt(i2);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        majorVersion = i == -1 ? 6 : i;
    }
}
