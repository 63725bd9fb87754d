/*
 * Marker that wraps a list node; toString prints Removed[node].
 */
package unnamed;

public final class Removal {
	
	public final LockFreeListNode2 item;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Removed[");
		sb.append(item);
		sb.append("]");
		return sb.toString();
	}
	
	public Removal(LockFreeListNode2 item) {
		this.item = item;
	}
	
}
