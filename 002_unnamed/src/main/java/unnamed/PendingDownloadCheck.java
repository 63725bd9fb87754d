/*
 * Reports pending work only while the state is active and has pending items, queued items or a
 * busy delegate.
 */
package unnamed;

public final class PendingDownloadCheck extends StateCheck
{

    public final DownloadState state;

    @Override
    public boolean hasPendingWork()
    {
        // delegate() is consulted only after hasDelegate() returns true.
        return state.isActive() && (state.pendingCount() > 0 || state.queuedCount() > 0 || state.hasDelegate() && state.delegate().isBusy());
    }

    public PendingDownloadCheck(DownloadState downloadState)
    {
        state = downloadState;
    }
}
