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
}
