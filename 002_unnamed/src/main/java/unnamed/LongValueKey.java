/*
 * Key that compares and hashes by one long copied from a KeyBuilder. Class setup also runs
 * AudioUtil.prepare for 0 through 6.
 */
package unnamed;

public class LongValueKey {
    public final long value;

    public LongValueKey(KeyBuilder keyBuilder) {
        // A null builder fails here with NullPointerException.
        keyBuilder.getClass();
        int baseValue = AudioUtil.baseValue;
        this.value = keyBuilder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValueKey) || this.value != ((LongValueKey) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Folds the high and low 32 bits together by XOR, then scales. A value of 1 gives 29791,
        // while 0 and -1 both give 0.
        return ((int) (j ^ (j >>> 32))) * 29791;
    }

    static {
        new LongValueKey(new KeyBuilder());
        AudioUtil.prepare(0);
        AudioUtil.prepare(1);
        AudioUtil.prepare(2);
        AudioUtil.prepare(3);
        AudioUtil.prepare(4);
        AudioUtil.prepare(5);
        AudioUtil.prepare(6);
    }
}
