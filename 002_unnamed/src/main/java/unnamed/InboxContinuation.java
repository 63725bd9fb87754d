/*
 * Carries the saved locals of a suspended InboxOutbox.processItems call between suspensions, such
 * as its iterator, current item and counters. On resume, invokeSuspend stores the incoming value
 * in result and sets the top bit of state. It then calls processItems again with a null first
 * argument and this object.
 */
package unnamed;

import com.pelritor.notificationinbox.data.InboxOutbox;

import java.util.Collection;
import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class InboxContinuation extends ContinuationImpl {
    public String key;
    public InboxEntry entry;
    public Collection pending;
    public Iterator iterator;
    public Object current;
    public boolean done;
    public int index;
    public int count;
    public Object result;
    public int state;
    public final InboxOutbox outbox;

    public InboxContinuation(InboxOutbox inboxOutbox, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outbox = inboxOutbox;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        IntRange intRange = InboxOutbox.INDEX_RANGE;
        return this.outbox.processItems(null, this);
    }
}
