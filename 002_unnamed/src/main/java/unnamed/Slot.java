/*
 * Pairs a fixed index and an active flag with a count that can change after construction.
 */
package unnamed;

public final class Slot {
    public final int index;
    public final boolean active;
    public int count;

    public Slot(int index, boolean active, int count)
    {
        this.index = index;
        this.active = active;
        this.count = count;
    }
}
