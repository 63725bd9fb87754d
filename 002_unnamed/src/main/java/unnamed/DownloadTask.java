/*
 * Wraps a single call on a MediaDownloadable as a Callable, so it can be handed to anything that
 * runs Callables. The byte given at construction selects the call when call runs, not when the
 * task is built.
 */
package unnamed;

import com.brightcove.player.offline.MediaDownloadable;

import java.util.concurrent.Callable;

/**
 * Cancels the download (state 0) or else returns the download status of a downloadable.
 */

public final class DownloadTask implements Callable {

    public final MediaDownloadable downloadable;
    public final byte state;

    public DownloadTask(MediaDownloadable downloadable, byte b) {
        this.state = b;
        this.downloadable = downloadable;
    }

    @Override
    public final Object call() {
        byte b = this.state;
        MediaDownloadable obj = this.downloadable;
        switch (b) {
            case 0:
                return obj.cancelDownload();
            // Any nonzero state, not just 1, takes this branch and returns the status.
            default:
                return obj.getDownloadStatus();
        }
    }
}
