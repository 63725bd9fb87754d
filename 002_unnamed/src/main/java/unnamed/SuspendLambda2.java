/*
 * Holds two coroutine bodies over a VisitTypeStore, chosen by tag. Tag 0 reads the visit-type
 * string through the store's delegate. Any other tag calls preferences.put with "NEW",
 * String.class and "VISIT_TYPE". Neither body suspends, so each run finishes in one pass. invoke
 * builds a fresh instance through create and runs it with Unit as the resume value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendLambda2 extends CoroutineLambda implements Function2 {
    public final byte tag;
    public final VisitTypeStore owner;

    public SuspendLambda2(VisitTypeStore visitTypeStore, CoroutineContinuation continuation, byte b) {
        super(2, continuation);
        this.tag = b;
        this.owner = visitTypeStore;
    }

    @Override // unnamed.CoroutineLambda
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        switch (this.tag) {
            case 0:
                return new SuspendLambda2(this.owner, continuation, (byte) 0);
            default:
                return new SuspendLambda2(this.owner, continuation, (byte) 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        switch (this.tag) {
            case 0:
                // Both branches are identical; the tag copied by create selects the body inside
                // invokeSuspend.
                return ((SuspendLambda2) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambda2) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.tag) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PropertyRef[] properties = VisitTypeStore.properties;
                // Reads through the delegate using the first entry of VisitTypeStore.properties as
                // the property reference, then casts the result to String.
                return (String) this.owner.visitTypeDelegate.getValue(this.owner, VisitTypeStore.properties[0]);
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                this.owner.preferences.put("NEW", String.class, "VISIT_TYPE");
                return Unit.INSTANCE;
        }
    }
}
