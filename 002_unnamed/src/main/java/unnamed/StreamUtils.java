/*
 * Static stream helpers; readStream reads an InputStream to its end in 8192-byte chunks and
 * returns every byte read.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public abstract class StreamUtils {
    public static final byte[] EMPTY_BYTES;

    static {
        char c = File.separatorChar;
        EMPTY_BYTES = new byte[0];
        System.lineSeparator();
        String str = LineEnding.LF.value;
        String str2 = LineEnding.CRLF.value;
        ThreadLocal.withInitial(new BufferSupplier((byte) 0));
        ThreadLocal.withInitial(new BufferSupplier((byte) 1));
    }

    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutput byteArrayOutput = new ByteArrayOutput();
        // Written bytes pass through the LimitedOutputStream to a listener that wraps
        // byteArrayOutput, which is read back once the loop ends.
        LimitedOutputStream limitedOutputStream = new LimitedOutputStream(new IntentLogger((byte) 10), new ListenerWrapper((byte) 16, byteArrayOutput));
        byte[] bytes;
        try {
            byte[] buffer = new byte[8192];
            // The null check runs after the output streams are built, so a null inputStream still
            // closes limitedOutputStream in the catch block before the NullPointerException
            // propagates.
            Objects.requireNonNull(inputStream, "inputStream");
            while (true) {
                int i = inputStream.read(buffer);
                if (-1 == i) {
                    break;
                }
                limitedOutputStream.write(buffer, 0, i);
            }
            // On the success path, the bytes are taken before the output is closed.
            bytes = byteArrayOutput.toByteArray();
        } catch (Throwable th) {
            // Any failure closes the output, attaches a failure in close as suppressed, and then
            // rethrows the original error.
            try {
                limitedOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        limitedOutputStream.close();
        return bytes;
    }
}
