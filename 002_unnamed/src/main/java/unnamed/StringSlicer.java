package unnamed;

/**
 * Cuts characters off both ends of a string.
 */
public final class StringSlicer {

    private StringSlicer() {
    }

    public static String cut(int fromStart, int fromEnd, String value) {
        return value.substring(fromStart, value.length() - fromEnd);
    }
}
