/*
 * Streams an app asset as a data source. open turns the URI path into an asset name, skips to the
 * requested position and sets how many bytes may still be read. read hands out bytes within that
 * limit and reports each transfer. close releases the stream and ends the transfer, so calls run
 * as open, then reads, then close.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;
    /**
     * Bytes still allowed to be read: -1 means the length is unknown and reads are not limited,
     * and 0 means end of data.
     */
    public long remainingBytes;
    /**
     * Set only after open succeeds, so close reports transferEnded at most once per successful
     * open.
     */
    public boolean opened;
    public Uri uri;
    public InputStream inputStream;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final void close() throws DataSourceException {
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) inputStream.close();
        } catch (IOException ex) {
            throw new DataSourceException(ex);
        } finally {
            this.inputStream = null;
            // Checking opened stops a repeated close, or a close after a failed open, from ending
            // a transfer that never started.
            if (this.opened) {
                this.opened = false;
                this.transferEnded();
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
            final long position = dataSpec.position;
            this.uri = uri;
            final String path = uri.getPath();
            Objects.requireNonNull(path);
            String substring;
            // For example "/android_asset/sounds/a.mp3" becomes "sounds/a.mp3" and "/a.mp3"
            // becomes "a.mp3"; a path with no leading slash is used as it is.
            if (path.startsWith("/android_asset/")) {
                substring = path.substring(15);
            } else if (path.startsWith("/")) {
                substring = path.substring(1);
            } else {
                substring = path;
            }
            this.transferInitializing(dataSpec);
            this.inputStream = this.assets.open(substring, 1);
            // A short skip means the position lies past the end of the asset.
            if (this.inputStream.skip(position) < position) {
                throw new DataSourceException();
            }
            final long length = dataSpec.length;
            if (length != -1L) {
                this.remainingBytes = length;
            } else {
                // available() returns an int, so a result of Integer.MAX_VALUE is treated as an
                // unknown length and stored as -1.
                this.remainingBytes = this.inputStream.available();
                if (this.remainingBytes == 2147483647L) {
                    this.remainingBytes = -1L;
                }
            }
        } catch (IOException ex) {
            throw new DataSourceException(ex);
        }
        this.opened = true;
        this.transferStarted(dataSpec);
        return this.remainingBytes;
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
                // The minimum is never above len, so the cast back to int cannot overflow.
                len = (int) Math.min(remainingBytes, len);
            }
            final InputStream inputStream = this.inputStream;
            int n = ArrayUtils.SDK_INT;
            int read;
            if ((read = inputStream.read(b, off, len)) == -1) {
                return -1;
            }
            final long remainingBytes2 = this.remainingBytes;
            // An unknown length stays -1; otherwise, for example, 100 remaining with 40 read
            // leaves 60.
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
