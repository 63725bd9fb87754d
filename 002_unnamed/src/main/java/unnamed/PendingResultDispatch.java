/*
 * Coroutine body that delivers a stored result to a callback registered under a string key in the
 * holder's DownloadCache. invokeSuspend rethrows a failed $result, then looks up the Function3 for
 * key. If one is present, it calls it with requestData, the boxed request code and
 * instanceResults, and removes the entry afterwards. create rebuilds the block with the same
 * captured values and a new completion, and invoke runs that fresh copy straight away.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PendingResultDispatch extends SuspendLambda implements Function2 {

    public final DownloadCacheHolder this$0;

    public final String key;

    public final ReceiverType requestData;
    public final short requestCode;
    public final String instanceResults;

    public PendingResultDispatch(DownloadCacheHolder downloadResultsDispatchJob, String tag, ReceiverType owner, int requestCode, String requestData, Continuation2 completion) {
        super(2, completion);
        this.this$0 = downloadResultsDispatchJob;
        this.key = tag;
        this.requestData = owner;
        // The int code is narrowed to a short, so values outside -32768 to 32767 wrap; 40000 is
        // stored as -25536.
        this.requestCode = (short) requestCode;
        this.instanceResults = requestData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        short requestCode = this.requestCode;
        String payload = this.instanceResults;
        return new PendingResultDispatch(this.this$0, this.key, this.requestData, requestCode, payload, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingResultDispatch) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure($result);
        DownloadCache cache = this.this$0.cache;
        LinkedHashMap map = cache.callbacks;
        String key = this.key;
        // A missing key does nothing and still completes with Unit.
        Function3 function3 = (Function3) map.get(key);
        if (function3 != null) {
            Integer code = new Integer(this.requestCode);
            function3.invoke(this.requestData, code, this.instanceResults);
            // The entry is removed only after the callback returns, so the same key finds nothing
            // later unless it is registered again; if the callback throws, the entry remains.
            cache.callbacks.remove(key);
        }
        return Unit.INSTANCE;
    }
}
