/*
 * Abstract slot that records its index, its pool and its slot number, and reads the pool's style
 * at that slot once, at construction. Later changes to pool.styles are not seen through entry.
 */
package unnamed;

public abstract class ChunkSlot {

    public final
    ImageStyle entry;

    public final StyleGroup pool;
    public final int slot;

    public final int index;

    public ChunkSlot(int index, StyleGroup pool, int slot)
    {
        this.index = index;
        this.pool = pool;
        this.slot = slot;
        this.entry = pool.styles[slot];
    }

    public abstract int getKind();

    public boolean canMerge(ChunkSlot other)
    {
        // Only the cast to ChunkSlotEntry is checked; slots never merge here.
        ChunkSlotEntry cast = (ChunkSlotEntry)other;

        return false;
    }
}
