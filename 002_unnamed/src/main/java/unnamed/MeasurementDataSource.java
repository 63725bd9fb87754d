/*
 * Coroutine-style wrapper over the platform MeasurementManager from Android ad services. Each
 * operation wraps the caller's intercepted continuation in a cancellable Continuation3 and hands
 * the manager an InlineExecutor plus a ContinuationOutcomeReceiver bound to that continuation. It
 * then returns getResult(), which the callers compare against COROUTINE_SUSPENDED to tell a
 * pending call from a delivered outcome.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;

public final class MeasurementDataSource extends AppUtils {
    public final MeasurementManager measurementManager;

    public MeasurementDataSource(Context context) {
        // Each getClass() call throws NullPointerException when the service or the converted
        // manager is null. Construction therefore fails at once rather than on first use.
        Object systemService = context.getSystemService(MeasurementApis.serviceClass());
        systemService.getClass();
        MeasurementManager manager = MeasurementApis.asMeasurementManager(systemService);
        manager.getClass();
        this.measurementManager = manager;
    }

    public Object deleteRegistrations(DeletionRequestParams params, Continuation<? super Unit> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        new DeletionRequest.Builder();
        throw null;
    }

    public Object fetchApiStatus(Continuation<? super Integer> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        // The value is returned unchanged: either the Integer status delivered to the receiver or
        // the COROUTINE_SUSPENDED marker.
        this.measurementManager.getMeasurementApiStatus(new InlineExecutor((byte) 1), new ContinuationOutcomeReceiver(cont));
        Object q = cont.getResult();
        Intrinsics2 intrinsics2 = Intrinsics2.COROUTINE_SUSPENDED;
        return q;
    }

    public Object registerSourceEvent(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        this.measurementManager.registerSource(uri, inputEvent, new InlineExecutor((byte) 1), new ContinuationOutcomeReceiver(cont));
        Object q = cont.getResult();
        Intrinsics2 intrinsics2 = Intrinsics2.COROUTINE_SUSPENDED;
        // A suspended marker is passed straight up. Any completed outcome is replaced by Unit,
        // because registration yields no value to the caller.
        if (q == intrinsics2) {
            return q;
        }
        return Unit.INSTANCE;
    }

    public Object registerTriggerUri(Uri uri, Continuation<? super Unit> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        // Same flow as registerSourceEvent, but without an input event.
        this.measurementManager.registerTrigger(uri, new InlineExecutor((byte) 1), new ContinuationOutcomeReceiver(cont));
        Object q = cont.getResult();
        Intrinsics2 intrinsics2 = Intrinsics2.COROUTINE_SUSPENDED;
        if (q == intrinsics2) {
            return q;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSourceRequest(WebSourceRequest request, Continuation<? super Unit> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        MeasurementRequestBuilders.newWebSourceBuilder();
        throw null;
    }

    public Object registerWebTriggerRequest(WebTriggerRequest request, Continuation<? super Unit> continuation) {
        Continuation3 cont = new Continuation3(1, ContinuationUtils.intercepted(continuation));
        cont.initCancellability();
        MeasurementRequestBuilders.newWebTriggerBuilder();
        throw null;
    }
}
