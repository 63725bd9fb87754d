/*
 * Stores four cache numbers and persists them as a 24-byte record: version and entryCount as ints,
 * then timestamp and size as longs, big-endian. read and write use the same order, so a written
 * header reads back equal.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int entryCount;
    public final int version;
    public final long timestamp;
    public final long size;

    /**
     * version comes before entryCount here, which is the order read takes the two ints from the
     * stream.
     */
    public CacheHeader(int version, int entryCount, long timestamp, long size) {
        this.version = version;
        this.entryCount = entryCount;
        this.timestamp = timestamp;
        this.size = size;
    }

    /**
     * A file shorter than 24 bytes makes readInt or readLong throw EOFException; the stream closes
     * in finally either way.
     */
    public static CacheHeader read(File file) throws IOException {
        DataInputStream dis = new DataInputStream(new FileInputStream(file));

        try {
            return new CacheHeader(dis.readInt(), dis.readInt(), dis.readLong(), dis.readLong());
        } finally {
            dis.close();
        }
    }

    public void write(File file) throws IOException {
        // The result of delete is ignored, so a missing file does not stop the write.
        file.delete();
        DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));

        try {
            dos.writeInt(this.version);
            dos.writeInt(this.entryCount);
            dos.writeLong(this.timestamp);
            dos.writeLong(this.size);
        } finally {
            dos.close();
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof CacheHeader)) {
            return false;
        } else {
            CacheHeader other = (CacheHeader) obj;
            return this.entryCount == other.entryCount && this.timestamp == other.timestamp && this.version == other.version && this.size == other.size;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.entryCount, this.timestamp, this.version, this.size);
    }
}
