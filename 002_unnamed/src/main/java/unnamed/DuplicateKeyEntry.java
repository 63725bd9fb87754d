/*
 * Holds a key that appeared twice along with both of its values, and turns them into an error.
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the exception rather than throwing it. For key k with values 1 and 2, the message
     * ends "k=1 and k=2".
     */
    public final IllegalArgumentException buildException() {
        Object key = this.key;
        return new IllegalArgumentException("Multiple entries with same key: " + String.valueOf(key) + "=" + firstValue
                + " and " + key + "=" + secondValue);
    }
}
