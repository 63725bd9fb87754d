package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

/** A byte string that wraps around a byte array and uses a subset of it. */
public final class BoundedByteString extends ChangeListener {
  private static final long serialVersionUID = 1L;
  public final int offset;
  public final int length;
  
  /**
   * Creates a byte string backed by a subset of an array.
   *
   * @param bytes array to wrap
   * @param offset index to first byte to use
   * @param length number of bytes to use from bytes
   */
  public BoundedByteString(byte[] bytes, int offset, int length) {
    super(bytes);
    // Rejects a range reaching outside the array before any field is assigned.
    checkRange(offset, offset + length, bytes.length);
    
    this.offset = offset;
    this.length = length;
  }
  
  /**
   * Rejects direct deserialization of this class.
   *
   * @throws InvalidObjectException always
   * @param in the stream to read data from in order to restore the object
   */
  private void readObject(ObjectInputStream in) throws IOException {
    throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
  }
  
  @Override
  public final byte byteAt(int index) {
    // Negative when index is negative or not below length.
    if ((length - (index + 1) | index) < 0) {
      // Example: with length 4, index 4 gives (4 - 5) | 4 = -1. It ends up here and gets the
      // "Index > length" message.
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(HashCombiner.concatIntWith(index, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(IntHashing.concatPair(index, length, "Index > length: ", ", "));
    }
    return this.bytes[this.offset + index];
  }
  
  @Override
  public final int getOffsetIntoBytes() {
    return offset;
  }
  
  @Override
  public final byte internalByteAt(int index) {
    // No bounds check; callers must pass an index from 0 to size() - 1.
    return bytes[offset + index];
  }
  
  @Override
  public final int size() {
    return length;
  }
  
  /**
   * Serializes a copy holding only the used range of the backing array.
   */
  public Object writeReplace() {
    // The serialized form is a plain ChangeListener over just the used range. With offset 2 and
    // length 3, bytes 2 to 4 are copied.
    byte[] newBytes;
    
    if (length == 0) {
      newBytes = Charsets2.EMPTY_BYTES;
    } else {
      newBytes = new byte[length];
      
      System.arraycopy(bytes, offset, newBytes, 0, length);
    }
    return new ChangeListener(newBytes);
  }
}
