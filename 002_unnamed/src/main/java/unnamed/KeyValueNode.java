/*
 * Map entry that is ordered by its key and follows the Map.Entry equality and hash rules, so it
 * equals any entry with an equal key and value. Writes go through setValue, which first calls
 * checkMutable on the owning MutabilityGuard, so the owner decides when entries may change.
 */
package unnamed;

import java.util.Map;

public final class KeyValueNode implements Map.Entry, Comparable {
	public final Comparable key;
	public Object value;
	public final MutabilityGuard owner;

	public KeyValueNode(MutabilityGuard mutabilityGuard, Comparable comparable, Object obj) {
		this.owner = mutabilityGuard;
		this.key = comparable;
		this.value = obj;
	}

	@Override // java.lang.Comparable
	public final int compareTo(Object obj) {
		// Compares keys only, so two nodes with equal keys but different values compare as 0 while
		// equals returns false. A null key on this node throws NullPointerException here.
		return this.key.compareTo(((KeyValueNode) obj).key);
	}

	@Override // java.util.Map.Entry
	public final boolean equals(Object obj) {
		if (obj != this) {
			if (obj instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry) obj;
				Object key = entry.getKey();
				Comparable comparable = this.key;
				if (comparable == null ? key == null : comparable.equals(key)) {
					Object value = this.value;
					Object value2 = entry.getValue();
					if (value == null ? value2 == null : value.equals(value2)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override // java.util.Map.Entry
	public final Object getKey() {
		return this.key;
	}

	@Override // java.util.Map.Entry
	public final Object getValue() {
		return this.value;
	}

	@Override // java.util.Map.Entry
	public final int hashCode() {
		Comparable comparable = this.key;
		int keyHash = comparable == null ? 0 : comparable.hashCode();
		Object value = this.value;
		// XOR of the key and value hashes, with null counted as 0, as Map.Entry requires; for
		// example key hash 5 and value hash 3 give 6.
		return keyHash ^ (value != null ? value.hashCode() : 0);
	}

	@Override // java.util.Map.Entry
	public final Object setValue(Object obj) {
		// Runs before the write, so if the check throws, the old value stays in place.
		this.owner.checkMutable();
		Object obj2 = this.value;
		this.value = obj;
		return obj2;
	}

	@Override // java.lang.Object
	public final String toString() {
		// Null parts print as "null", for example "a=null".
		return this.key + "=" + this.value;
	}
}
