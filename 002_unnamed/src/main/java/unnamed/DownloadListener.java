/*
 * Abstract receiver of a br0 task's lifecycle events, several of which report byte counts as int
 * values.
 */
package unnamed;

public abstract class DownloadListener {
    public abstract void completed(br0 task);

    public abstract void connected(br0 task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

    public abstract void error(br0 task, Throwable th);

    public abstract void paused(br0 task, int soFarBytes, int totalBytes);

    public abstract void pending(br0 task, int soFarBytes, int totalBytes);

    public abstract void progress(br0 task, int soFarBytes, int totalBytes);

    public abstract void retry(br0 task, Throwable th, int retryingTimes, int soFarBytes);

    public abstract void warn(br0 task);

    /**
     * The three non-abstract methods default to doing nothing, or to false for isInvalid, so
     * subclasses override them only when needed.
     */
    public boolean isInvalid() {
        return false;
    }

    public void started(br0 task) {
    }

    public void blockComplete(br0 task) throws Throwable {
    }
}
