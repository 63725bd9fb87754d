/*
 * Iterator over the bytes of a ByteSequence (type 0) or a ByteSlice (type 1), walking indices 0 to
 * size-1 and returning each as a boxed Byte. The size is read once in the constructor, which fixes
 * the length of the walk at that moment. For size 3, next yields indices 0, 1 and 2, and hasNext
 * is then false. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over indexed collections.
 */
public final class IndexedIterator implements Iterator {
 public final byte type;
 public final Object collection;
 public int position;
 public final int size;

 public IndexedIterator(ByteSequence coll) {
  this.type = 0;
  this.collection = coll;
  this.position = 0;
  this.size = coll.size();
 }

 public IndexedIterator(ByteSlice coll) {
  this.type = 1;
  this.collection = coll;
  this.position = 0;
  this.size = coll.size();
 }

    @Override public final boolean hasNext() {
     switch (type) {
         case 0: return this.position < this.size;

         default: return this.position < this.size;
     }
    }

    @Override public final Object next() {
     Byte value;
     switch (type) {
         case 0:
             int index = this.position;
             if (index < this.size) {
                 this.position = index + 1;
                 value = ((ByteSequence) collection).byteAt(index);
             } else {
                 value = null;
                 // Past the end, position stays unchanged and Failures.noSuchElement handles the
                 // exhausted case.
                 Failures.noSuchElement();
             }
             return value;
         default:
             index = this.position;
             if (index < this.size) {
                 this.position = index + 1;
                 value = ((ByteSlice) collection).byteAt(index);
             } else {
                 Failures.noSuchElement();
                 value = null;
             }
             return value;
     }
    }

    @Override public final void remove() {
     switch (type) {
         case 0: throw new UnsupportedOperationException();
         default: throw new UnsupportedOperationException();
     }
    }
}
