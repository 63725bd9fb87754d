/*
 * Function reference to a timeout clause's register, used when a select registers a timeout. A
 * non-positive timeout completes the select at once by storing Unit as its result; otherwise a
 * SelectDisposer is scheduled on the context's dispatcher after the timeout and the returned
 * handle is stored on the select.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class SelectRegisterFunction extends FunctionReferenceBase implements Function3 {
    /**
     * Single shared instance with arity 3; invoke ignores its third argument.
     */
    public static final SelectRegisterFunction INSTANCE = new SelectRegisterFunction(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TimeoutClause clause = (TimeoutClause) p1;
        TraceHolder select = (TraceHolder) p2;
        long timeout = clause.timeout;
        // A timeout of 0 or -5 sets the result immediately and schedules nothing.
        if (timeout <= 0L) {
            select.result = Unit.INSTANCE;
        } else {
            SelectDisposer disposer = new SelectDisposer(select, clause, (byte) 12);
            select.getClass();
            CoroutineContext context = select.context;
            // The handle from invokeOnTimeout is kept on the select so the scheduled disposer can
            // be disposed later.
            select.disposableHandle = AppHelpers.dispatcherOrDefault(context).invokeOnTimeout(timeout, disposer, context);
        }
        return Unit.INSTANCE;
    }

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
