/*
 * Exposes a window of a shared byte array, from offset for length bytes, as a byte string. Reads
 * add offset to the caller's index. byteAt checks that index against length first, while
 * byteAtInternal does not. Serialization goes through writeReplace, which writes a plain
 * ByteArrayBuffer2 holding a copy of just the window, so readObject rejects any direct stream of
 * this class.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class BoundedByteString2 extends ByteArrayBuffer2 {
    private static final long serialVersionUID = 1L;
    public final int offset;
    public final int length;

    public BoundedByteString2(byte[] bytes, int offset, int length) {
        super(bytes);
        // Runs before the fields are set, passing start, end (offset + length) and the array
        // length; offset 2 with length 3 gives the range 2 to 5.
        BoundsChecker.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte byteAtInternal(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte byteAt(int i) {
        int size = this.length;
        // Both bounds are tested at once: with size 4, i = 4 gives 4 - 5 = -1, and i = -1 is
        // itself negative, so the OR goes negative; i from 0 to 3 keeps both parts non-negative.
        if (((size - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(HashCombiner.messageWithValue(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(IntHashing.concatPair(i, size, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + i];
    }

    public Object writeReplace() {
        byte[] copy;
        int size = this.length;
        // An empty window reuses ByteArrays.EMPTY instead of allocating.
        if (size == 0) {
            copy = ByteArrays.EMPTY;
        } else {
            copy = new byte[size];
            System.arraycopy(this.bytes, this.offset, copy, 0, size);
        }
        return new ByteArrayBuffer2(copy);
    }
}
