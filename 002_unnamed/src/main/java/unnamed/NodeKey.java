/*
 * Pairs a name with an ordered set of child nodes, which are created against a shared query
 * context. Equality and hashing use the name, the children and a fixed INNER join type, and never
 * the context.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class NodeKey {

    public final QueryCriteria context;

    public final String name;

    public final LinkedHashSet children;

    public NodeKey(QueryCriteria query, String columnName) {
        this.context = query;
        this.name = columnName;
        this.children = new LinkedHashSet();
    }

    /**
     * Builds the child with the shared context, this node's live children set and the given
     * criteria, adds it to that set, and returns it.
     */
    public final DelegatingProvider createChildNode(ColumnCriteria columnCriteria) {
        DelegatingProvider node = new DelegatingProvider(this.context, this.children, columnCriteria, null);
        this.children.add(node);
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NodeKey)) {
            return false;
        }
        NodeKey nodeKey = (NodeKey) other;
        // Because children is mutable, each createChildNode call changes both equals and hashCode,
        // so a NodeKey stored in a hash collection should not gain children afterwards.
        return ComposerSetters.equalsNullable(this.name, nodeKey.name) && ComposerSetters.equalsNullable(JoinType.INNER, JoinType.INNER) && ComposerSetters.equalsNullable(this.children, nodeKey.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, JoinType.INNER, this.children});
    }
}
