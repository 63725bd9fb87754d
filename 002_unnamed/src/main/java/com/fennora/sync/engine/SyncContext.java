/*
 * Holds an Android Context so sync code can reach it through one object.
 */
package com.fennora.sync.engine;

import android.content.Context;

public class SyncContext {

    private Context context;

    public SyncContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
