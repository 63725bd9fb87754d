/*
 * Declares edits on a node structure by index (insert, set, move, remove) plus down, up and
 * getCurrent. The default methods build on getCurrent: apply passes the current node and a value
 * to a block, and reuse notifies the node when it is a ReusableNode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ExecutionContext {
    void move(int from, int to, int count);

    void remove(int index, int count);

    Object getCurrent();

    default void apply(Object value, Function2 block) {
        block.invoke(getCurrent(), value);
    }

    void insert(int index, Object node);

    default void onEndChanges() {}

    void set(int index, Object node);

    void down(Object node);

    /**
     * Calls onReuse only when the current node is a ReusableNode; any other node is left alone.
     */
    default void reuse() {
        Object current = getCurrent();
        ReusableNode node;
        if (current instanceof ReusableNode) {
            node = (ReusableNode) current;
        } else {
            node = null;
        }
        if (node != null) {
            node.onReuse();
        }
    }

    void up();
}
