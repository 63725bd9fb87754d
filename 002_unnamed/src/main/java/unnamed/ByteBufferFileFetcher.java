/*
 * Data fetcher whose behaviour depends on a type byte. Type 0 treats the stored object as a File
 * and delivers its contents as a ByteBuffer; any other type hands the stored object back
 * unchanged. Results go to the DataLoader passed to loadData, and the data source is always
 * reported as local. Cleanup and cancel do nothing.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileFetcher implements DataFetcher {
    public final Object data;
    public final byte type;

    @Override
    public final Class getDataClass() {
        // Type 0 reports ByteBuffer, which matches what loadData delivers; other types report the
        // runtime class of the stored object.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.data.getClass();
        }
    }

    private final void close() {
    }

    @Override
    public final void cleanup() {
        byte b = this.type;
    }

    @Override
    public final void cancel() {
        byte b = this.type;
    }

    @Override
    public final DataSourceType getDataSource() {
        byte b = this.type;
        return DataSourceType.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataLoader dataLoader) {
        switch (this.type) {
            case 0:
                try {
                    // If reading the file throws IOException, the failure is logged at debug level
                    // when that level is enabled and is passed to onLoadFailed instead of
                    // onDataReady.
                    dataLoader.onDataReady(Streams.fromFile((File) this.data));
                    return;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    dataLoader.onLoadFailed(e);
                    return;
                }
            default:
                dataLoader.onDataReady(this.data);
                return;
        }
    }

    private final void prepare() {
    }

    private final void release() {
    }

    private final void reset() {
    }

    public ByteBufferFileFetcher(byte b, Object obj) {
        this.type = b;
        this.data = obj;
    }
}
