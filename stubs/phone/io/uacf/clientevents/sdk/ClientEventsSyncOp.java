/*
 * Stand-in for the client events SDK's upload op (io.uacf.clientevents, which no file of the tree and no registry
 * holds): the SDK queues the events reported to it and this op sends them to the maker's client events service.
 * In this app nothing reports to that SDK (UacfSdkConfig's events callback leaves reportEvent empty, and
 * SharedSDKsConfigure, which would configure the SDK, is called by no file), so there is never an event to send:
 * the op completes.
 */
package io.uacf.clientevents.sdk;

import com.fennora.sync.engine.SyncContext;
import com.fennora.sync.engine.SyncOp;

public class ClientEventsSyncOp implements SyncOp {
    @Override
    public Result sync(SyncContext syncContext, Progress progress) {
        return Result.completed();
    }
}
