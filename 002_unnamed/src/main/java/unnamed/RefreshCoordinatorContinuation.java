/*
 * Suspension frame for RefreshCoordinator.refresh; key, source, refreshState, force and index keep
 * values across suspension points. On resume, invokeSuspend stores the incoming value and sets the
 * sign bit of flags. It then re-enters refresh with null, false, null and this frame.
 * COROUTINE_SUSPENDED is returned as is; any other result is wrapped in a new Result.
 */
package unnamed;

import com.pelritor.notificationinbox.data.RefreshCoordinator;

public final class RefreshCoordinatorContinuation extends ContinuationImpl {
    public Object lastResult;
    public int flags;
    public String key;
    public RefreshSource source;
    public RefreshState refreshState;
    public boolean force;
    public int index;
    public final RefreshCoordinator refreshCoordinator;

    public RefreshCoordinatorContinuation(RefreshCoordinator refreshCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.refreshCoordinator = refreshCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        flags |= Integer.MIN_VALUE;
        obj = refreshCoordinator.refresh(null, false, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
