/*
 * Forwards every write, flush and close to an output stream obtained from the delegate property on
 * each call, and counts the bytes written. Before each write it checks that the running total
 * would stay within Integer.MAX_VALUE, and throws instead of writing when it would not.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class LimitedOutputStream extends OutputStream {
    public final IntentLogger logger;
    public long bytesWritten;
    public final ReceiverProperty delegate;
    public boolean limitReached;

    public LimitedOutputStream(IntentLogger logger, ListenerWrapper lazyKMutableProperty) {
        this.logger = logger;
        this.delegate = lazyKMutableProperty;
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        checkLimit(bArr.length);
        ((OutputStream) this.delegate.getValue(this)).write(bArr);
        // The count grows only after the delegate write returns, so a write that throws is not
        // counted.
        this.bytesWritten += bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        checkLimit(i2);
        ((OutputStream) this.delegate.getValue(this)).write(bArr, i, i2);
        this.bytesWritten += i2;
    }

    @Override
    public final void write(int i) throws IOException {
        checkLimit(1);
        ((OutputStream) this.delegate.getValue(this)).write(i);
        this.bytesWritten++;
    }

    public final void checkLimit(int i) {
        // The sum is taken in long, so it cannot overflow. With 2147483600 bytes already written,
        // a 100-byte write gives 2147483700, which is above the limit, so the flag is set and
        // IllegalArgumentException is thrown before anything reaches the delegate.
        if (!this.limitReached && this.bytesWritten + i > 2147483647L) {
            this.limitReached = true;
            throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
        }
    }

    @Override
    public final void close() throws IOException {
        // A failing flush is swallowed so that the delegate is still closed.
        try {
            flush();
        } catch (IOException unused) {
        }
        ((OutputStream) this.delegate.getValue(this)).close();
    }

    @Override
    public final void flush() throws IOException {
        ((OutputStream) this.delegate.getValue(this)).flush();
    }
}
