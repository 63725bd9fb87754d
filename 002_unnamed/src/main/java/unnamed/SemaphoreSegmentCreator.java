/*
 * Function-reference object that stands for SemaphoreSupport.createSegment and acts as a
 * two-argument function building a semaphore queue segment from an id and the previous segment.
 * The shared INSTANCE records arity 2 and the JVM signature of that method.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentCreator extends FunctionReferenceBase implements Function2 {
    public static final SemaphoreSegmentCreator INSTANCE = new SemaphoreSegmentCreator(2, SemaphoreSupport.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        long p1 = ((Number) id).longValue();
        SemaphoreQueueSegment p2 = (SemaphoreQueueSegment) prev;
        int i = SemaphoreSupport.initMarker;
        return new SemaphoreQueueSegment(p1, p2, 0);
    }
}
