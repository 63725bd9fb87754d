/*
 * Typed, sized tree node that keeps its child leaves and nested containers in separate lists and
 * records a position. It offers a linear lookup of the first child of a given type in either list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends SizedBase {

    public final ArrayList leaves;

    public final ArrayList containers;

    public final long position;

    public ContainerNode(int i, long j) {
        super(i, (byte) 1);
        position = j;
        leaves = new ArrayList();
        containers = new ArrayList();
    }

    /**
     * Scans in insertion order and returns the first match. It returns null when no type matches
     * or the list is empty.
     */
    public final ContainerNode findContainer(int i) {
        int size = containers.size();
        for (int i2 = 0; i2 < size; i2++) {
            ContainerNode containerNode = (ContainerNode) containers.get(i2);
            if (containerNode.type == i) {
                return containerNode;
            }
        }
        return null;
    }

    public final SizedPayload findLeaf(int i) {
        int size = leaves.size();
        for (int i2 = 0; i2 < size; i2++) {
            SizedPayload atomNode = (SizedPayload) leaves.get(i2);
            if (atomNode.type == i) {
                return atomNode;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        String g = SizedBase.typeToString(type);
        String arrays = Arrays.toString(leaves.toArray());
        String arrays2 = Arrays.toString(containers.toArray());
        // Capacity starts from the type name's length plus 22, which is the combined length of "
        // leaves: " (9) and " containers: " (13), and is then extended for each array string
        // through addLength.
        return new StringBuilder(FragmentTransactions.addLength(FragmentTransactions.addLength(g.length() + 22, arrays), arrays2)).append(g).append(" leaves: ").append(arrays).append(" containers: ").append(arrays2).toString();
    }
}
