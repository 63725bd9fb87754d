/*
 * Sample stream for one track index of a SampleStreamOwner. Reads, skips and readiness checks all
 * delegate to owner.sampleQueues[index], and each returns early while owner.suppressRead() is
 * true. Successful reads and skips notify the owner through onTrackRead, and empty ones also
 * through onEmptyRead.
 */
package unnamed;

import java.io.IOException;

public final class TrackStream implements StreamSource {
    public final int index;
    public final SampleStreamOwner owner;

    public TrackStream(SampleStreamOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void maybeThrowError() {
        // Load errors are rethrown without being declared.
        try {
            int index = this.index;
            SampleStreamOwner owner = this.owner;
            owner.sampleQueues[index].throwIfError();
            LoaderState loader = owner.loader;
            int minRetryCount = owner.errorPolicy.minimumRetryCount(owner.dataType);
            IOException error = (IOException) loader.fatalError;
            if (error != null) {
                throw error;
            }
            LoadTask task = (LoadTask) loader.currentTask;
            if (task != null) {
                int retryLimit = minRetryCount == Integer.MIN_VALUE ? task.defaultMinRetryCount : minRetryCount;
                IOException taskError = task.currentError;
                if (taskError != null && task.errorCount > retryLimit) {
                    throw taskError;
                }
            }
        } catch (Throwable thrown) {
            // The caught Throwable, including a checked IOException, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readData(ServiceHandler serviceHandler, InputBuffer decoderInputBuffer, int flags) {
        SampleStreamOwner owner = this.owner;
        if (owner.suppressRead()) {
            // Returns -3 while reads are suppressed. This is the same code as an empty read, but
            // onEmptyRead is not called.
            return -3;
        }
        int index = this.index;
        owner.onTrackRead(index);
        int result = owner.sampleQueues[index].read(serviceHandler, decoderInputBuffer, flags, owner.loadingFinished);
        if (result == -3) {
            owner.onEmptyRead(index);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        SampleStreamOwner owner = this.owner;
        if (owner.suppressRead()) {
            return 0;
        }
        int index = this.index;
        owner.onTrackRead(index);
        SampleBuffer sampleBuffer = owner.sampleQueues[index];
        int skipCount = sampleBuffer.skipCount(positionUs, owner.loadingFinished);
        sampleBuffer.skip(skipCount);
        // Skipping nothing counts as an empty read.
        if (skipCount == 0) {
            owner.onEmptyRead(index);
        }
        return skipCount;
    }

    @Override
    public final boolean isReady() {
        SampleStreamOwner owner = this.owner;
        return !owner.suppressRead() && owner.sampleQueues[index].isReady(owner.loadingFinished);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
