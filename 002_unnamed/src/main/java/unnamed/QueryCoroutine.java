/*
 * Runs a two-argument suspend block that pushes the stored query string into the holder's cache
 * and completes with Unit. invoke builds a fresh copy through create, bound to the caller's
 * continuation, and runs invokeSuspend on it. All variant values follow the same path, and the
 * block never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueryCoroutine extends SuspendBlock implements Function2 {
    /**
     * Picks a branch in create, invoke and invokeSuspend, but every branch behaves the same.
     * Copies are made with 0, 1, 2 or, for any other byte, 3.
     */
    public final byte variant;
    public final String query;
    public final DownloadCacheHolder cacheHolder;

    /**
     * All three values are stored unchanged, and the holder and query are shared by reference with
     * every copy that create makes.
     */
    public QueryCoroutine(DownloadCacheHolder cacheHolder, String query, Continuation2 continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.cacheHolder = cacheHolder;
        this.query = query;
    }

    /**
     * Returns a new instance bound to the given continuation, so each run starts from fresh state.
     * The first argument is ignored. A variant of 7, for example, falls to default and yields a
     * copy with variant 3.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        byte variant = this.variant;
        String query = this.query;
        DownloadCacheHolder cacheHolder = this.cacheHolder;
        switch (variant) {
            case 0:
                return new QueryCoroutine(cacheHolder, query, continuation, (byte) 0);
            case 1:
                return new QueryCoroutine(cacheHolder, query, continuation, (byte) 1);
            case 2:
                return new QueryCoroutine(cacheHolder, query, continuation, (byte) 2);
            default:
                return new QueryCoroutine(cacheHolder, query, continuation, (byte) 3);
        }
    }

    /**
     * The first argument must be a ScopeHandle and the second a Continuation2, otherwise the casts
     * throw ClassCastException before any work happens.
     */
    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        byte variant = this.variant;
        ScopeHandle scope = (ScopeHandle) obj;
        Continuation2 continuation = (Continuation2) continuationArg;
        Unit unit = Unit.a;
        switch (variant) {
            case 0:
                return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(unit);
            case 2:
                return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((QueryCoroutine) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    /**
     * The resumed value goes through ResultChecks.throwIfFailure first, so the cache is updated
     * only when that check returns normally. The method then returns Unit at once rather than a
     * suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        String query = this.query;
        DownloadCacheHolder cacheHolder = this.cacheHolder;
        switch (variant) {
            case 0: {
                SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(obj);
                cacheHolder.cache.update(query);
                return Unit.a;
            }
            case 1: {
                SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(obj);
                cacheHolder.cache.update(query);
                return Unit.a;
            }
            case 2: {
                SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(obj);
                cacheHolder.cache.update(query);
                return Unit.a;
            }
            default: {
                SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(obj);
                cacheHolder.cache.update(query);
                return Unit.a;
            }
        }
    }
}
