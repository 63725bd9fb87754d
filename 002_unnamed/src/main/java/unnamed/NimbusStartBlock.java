/*
 * Coroutine body that fetches the advertising id info through AdvertisingIdClient and stores it in
 * NimbusActivityTracker.advertisingIdInfo, trying up to three times. create copies the coroutine
 * scope into a fresh instance, and invoke runs that instance's invokeSuspend at once. The body
 * never suspends and always finishes with Unit.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NimbusStartBlock extends SuspendLambda implements Function2 {
    public Object scope;

    public NimbusStartBlock(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
    

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        NimbusStartBlock coroutineScope = new NimbusStartBlock(2, completion);
        coroutineScope.scope = value;
        return coroutineScope;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((NimbusStartBlock) create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // Each failure adds one to the counter and a success sets it to 3. So fail, fail, succeed
        // makes three calls, and three failures end the loop with nothing stored.
        IndexCounter counter = new IndexCounter(0);
        // up to three attempts to fetch the advertising id
        while (counter.index < 3) {
            Object result2;
            try {
                ResultCompanion companion = OutcomeValue.Companion;
                NimbusActivityTracker activityTracker = NimbusActivityTracker.instance;
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(NimbusApplicationHolder.getApplication());
                // A null info throws here and is caught like any other failure.
                info.getClass();
                NimbusActivityTracker.advertisingIdInfo = info;
                result2 = Unit.INSTANCE;
            } catch (Throwable e) {
                ResultCompanion companion2 = OutcomeValue.Companion;
                result2 = new ResultFailure(e);
            }
            Throwable exception = OutcomeValue.exceptionOrNull(result2);
            if (exception != null) {
                counter.index++;
            }
            if (!(result2 instanceof ResultFailure)) {
                Unit unit = (Unit) result2;
                counter.index = 3;
            }
        }
        return Unit.INSTANCE;
    }
}
