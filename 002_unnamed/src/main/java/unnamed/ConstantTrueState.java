/*
 * A list node whose state never changes: a() is always true, isRemoved is always false, and c()
 * returns the node itself.
 */
package unnamed;

public final class ConstantTrueState extends LockFreeListNode2 implements e86 {

    @Override
    public final ConstantTrueState c() {
        return this;
    }

    // Always reports an active state.
    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
