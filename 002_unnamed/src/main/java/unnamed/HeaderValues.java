package unnamed;

/**
 * HTTP header values as the caches keep them: trimmed, and null when missing or blank.
 */
public final class HeaderValues {

    private HeaderValues() {
    }

    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
