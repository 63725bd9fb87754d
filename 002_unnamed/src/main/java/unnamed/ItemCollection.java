/*
 * List-backed collection whose equality, hash code and iteration all delegate to its ArrayList, so
 * two collections are equal exactly when they hold equal items in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection extends AbstractItemList implements Iterable {
	public final ArrayList items;

	public ItemCollection() {
		this.items = new ArrayList();
	}

	@Override
	public final boolean equals(Object obj) {
		return obj == this || ((obj instanceof ItemCollection) && ((ItemCollection) obj).items.equals(this.items));
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode();
	}

	@Override // java.lang.Iterable
	public final Iterator iterator() {
		// Hands out the list's own iterator, so removing through it changes this collection.
		return this.items.iterator();
	}
}
