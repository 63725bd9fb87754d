/*
 * A persistent map from DeferredValueHolder2 keys to ValueRecord values, held in a MapTrieNode
 * hash trie. withEntry returns a new map and leaves this one unchanged. Lookups with keys or
 * values of any other type answer false, null or the given default without touching the trie.
 */
package unnamed;

public final class CompositionLocalMap extends PersistentMapBase implements LocalValueMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(MapTrieNode.EMPTY, 0);

    @Override
    public final boolean containsKey(Object obj) {
        return !(obj instanceof DeferredValueHolder2) ? false : super.containsKey((DeferredValueHolder2) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return !(obj instanceof ValueRecord) ? false : super.containsValue((ValueRecord) obj);
    }

    public final CompositionLocalMap withEntry(DeferredValueHolder2 deferredValueHolder2, ValueRecord valueRecord) {
        int hashCode = deferredValueHolder2.hashCode();
        // Inserts using the key's hashCode. A null result means the trie did not change, so this
        // same map is returned.
        ModificationResult result = this.node.put(deferredValueHolder2, hashCode, 0, valueRecord);
        if (result == null) {
            return this;
        }
        // The size grows only when a new key was added. Example: a size of 3 stays 3 when a value
        // is replaced and becomes 4 when a new key is added.
        return new CompositionLocalMap((MapTrieNode) result.node, this.size + (result.sizeIncreased ? 1 : 0));
    }

    @Override
    public final Object get(Object obj) {
        return obj instanceof DeferredValueHolder2 ? (ValueRecord) super.get((DeferredValueHolder2) obj) : null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        return !(obj instanceof DeferredValueHolder2) ? defaultValue : (ValueRecord) super.getOrDefault((DeferredValueHolder2) obj, (ValueRecord) defaultValue);
    }

    public CompositionLocalMap(MapTrieNode node, int i) {
        super(node, i);
    }
}
