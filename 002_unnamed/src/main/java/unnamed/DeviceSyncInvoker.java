/*
 * Captures the objects needed for a device-sync composable and replays them when invoked. invoke
 * casts its first argument to Composer and calls ArrangementValues.deviceSyncContent with the
 * seven stored values in constructor order. The second argument is ignored and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeviceSyncInvoker implements Function2 {
    public final ScrollState scope;
    public final ScrollSnapshot store;
    public final DeviceRepository repository;
    public final DeviceSession session;
    public final Function0 onStart;
    public final Function1 onError;
    public final Function3 onResult;

    public DeviceSyncInvoker(ScrollSnapshot scrollSnapshot, DeviceRepository deviceRepository, ScrollState scrollState, DeviceSession deviceSession, Function0 function0, Function1 function1, Function3 function3, int flags) {
        this.store = scrollSnapshot;
        this.repository = deviceRepository;
        this.scope = scrollState;
        this.session = deviceSession;
        this.onStart = function0;
        this.onError = function1;
        this.onResult = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is always built from interleaveBits(1), regardless of what is passed
        // in, so each invocation reports the same flags.
        int changed = UiUtils.interleaveBits(1);
        ArrangementValues.deviceSyncContent(this.store, this.repository, this.scope, this.session, this.onStart, this.onError, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
