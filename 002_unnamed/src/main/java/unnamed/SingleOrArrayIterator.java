/*
 * List iterator over either an array range or one single value, chosen by the constructor. Kind 0
 * returns array elements, and kind 1 returns the same object for its one position. The base
 * class's hasNext and hasPrevious set the bounds, and stepping past them throws through
 * throwNoSuchElement.
 */
package unnamed;

public final class SingleOrArrayIterator extends ListIteratorBase {

	private final byte kind;
	
	private final Object source;
	
	@Override
	public final Object next() {
		Object result = null;
		switch (this.kind) {
			case 0:
				Object[] arr = (Object[]) source;
				if (hasNext()) {
					result = arr[index++];
				}
				else {
					BindingFailures.throwNoSuchElement();
				}
				return result;
			default:
				if (hasNext()) {
					index++;
					result = source;
				}
				else {
					BindingFailures.throwNoSuchElement();
				}
				return result;
		}
	}
	
	@Override
	public final Object previous() {
		Object result = null;
		switch (this.kind) {
			case 0:
				Object[] arr = (Object[]) source;
				if (hasPrevious()) {
					// Pre-decrement: previous returns the element just before the cursor and
					// leaves the cursor on it.
					result = arr[--index];
				}
				else {
					BindingFailures.throwNoSuchElement();
				}
				return result;
			default:
				if (hasPrevious()) {
					index--;
					result = source;
				}
				else {
					BindingFailures.throwNoSuchElement();
				}
				return result;
		}
	}
	
	public SingleOrArrayIterator(Object[] arr, int index, int of) {
		super((byte) 0, index, of);
		this.kind = 0;
		this.source = arr;
	}

	public SingleOrArrayIterator(Object obj, int index) {
		super((byte) 0, index, 1);
		this.kind = 1;
		this.source = obj;
	}
	
}
