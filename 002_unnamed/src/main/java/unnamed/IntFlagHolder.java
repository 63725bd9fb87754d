/*
 * Pairs a fixed int value with a mutable boolean flag that starts false.
 */
package unnamed;

public final class IntFlagHolder {
    public final int value;
    public boolean flagged;

    public IntFlagHolder(int i) {
        this.value = i;
    }
}
