/*
 * Filters option nodes by a fixed kind code and names that filter in toString.
 */
package unnamed;

public final class NodeMatcher implements RecordFilter {
    public final byte kind;

    public NodeMatcher(byte selector) {
        kind = selector;
    }

    @Override
    public boolean matches(NamedOptionItem node) {
        boolean k = true;
        switch (kind) {
            // Kind 0 matches leaves: anything that is not a ParentNode, or a ParentNode with no
            // children; kind 1 matches nodes with no parent; other codes match nothing while
            // printing as target.
            case 0: {
                k = !(node instanceof ParentNode && ((ParentNode) node).children().size() != 0);
                break;
            }
            case 1: k = node.parent == null;
                break;
            default: k = false;
                break;

        }

        return k;
    }

    @Override
    public String toString() {
        String result = "target";
        switch (kind) {
            case 0: result = "empty"; break;
            case 1: result = "root"; break;
            default: break;
        }

        return result;
    }
}
