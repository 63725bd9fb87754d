/*
 * Passes a builder and trie-node iterators unchanged to PersistentHashMapIterator.
 */
package unnamed;

public final class BuilderPathIterator extends PersistentHashMapIterator {
	public BuilderPathIterator(PersistentHashMapBuilder builder, TrieNodeIterator[] entryArr) {
		super(builder, entryArr);
	}
}
