/*
 * Wraps an iterator and yields only the elements the predicate accepts. hasNext reads ahead and
 * stores the first match in pending, with hasPending set. next returns that stored element, or
 * scans the source itself when nothing is stored. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator {

	public final Iterator source;
	public final FilterPredicate predicate;

	public Object pending;
	public boolean hasPending;

	/**
	 * Creates a new filtering iterator around the source iterator.
	 */
	public FilteringIterator(Iterator it, FilterPredicate f) {
		// Only the source is checked for null here; a null predicate fails later, on the first
		// test.
		if(it == null) throw new NullPointerException();
		this.source = it;
		this.predicate = f;
	}

	@Override public final boolean hasNext() {
		if(hasPending) return true;

		while(source.hasNext()) {
			Object next = source.next();
			if(predicate.test(next)) {
				pending = next;
				hasPending = true;
				return true;
			}
		}

		return false;
	}

	@Override public final Object next() {
		if(hasPending) {
			Object obj = pending;
			pending = null;
			hasPending = false;
			return obj;
		} else {
			Object obj = source.next();
			while(!predicate.test(obj)) obj = source.next();
			return obj;
		}
	}

	@Override public final void remove() {
		throw new UnsupportedOperationException();
	}

}
