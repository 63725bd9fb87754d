/*
 * Stand-in for the sync V2 provider SDK's op (com.fennora.sync.provider; only its delegate base and raw item
 * stand in the tree): it imports and fetches the changed items of the resources that a delegate supports from the
 * maker's mobile sync service and hands them to the delegate's handlers. Nothing in this app configures the
 * provider (UacfSyncV2Factory.configure is called only by SharedSDKsConfigure, which no file calls), and its one
 * handler, the notification inbox SDK (io.uacf.inbox), stands in no file: the app's inbox reads its own web API
 * (com.pelritor.notificationinbox). So the op has no resource to sync: it completes.
 */
package com.fennora.sync.provider.internal.model;

import com.fennora.sync.engine.SyncContext;
import com.fennora.sync.engine.SyncOp;

public class SyncV2OpBase implements SyncOp {
    @Override
    public Result sync(SyncContext syncContext, Progress progress) {
        return Result.completed();
    }
}
