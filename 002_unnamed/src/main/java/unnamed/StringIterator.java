/*
 * Wraps another iterator and casts each element to String, so a non-string element throws
 * ClassCastException; removal is refused. iterator must be set before use.
 */
package unnamed;

import java.util.Iterator;

/** A read-only iterator that hands out strings. */
public final class StringIterator implements Iterator {
  public Iterator iterator;

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final Object next() {
    return (String) iterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
