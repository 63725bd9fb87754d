/*
 * Adapts three unrelated callback interfaces onto one holder of a target, a payload and a type
 * byte. Each callback casts target and payload to the types it expects, so which callback may be
 * used depends on what was stored. onResult2 sends a request to a health data service over a
 * binder transaction. execute either deletes events or records dropped-event counts on an
 * uploader's stores, chosen by the type byte. onSnapshotReady reports a map snapshot to a share
 * view model.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.maps.GoogleMap;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaskCallbackWrapper implements ResultCallback5, TaskCallable, GoogleMap.SnapshotReadyCallback {
    public final byte type;
    public final Object target;
    public final Object payload;

    public TaskCallbackWrapper(Object target, Object payload, byte type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult2(IInterface iInterface, ResultData resultData) throws RemoteException {
        boolean z;
        PermissionStore permissionStore = (PermissionStore) this.target;
        GroupRequestDto groupRequestDto = (GroupRequestDto) this.payload;
        IHealthDataService service = (IHealthDataService) iInterface;
        String str = permissionStore.packageName;
        // If no token is stored, null is placed into ClientInfo.
        String token = permissionStore.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).getString("token", null);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        int i = runningAppProcessInfo.importance;
        // The flag is true only for importance 100, 125 or 200. ActivityManager uses these levels
        // for foreground, foreground-service and visible processes.
        if (i != 100 && i != 125 && i != 200) {
            z = false;
        } else {
            z = true;
        }
        ClientInfo info = new ClientInfo(str, 112, token, z);
        NoOpCallback callback = new NoOpCallback(resultData, (byte) 1);
        HealthDataServiceProxy proxy = (HealthDataServiceProxy) service;
        // Both parcels are recycled in the finally block, so they are released even when transact
        // or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
            ParcelHelper.writeTypedObject(data, info);
            ParcelHelper.writeTypedObject(data, groupRequestDto);
            data.writeStrongInterface(callback);
            // Binder transaction code 10 of the health data service
            proxy.remote.transact(10, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final Object execute() {
        byte b = this.type;
        Object obj = this.payload;
        Uploader uploader = (Uploader) this.target;
        switch (b) {
            default:
                // Every type other than 2 lands here. The payload maps each log source to an
                // Integer count, and each entry is recorded as dropped; for example, {"a": 3}
                // records 3 drops for source "a".
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    SQLiteEventStore healthMetricsStore = (SQLiteEventStore) ((EventStoreRef) uploader.clientHealthMetricsStore);
                    long count = ((Integer) entry.getValue()).intValue();
                    String logSource = (String) entry.getKey();
                    healthMetricsStore.recordLogEventDropped(count, LogEventDropReason.INVALID_PAYLOD, logSource);
                }
                return null;
            case 2:
                Iterable iterable = (Iterable) obj;
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty id collection is skipped, so no DELETE runs for it.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDb().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)).execute();
                }
                return null;
        }
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        WorkoutShareViewModel workoutShareViewModel = (WorkoutShareViewModel) this.target;
        ShareAction shareAction = (ShareAction) this.payload;
        // Without a bitmap the share still goes ahead, but only the request id is passed on.
        if (bitmap != null) {
            ShareRequest shareRequest = (ShareRequest) shareAction;
            workoutShareViewModel.onShareResult(new ShareWithImage(shareRequest.id, bitmap, shareRequest.text));
        } else {
            workoutShareViewModel.onShareResult(new ShareWithoutImage(((ShareRequest) shareAction).id));
        }
    }
}
