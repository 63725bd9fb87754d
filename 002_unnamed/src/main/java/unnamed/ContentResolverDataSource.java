/*
 * Streams the content behind a content-resolver URI as a data source. open gets an asset file
 * descriptor for the URI and wraps it in a FileInputStream. It moves to the descriptor's start
 * offset plus the requested position and works out how many bytes remain. read returns bytes
 * within that limit and reports each transfer, and close releases the stream and then the
 * descriptor, so calls run as open, then reads, then close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentResolverDataSource extends BaseDataSource {
    public final ContentResolver contentResolver;
    /**
     * Remaining readable bytes: -1 means unknown and leaves reads unlimited, and 0 means end of
     * data.
     */
    public long remainingBytes;
    public boolean opened;
    public Uri uri;
    public AssetFileDescriptor assetFileDescriptor;
    public FileInputStream fileInputStream;

    public ContentResolverDataSource(Context context) {
        super(false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final void close() throws DataSourceException {
        this.uri = null;
        try {
            FileInputStream fileInputStream = this.fileInputStream;
            if (fileInputStream != null) fileInputStream.close();
        } catch (IOException ex) {
            throw new DataSourceException(ex);
        } finally {
            this.fileInputStream = null;
            // The nested finally still closes the descriptor and ends the transfer when closing
            // the stream throws. If both closes throw, the descriptor's exception is the one that
            // propagates.
            try {
                AssetFileDescriptor assetFileDescriptor = this.assetFileDescriptor;
                if (assetFileDescriptor != null) assetFileDescriptor.close();
            } catch (IOException ex2) {
                throw new DataSourceException(ex2);
            } finally {
                this.assetFileDescriptor = null;
                // transferEnded fires only if open completed, and once per open.
                if (this.opened) {
                    this.opened = false;
                    this.transferEnded();
                }
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(final DataSpec2 dataSpec) throws DataSourceException {
        try {
            final Uri uri = dataSpec.uri;
            final long length = dataSpec.length;
            final long position = dataSpec.position;
            this.uri = uri;
            this.transferInitializing(dataSpec);
            // A null descriptor leads to the FileNotFoundException below, which the outer catch
            // wraps in a DataSourceException.
            if ((this.assetFileDescriptor = this.contentResolver.openAssetFileDescriptor(uri, "r")) != null) {
                long length2 = this.assetFileDescriptor.getLength();
                final FileInputStream fileInputStream = new FileInputStream(this.assetFileDescriptor.getFileDescriptor());
                this.fileInputStream = fileInputStream;
                // The descriptor reports -1 when its length is unknown; a known length must not be
                // smaller than the requested position.
                if (length2 != -1L && position > length2) {
                    throw new DataSourceException();
                }
                final long startOffset = this.assetFileDescriptor.getStartOffset();
                // The skip counts from the start of the underlying file, so the start offset is
                // added and then taken off again. With offset 100 and position 20, 120 bytes are
                // skipped and n is 20.
                final long n = fileInputStream.skip(startOffset + position) - startOffset;
                if (n != position) {
                    throw new DataSourceException();
                }
                // With no declared length the channel decides: a size of 0 is treated as unknown,
                // and otherwise the bytes after the channel's current position remain.
                if (length2 == -1L) {
                    final FileChannel channel = fileInputStream.getChannel();
                    final long size = channel.size();
                    if (size == 0L) {
                        this.remainingBytes = -1L;
                        length2 = -1L;
                    } else {
                        length2 = size - channel.position();
                        this.remainingBytes = length2;
                        if (length2 < 0L) {
                            throw new DataSourceException();
                        }
                    }
                } else {
                    // For example, a declared length of 1000 with 200 skipped leaves 800, and a
                    // negative result fails the open.
                    length2 -= n;
                    this.remainingBytes = length2;
                    if (length2 < 0L) {
                        throw new DataSourceException();
                    }
                }
            } else {
                final String valueOf = String.valueOf(uri);
                final StringBuilder sb = new StringBuilder(valueOf.length() + 36);
                sb.append("Could not open file descriptor for: ");
                sb.append(valueOf);
                throw new FileNotFoundException(sb.toString());
            }
            // A requested length caps what remains: with 800 available and 500 requested, 500
            // remain. When availability is unknown, the requested length is used as given.
            if (length != -1L) {
                if (length2 == -1L) {
                    this.remainingBytes = length;
                } else {
                    this.remainingBytes = Math.min(length2, length);
                }
            }
            this.opened = true;
            this.transferStarted(dataSpec);
            // When a length was requested it is returned as given; otherwise the computed
            // remaining count, possibly -1, is returned.
            if (length != -1L) {
                return length;
            }
            return this.remainingBytes;
        } catch (IOException ex) {
            throw new DataSourceException(ex);
        }
    }

    @Override
    public final int read(final byte[] b, final int off, int len) throws DataSourceException {
        if (len == 0) {
            return 0;
        }
        final long remainingBytes = this.remainingBytes;
        if (remainingBytes == 0L) {
            return -1;
        }
        try {
            if (remainingBytes != -1L) {
                // The minimum is never above len, so the int cast is exact.
                len = (int) Math.min(remainingBytes, len);
            }
            final FileInputStream fileInputStream = this.fileInputStream;
            int n = ArrayUtils.SDK_INT;
            int read;
            if ((read = fileInputStream.read(b, off, len)) == -1) {
                return -1;
            }
            final long remainingBytes2 = this.remainingBytes;
            // An unknown length stays -1; otherwise the count drops by the bytes just read.
            if (remainingBytes2 != -1L) {
                this.remainingBytes = remainingBytes2 - read;
            }
            this.bytesTransferred(read);
            return read;
        } catch (IOException ex) {
            throw new DataSourceException(ex);
        }
    }
}
