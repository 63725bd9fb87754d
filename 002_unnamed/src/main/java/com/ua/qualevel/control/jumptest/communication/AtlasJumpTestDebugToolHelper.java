package com.ua.qualevel.control.jumptest.communication;

import io.uacf.dataseries.internal.SyncReadDataTable;
import io.uacf.userday.sdk.Time;

/**
 * Lets the jump test debug tool clear and fill the store that AtlasJumpTestManager reads from; the manager hands its
 * store in through {@link AtlasJumpTestManager#setStoreInDebugToolHelper}.
 */
public class AtlasJumpTestDebugToolHelper {

    private static AtlasJumpTestDebugToolHelper instance;

    private AtlasJumpTestManager store;

    public static synchronized AtlasJumpTestDebugToolHelper getInstance() {
        if (instance == null) {
            instance = new AtlasJumpTestDebugToolHelper();
        }
        return instance;
    }

    void setStore(AtlasJumpTestManager store) {
        this.store = store;
    }

    /**
     * Removes every jump test, jump, self-assessment and baseline from the store, then tells the callback.
     */
    public void nukeItAll(AtlasJumpTestDebugToolHelperCallback callback) {
        store.clear();
        callback.onDataCleared();
    }

    /**
     * Saves the data points of a table read at {@code time} into the store.
     */
    public void saveData(SyncReadDataTable table, Time time) {
        store.saveSyncReadDataTable(table, time);
    }
}
