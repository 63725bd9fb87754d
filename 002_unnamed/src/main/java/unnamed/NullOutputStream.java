/*
 * An OutputStream that drops every byte written to it. For kind 0 it acts as a null sink that
 * still checks array arguments and reports a fixed toString. Other kinds also drop single bytes,
 * but use the inherited OutputStream methods for array writes and toString.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {

    public final byte kind;

    public NullOutputStream(byte kind) {
        this.kind = kind;
    }

    private final void noteByte(int b) {
    }

    private final void noteCount(int b) {
    }

    @Override
    public String toString() {

        byte kind = this.kind;

        switch (kind) {

            case 0:

                return "ByteStreams.nullOutputStream()";

            default:

                return super.toString();
        }
    }

    @Override
    public final void write(int b) {
        // the byte is discarded
    }

    @Override
    public void write(byte[] bytes) throws IOException {

        byte kind = this.kind;

        switch (kind) {

            case 0: {

                // Only the null check is performed; the contents are ignored.
                Objects.requireNonNull(bytes);

                return;
            }

            // The inherited array write goes to the three-argument write and then to write(int)
            // for each byte, which drops it.
            default: {
                super.write(bytes);

                break;
            }
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {

        byte kind = this.kind;

        switch (kind) {

            case 0: {

                byte[] b = bytes;

                Objects.requireNonNull(b);

                // Passes the range as start and end, so offset 2 with length 3 sends 2 and 5 along
                // with the array length.
                s15.n(offset, offset + length, b.length);

                return;
            }

            default: {

                super.write(bytes, offset, length);

                break;
            }
        }
    }
}
