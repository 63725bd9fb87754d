/*
 * Declares a buffered byte source that is also a ReadableByteChannel. It offers reads of bytes,
 * primitives, strings and ByteStrings, plus searching, range comparison, selection against
 * Options, peeking and an InputStream view.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer b();
    long A0();
    boolean exhausted();
    byte[] readByteArray();
    ByteString readByteString();
    ByteString readByteString(long byteCount);
    int readInt();
    long readLong();
    short readShort();
    String readString(Charset charset);
    /**
     * readUtf8LineStrict, B and both readFully overloads are the only methods here that declare
     * EOFException.
     */
    String readUtf8LineStrict() throws EOFException;
    String B(long count) throws EOFException;
    PeekSource peek();
    void require(long byteCount);
    void readFully(byte[] bytes) throws EOFException;
    int select(Options options);
    long readAll(Sink sink);
    long indexOf(byte b, long fromIndex, long toIndex);
    boolean rangeEquals(long offset, ByteString bytes);
    long p1();
    Buffer q();
    InputStream inputStream();
    boolean request(long byteCount);

    void readFully(Buffer sink, long byteCount) throws EOFException;

    byte readByte();
    void skip(long byteCount);
}
