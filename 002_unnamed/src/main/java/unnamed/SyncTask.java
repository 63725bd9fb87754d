package unnamed;

abstract public class SyncTask {

    /**
     * Handles a sync request.
     *
     * @param syncRequest the sync request object
     * @param result      the sync callback
     * @return the result of the sync action
     */
    abstract public SyncResult sync(SyncRequest syncRequest, SyncCallback result);


    /**
     * The default does nothing. Subclasses may override it.
     */
    public void onRetriesExhausted() {

    }
}
