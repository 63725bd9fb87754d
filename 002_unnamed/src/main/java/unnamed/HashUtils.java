package unnamed;

/** Hash-code steps of generated equals/hashCode pairs. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of [value] to [hash] and multiplies by [multiplier]: one step of a 31-based hash. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
