/*
 * Runs SyncClient.instance().execute() and returns success, or returns a failure that wraps any
 * Exception in a SyncException.
 */
package unnamed;

public class SyncHandler extends SyncTask {

    @Override
    public final SyncResult sync(SyncRequest request, SyncCallback callback) {
        try {
            new SyncClient();
            SyncClient.instance().execute();
            return SyncResult.success();
        } catch (Exception e) {
            return SyncResult.failure(new SyncException(e));
        }
    }
}
