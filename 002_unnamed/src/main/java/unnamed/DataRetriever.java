/*
 * Runs a retrieval that a subclass supplies inside a BaseWorkTask and turns the outcome into one
 * DataCallback call. doWork calls retrieveData. On an exception it logs the error, keeps it, sets
 * status to -1 and returns null. onSuccess then checks the kept exception and the status to choose
 * between onDataError and onDataReceived. onSuccess and onError both call clear after notifying.
 * If setCallback was never called, the outcome is only logged and cleared.
 */
package unnamed;

import com.velvadex.android.common.MmfLogger;

public abstract class DataRetriever
        extends BaseWorkTask {

    private DataCallback callback;
    private Exception exception;
    /**
     * Starts at 0 and is set only by doWork, to -1, after a caught exception. onSuccess treats
     * negative values and values of 400 or more as errors.
     */
    private int status;

    public DataRetriever(
            final DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    public final void setCallback(
            final DataCallback callback) {
        this.callback = callback;
    }

    public abstract Object retrieveData(
            final Object data);

    /**
     * Retrieves data. On failure the exception is kept and the status is set to -1,
     * so that onSuccess reports an error to the callback.
     * @param data
     */
    @Override
    public Object doWork(
            final Object data,
            final SuspendCallback<Object> continuation) {
        try {
            return retrieveData(data);
        } catch (Exception e) {
            MmfLogger.error(DataRetriever.class, "Error doing work in retriever", e);
            exception = e;
            status = -1;
        }
        return null;
    }

    @Override
    public void onError(
            final Exception error) {
        if (callback != null) {
            // Passes the current status, which is 0 unless doWork caught an exception first.
            callback.onDataError(status);
        }
        clear();
    }

    @Override
    public void onSuccess(
            final Object result) {
        // A kept exception alone is enough to report an error, even though doWork handed back null
        // as the result.
        if (exception != null || status < 0  || status >= 400) {
            if (callback != null) {
                callback.onDataError(status);
            }
        } else {
            if (callback != null) {
                callback.onDataReceived(result);
            }
        }
        clear();
    }
}
