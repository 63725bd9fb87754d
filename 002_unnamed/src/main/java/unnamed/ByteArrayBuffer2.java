/*
 * Wraps a caller-supplied byte array as a leaf byte sequence, storing the array itself rather than
 * a copy. The size is the array length, and byte lookups index the array directly because the
 * offset is zero. Equality first settles the cheap cases: identity, type, size and empty. Other
 * sequence types then decide through their own equals, and cached hashes are compared before a
 * byte-by-byte scan.
 */
package unnamed;

import java.util.Objects;

public class ByteArrayBuffer2 extends LeafByteSequence {
   private static final long serialVersionUID = 1;
   public final byte[] bytes;

   /**
    * The array is kept as given, so later writes to it change this sequence's bytes; a null array
    * is rejected.
    */
   public ByteArrayBuffer2(byte[] bytes) {
      // Zero here counts as "no hash cached yet", so equals skips its hash shortcut while either
      // side is zero.
      this.hashCache = 0;
      Objects.requireNonNull(bytes);
      this.bytes = bytes;
   }

   @Override
   public byte byteAt(int i) {
      return this.bytes[i];
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ByteSequence)) {
         return false;
      } else if (this.size() != ((ByteSequence)obj).size()) {
         return false;
      } else if (this.size() == 0) {
         return true;
      } else if (!(obj instanceof ByteArrayBuffer2)) {
         // For another ByteSequence type of the same nonzero size, that type's own equals makes
         // the decision.
         return obj.equals(this);
      } else {
         ByteArrayBuffer2 other = (ByteArrayBuffer2)obj;
         int thisHash = this.hashCache;
         int otherHash = other.hashCache;
         // Differing cached hashes mean the contents differ
         if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
         } else {
            int size = this.size();
            if (size <= other.size()) {
               if (size <= other.size()) {
                  byte[] array = other.bytes;
                  int arrayOffset = other.getOffset();
                  int arrayEnd = size + this.getOffset();
                  int i = this.getOffset();

                  // Walks both arrays in step from their offsets; with both offsets zero and size
                  // 3, indices 0, 1 and 2 of each array are compared.
                  for(int limit = arrayOffset; i < arrayEnd; limit++) {
                     if (this.bytes[i] != array[limit]) {
                        return false;
                     }

                     i++;
                  }

                  return true;
               } else {
                  StringBuilder builder = HashCombiner.builderOf(size, "Ran off end of other: 0, ", ", ");
                  RangeErrors.reportEnd(other.size(), builder);

                  return false;
               }
            } else {
               RangeErrors.reportLength(size, this.size());
               return false;
            }
         }
      }
   }

   @Override
   public byte byteAtInternal(int i) {
      return this.bytes[i];
   }

   public int getOffset() {
      return 0;
   }

   @Override
   public int size() {
      return this.bytes.length;
   }
}
