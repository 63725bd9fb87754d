/*
 * Applies tree edits to LayoutNode objects: move, remove, bottom-up insert and clear forward to
 * the node held as current, and top-down inserts are left empty. After a batch of changes, the
 * root's Owner, if attached, is told that applying has ended.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public final class LayoutNodeApplier extends StatementSource {
    public LayoutNodeApplier(Object obj) {
        super(obj);
    }

    @Override
    public final void move(int i, int i4, int i5) {
        ((LayoutNode) this.current).L(i, i4, i5);
    }

    @Override
    public final void remove(int i, int i2) {
        ((LayoutNode) this.current).R(i, i2);
    }

    // nodes are inserted bottom-up instead
    @Override
    public final void insertTopDown(int i2, Object obj) {
        LayoutNode instance = (LayoutNode) obj;
    }

    @Override 
    public final void onEndChanged() {
        Owner owner = ((LayoutNode) this.root).n;
        if (owner != null) {
            // The attached Owner must be a LayoutOwner here, or this cast throws
            // ClassCastException.
            LayoutOwner layoutOwner = (LayoutOwner) owner;
            layoutOwner.onEndApplyChanges();
        }
    }

    @Override
    public final void insertBottomUp(int i2, Object obj) {
        LayoutNode instance = (LayoutNode) obj;
        ((LayoutNode) this.current).B(i2, instance);
    }

    @Override
    public final void clear() {
        LayoutNode layoutNode = (LayoutNode) this.current;
        layoutNode.b();
    }
}
