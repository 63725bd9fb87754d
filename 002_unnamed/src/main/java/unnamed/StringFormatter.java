package unnamed;

/**
 * Joins the parts of a path or message.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String middle, String last) {
        return first + middle + last;
    }

    // Called by AtlasFirmwareUpdateManager and AtlasFileDownloadUtil.
    /** The message followed by the value. */
    public static String format(String message, Object value) {
        return message + value;
    }

    // Called by ShoeConnectionDrawerController, among others
    /** The parts one after the other, as string concatenation writes them (a null part as "null"). */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
