/*
 * Defers one of three static DownloadManager calls until a Callable executor runs it, passing the
 * stored manager and id.
 */
package unnamed;

import com.brightcove.player.network.DownloadManager;

import java.util.concurrent.Callable;

public final class DownloadManagerTask implements Callable {
    public final DownloadManager manager;
    public final Long id;
    public final byte mode;

    public DownloadManagerTask(DownloadManager downloadManager, Long l, byte b) {
        this.mode = b;
        this.manager = downloadManager;
        this.id = l;
    }

    @Override
    public final Object call() {
        byte b = this.mode;
        Long l = this.id;
        DownloadManager downloadManager = this.manager;
        // Mode 0 calls a and mode 1 calls b; every other mode value falls through to h, and the
        // result is returned unchanged.
        switch (b) {
            case 0:
                return DownloadManager.a(downloadManager, l);
            case 1:
                return DownloadManager.b(downloadManager, l);
            default:
                return DownloadManager.h(downloadManager, l);
        }
    }
}
