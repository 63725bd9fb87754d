/*
 * Resumable frame for SubscriberRegistry.process, whose fields hold the entry, lock, maps,
 * iterator and label kept between calls. On resumption, invokeSuspend stores the value in result,
 * sets the top bit of label, and re-enters process with this same object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SuspendStateMachine2 extends Continuation3 {
    public Subscription entry;
    public SyncLock key;
    public Map map;
    public Map values;
    public Object pending;
    public Object result;
    public int label;
    public Iterator iterator;
    public final SubscriberRegistry owner;
    public SuspendStateMachine2(SubscriberRegistry subscriberRegistry, Continuation3 suspendlessCallback) {
        super(suspendlessCallback);
        this.owner = subscriberRegistry;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }

}
