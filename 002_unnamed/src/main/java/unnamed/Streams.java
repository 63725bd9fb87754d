/*
 * Factory helpers that wrap output and input streams, files and sockets as ByteSink and ByteSource
 * values. Stream wrappers get a fresh Timeout, file sources use Timeout.NONE, and socket variants
 * create a SocketAsyncTimeout that is passed to the byte sink or source and also wraps it through
 * timeout.sink or timeout.source.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class Streams {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    /**
     * Rethrows checked exceptions such as FileNotFoundException without declaring them, since the
     * cast to the type parameter is not checked at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final ByteSink sink(OutputStream stream) {
        // getClass forces a NullPointerException on a null argument before anything is built.
        stream.getClass();
        return new ByteSink(stream, new Timeout());
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        socket.getClass();
        AsyncTimeout timeout = new SocketAsyncTimeout(socket);
        // Fails fast if the socket reports no output stream.
        OutputStream outputStream = Objects.requireNonNull(socket.getOutputStream());
        return timeout.sink(new ByteSink(outputStream, timeout));
    }

    public static ByteSink sink(File file) {
        try {
            file.getClass();
            // Passing false truncates an existing file instead of appending to it.
            return Streams.sink(new FileOutputStream(file, false));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final ByteSource source(File file) {
        try {
            file.getClass();
            // A missing or unreadable file surfaces as an undeclared FileNotFoundException through
            // sneakyThrow.
            return new ByteSource(new FileInputStream(file), Timeout.NONE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final ByteSource source(InputStream stream) {
        stream.getClass();
        return new ByteSource(stream, new Timeout());
    }

    public static final Source2 socketSource(Socket socket) throws IOException {
        socket.getClass();
        AsyncTimeout timeout = new SocketAsyncTimeout(socket);
        // Fails fast if the socket reports no input stream.
        InputStream inputStream = Objects.requireNonNull(socket.getInputStream());
        return timeout.source(new ByteSource(inputStream, timeout));
    }
}
