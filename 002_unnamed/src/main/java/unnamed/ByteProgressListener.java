/*
 * Adapts the int-based download callbacks to long byte counts. Subclasses must implement paused,
 * pending and progress with long arguments, while the inherited int overloads of connected,
 * paused, pending, progress and retry are overridden with empty bodies so subclasses need not
 * implement them.
 */
package unnamed;

public abstract class ByteProgressListener extends DownloadListener {
    public abstract void paused(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void pending(DownloadTask task, long soFarBytes, long totalBytes);

    public abstract void progress(DownloadTask task, long soFarBytes, long totalBytes);

    @Override
    public void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    public void connected(DownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
    }

    @Override
    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void retry(DownloadTask task, Throwable error, int retryingTimes, int soFarBytes) {
    }

    public void retry(DownloadTask task, Throwable error, int retryingTimes, long soFarBytes) {
    }
}
