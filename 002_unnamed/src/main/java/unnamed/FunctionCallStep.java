/*
 * Operator step whose evaluate routes one call by kind: kind 0 casts the argument to
 * ScopedResource and emits the first list element, kind 1 passes that element to a
 * SuspendableHandler, and any other kind passes it to a SharedSuspendableHandler. Each branch
 * returns COROUTINE_SUSPENDED when the callee suspends and Unit.INSTANCE otherwise.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class FunctionCallStep extends AbstractOperator {
    public final byte kind;

    public FunctionCallStep(
            String id,
            String name,
            List dependencies,
            TypeDescriptor serializer,
            TypeDescriptor smartCastedElementType,
            byte kind
    ) {
        super(id, name, dependencies, serializer, smartCastedElementType);
        this.kind = kind;
    }




    @Override
    public final Object evaluate(
            ErrorSink argument,
            List list,
            SuspendTaskLambda suspendTaskLambda) {
        // The list must hold at least one element, since every branch reads list.get(0); the
        // argument and element are cast without checks, so a mismatched type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((ScopedResource) argument).emitSuspend(list.get(0), suspendTaskLambda) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? CoroutineSingletons.COROUTINE_SUSPENDED
                        : Unit.INSTANCE;
            case 1:
              return  ((SuspendableHandler)argument).handleAsync((ScopedResource) list.get(0), suspendTaskLambda) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? CoroutineSingletons.COROUTINE_SUSPENDED
                        : Unit.INSTANCE;
            default:
                return ((SharedSuspendableHandler)argument).handleAsync((ScopedResource) list.get(0), suspendTaskLambda) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? CoroutineSingletons.COROUTINE_SUSPENDED
                        : Unit.INSTANCE;
        }


    }
}
