/*
 * Iterates a LinkedMap, returning whole entry nodes for kind 0 and only each node's value for any
 * other kind.
 */
package unnamed;

public final class ValueIterator extends LinkedEntryIterator {
    public final byte kind;

    public ValueIterator(LinkedMap map, byte kind) {
        this.kind = kind;
        super(map);
    }

    @Override
    public final Object next() {
        switch(this.kind) {
            case 0: {
                return this.nextNode();
            }
            default: {
                return this.nextNode().value;
            }
        }
    }
}
