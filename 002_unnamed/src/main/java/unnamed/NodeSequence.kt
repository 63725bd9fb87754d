/*
 * Iterable view over the group at index in a slot table, scoped to an owner path. Iteration
 * delegates to ReadOnlyIterator2, and equality and hashing both use tree, index and owner, so
 * equal sequences hash equally.
 */
package unnamed

class NodeSequence(
    val tree: SlotTable,
    val index: Int,
    i: ConstraintNode,
    val owner: GroupPath
) : TreeGroup, Iterable<Any> {

    override fun iterator(): Iterator<Any> = ReadOnlyIterator2(tree, index, null, owner)

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is NodeSequence -> other.index == index && other.tree == tree && other.owner == owner
            else -> false
        }
    }

    override fun hashCode(): Int {
        return (tree.hashCode() + index * 31) * 31 + owner.hashCode()
    }


}
