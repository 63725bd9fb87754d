/*
 * Holds two ids, five SparseArrays created empty, and two Object slots, tag and extra, which start
 * null.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
    /**
     * The array references are final, but their contents can still change.
     */
    public final SparseArray byId;
    public final SparseArray byName;
    public final SparseArray flags;
    public final int firstId;
    public final SparseArray listeners;
    public final int secondId;
    public final SparseArray states;
    public Object tag;
    public Object extra;

    public SparseStore(byte type, int firstId, int secondId) {
        // Both branches do the same work, so any type value gives identical state: the ids as
        // given and five new SparseArrays.
        switch (type) {
            case 1:
                this.firstId = firstId;
                this.secondId = secondId;
                this.byId = new SparseArray();
                this.byName = new SparseArray();
                this.listeners = new SparseArray();
                this.states = new SparseArray();
                this.flags = new SparseArray();
                return;
            default:
                this.firstId = firstId;
                this.secondId = secondId;
                this.byId = new SparseArray();
                this.byName = new SparseArray();
                this.listeners = new SparseArray();
                this.states = new SparseArray();
                this.flags = new SparseArray();
        }
    }
}
