package unnamed;

import android.util.SparseArray;

import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;

// Collects packet fragments by index in a SparseArray and counts their bytes
public final class ReassemblyBuffer {
    public int byteCount;
    public int startOffset;
    public SparseArray chunks;

    public ReassemblyBuffer(int i, int i2, SparseArray sparseArray) {
        this.startOffset = i;
        this.byteCount = i2;
        this.chunks = sparseArray;
    }

    /**
     * Leaves chunks null, so appendFragment throws NullPointerException until chunks is assigned.
     */
    public ReassemblyBuffer() {
    }

    public boolean appendFragment(int i, ByteBuffer byteBuffer) {
        // An empty buffer is logged and rejected; nothing is stored or counted.
        if (byteBuffer.remaining() <= 0) {
            DeviceLog.debug("Insufficient packet data");
            return false;
        }
        int remaining = byteBuffer.remaining();
        byte[] bArr = new byte[remaining];
        byteBuffer.get(bArr);
        // A repeated index overwrites the earlier chunk, while byteCount still grows by the new
        // length.
        this.chunks.put(i, bArr);
        this.byteCount += remaining;
        return true;
    }
}
