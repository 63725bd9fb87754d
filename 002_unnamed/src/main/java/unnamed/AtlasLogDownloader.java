package unnamed;

import android.content.Context;

/**
 * A connected shoe's debug log download (its connection's log downloader, ShoeDebugLogDownload):
 * the characteristics it needs, and the download, which ends at the callback.
 */
public interface AtlasLogDownloader extends ItemListProvider {
    /**
     * Asks the shoe for its debug log and saves it under the app's files; the callback hears the
     * saved file or the error.
     */
    void downloadLog(Context context, DeviceLogCallback event);
}
