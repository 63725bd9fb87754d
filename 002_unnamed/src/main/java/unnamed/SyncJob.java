/*
 * Runs an immediate sync through the SyncManager singleton, returning success on completion and a
 * failure result wrapping any Exception.
 */
package unnamed;

public class SyncJob extends SyncTask {
    @Override
    public final SyncResult sync(SyncInput input, SyncProgress result) {
        try {
            new SyncManager();
            SyncManager.getInstance().syncNow();
            return SyncResult.success();
        } catch (Exception e) {
            return SyncResult.failure(new SyncError(e));
        }
    }
}
