/*
 * appendFragment copies a ByteBuffer's remaining bytes into a new array under the given index and
 * adds their length to byteCount.
 */
package unnamed;

import android.util.SparseArray;

import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;

// Collects packet fragments by index in a SparseArray and counts their bytes
public final class ReassemblyBuffer {
    public int byteCount;
    public int startOffset;
    public SparseArray chunks;

    public ReassemblyBuffer(int startOffset, int byteCount, SparseArray chunks) {
        this.startOffset = startOffset;
        this.byteCount = byteCount;
        this.chunks = chunks;
    }

    /**
     * Leaves chunks null, so it must be assigned before appendFragment is called.
     */
    public ReassemblyBuffer() {
    }

    public boolean appendFragment(int index, ByteBuffer byteBuffer) {
        // An empty buffer is rejected with false; nothing is stored or counted.
        if (byteBuffer.remaining() <= 0) {
            DeviceLog.debug("Insufficient packet data");
            return false;
        }
        int remaining = byteBuffer.remaining();
        byte[] chunk = new byte[remaining];
        byteBuffer.get(chunk);
        // A repeated index replaces its chunk while byteCount still grows by the new length.
        this.chunks.put(index, chunk);
        this.byteCount += remaining;
        return true;
    }
}
