/*
 * Adapts either a LegacyDataSource (mode 0) or a StreamDataSource (mode 1) to InputStream, with
 * the spec passed to open on first use. The opened flag means each source is opened at most once,
 * and the closed flag makes close reach the source at most once and stops any later read at a
 * state check. The single-byte and whole-array reads both go through the three-argument read, so
 * that method holds all the open and close handling.
 */
package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * An {@link InputStream} that obtains its data by reading from a {@link LegacyDataSource}
 * or a {@link StreamDataSource}, opening the source on the first read.
 */
public final class SourceInputStream extends InputStream {

    /**
     * Holds whichever data source was passed in; each use casts it according to mode.
     */
    public final Object source;
    /**
     * Reused by read(), so single-byte reads allocate nothing.
     */
    public final byte[] singleByte;
    public boolean opened;
    /**
     * 0 selects the legacy source and spec, 1 the stream source and spec; every switch sends any
     * non-zero value down the stream path.
     */
    public final byte mode;
    /**
     * The spec passed to open, whose type matches the source.
     */
    public final Object target;
    public boolean closed;

    public SourceInputStream(LegacyDataSource dataSource, LegacyDataSpec dataSpec) {
        super();
        this.mode = 0;
        this.opened = false;
        this.closed = false;
        this.source = dataSource;
        this.target = dataSpec;
        this.singleByte = new byte[1];
    }

    public SourceInputStream(StreamDataSource streamDataSource, DataSpec dataSpec) {
        super();
        this.mode = 1;
        this.opened = false;
        this.closed = false;
        this.source = streamDataSource;
        this.target = dataSpec;
        this.singleByte = new byte[1];
    }

    /**
     * Opens the legacy source only; in mode 1 the source is opened directly inside read.
     */
    public void open2() throws UnsupportedEncodingException, StreamOpenException, StreamIoException {
        if (!this.opened) {
            ((LegacyDataSource) this.source).open((LegacyDataSpec) this.target);
            this.opened = true;
        }
    }

    @Override
    public void close() throws StreamIoException {
        switch (this.mode) {
            case 0:
                // After the first call the closed flag turns repeated calls into no-ops.
                if (!this.closed) {
                    ((LegacyDataSource) this.source).close();
                    this.closed = true;
                }
                break;
            default:
                if (!this.closed) {
                    ((StreamDataSource) this.source).close();
                    this.closed = true;
                }
                break;
        }
    }

    @Override
    public int read(byte[] bArr) throws UnsupportedEncodingException, MalformedDataException, StreamReadException, StreamOpenException, StreamStateException, StreamIoException {
        switch (this.mode) {
            case 0:
                return read(bArr, 0, bArr.length);
            default:
                return read(bArr, 0, bArr.length);
        }
    }

    @Override
    public int read() throws UnsupportedEncodingException, MalformedDataException, StreamReadException, StreamOpenException, StreamStateException, StreamIoException {
        int i = -1;
        switch (this.mode) {
            case 0: {
                if (read(this.singleByte, 0, this.singleByte.length) != -1) {
                    // Masking with 255 maps the byte to 0..255, so a byte of 0xFF returns 255 and
                    // cannot be mistaken for the -1 end marker.
                    i = this.singleByte[0] & 255;
                }
                return i;
            }
            default: {
                if (read(this.singleByte, 0, this.singleByte.length) != -1) {
                    i = this.singleByte[0] & 255;
                }
                return i;
            }
        }
    }

    @Override
    public int read(byte[] bArr, int off, int len) throws UnsupportedEncodingException, MalformedDataException, StreamReadException, StreamOpenException, StreamStateException, StreamIoException {
        switch (this.mode) {
            case 0:
                // A read after close fails this check before the source is opened or read.
                StateChecks.checkState(!this.closed);
                open2();
                int read = ((LegacyDataSource) this.source).read(bArr, off, len);
                // The source's count, or -1 at the end of the data, is returned unchanged.
                return read == -1 ? -1 : read;
            default:
                StreamDataSource dataSource = (StreamDataSource) this.source;
                ArrangementValues.checkState(!this.closed);
                if (!this.opened) {
                    dataSource.open((DataSpec) this.target);
                    this.opened = true;
                }
                int read2 = dataSource.read(bArr, off, len);
                return read2 == -1 ? -1 : read2;
        }
    }
}
