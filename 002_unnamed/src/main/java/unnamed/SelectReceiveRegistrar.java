/*
 * Function object that registers a select clause for receiving from a CompletableDeferred. It uses
 * a buffer split into segments of cells indexed by a receiver counter. Each attempt claims the
 * next receiver index, finds the matching segment and lets processResult decide the outcome, which
 * is stored on the clause. It returns Unit except when the result is INVALID.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SelectReceiveRegistrar extends FunctionReferenceBase implements Function3 {
    public static final SelectReceiveRegistrar INSTANCE = new SelectReceiveRegistrar(3, CompletableDeferred.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectReceiveRegistrar(int i, Class clazz, String str, String str2, int i2) {
        super(i, clazz, str, str2, i2);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        CompletableDeferred receiver = (CompletableDeferred) obj;
        TraceHolder clause = (TraceHolder) obj2;
        AtomicLongFieldUpdater counterUpdater = CompletableDeferred.counterUpdater;
        receiver.getClass();
        Segment segment2 = (Segment) UnsafeAccess.UNSAFE.getObjectVolatile(receiver, CompletableDeferred.segmentOffset);
        while (true) {
            // A closed receiver stores the CLOSED marker on the clause instead of claiming an
            // index.
            if (receiver.isClosed()) {
                clause.result = SentinelValue.CLOSED;
            } else {
                // The claimed index splits into a segment id and a cell within that segment. For
                // example, if SEGMENT_SIZE were 32, index 70 would map to segment 2, cell 6.
                long andIncrement = CompletableDeferred.receiversCounter.getAndIncrement(receiver);
                long segmentSize = SentinelValue.SEGMENT_SIZE;
                long j = (andIncrement / segmentSize);
                int i2 = (int) (andIncrement % segmentSize);
                Segment findSegment;
                if (segment2.id != j) {
                    findSegment = receiver.findSegment(j, segment2);
                    // When no segment is found, the loop starts over and claims a fresh index.
                    if (findSegment == null) {
                        continue;
                    }
                } else {
                    findSegment = segment2;
                }
                Object processResult = receiver.processResult(findSegment, i2, andIncrement, clause);
                if (processResult == SentinelValue.FAILED) {
                    // On FAILED the clause keeps the segment and cell, and Unit is returned
                    // without setting a result.
                    if (clause != null) {
                        clause.segment = findSegment;
                        clause.index = i2;
                    }
                } else {
                    if (processResult == SentinelValue.SUSPEND) {
                        // A SUSPEND result at an index below the senders counter cleans up the
                        // segment before the loop claims another index.
                        if (andIncrement < receiver.getSendersCounter()) {
                            findSegment.cleanup();
                        }
                        // retry with the segment just visited
                        segment2 = findSegment;
                        continue;
                    }
                    if (processResult == SentinelValue.INVALID) {
                        Checks.fail("unexpected");
                        return null;
                    }
                    // Any other value is the received result, so the segment is cleaned up and the
                    // value is stored on the clause.
                    findSegment.cleanup();
                    clause.result = processResult;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
