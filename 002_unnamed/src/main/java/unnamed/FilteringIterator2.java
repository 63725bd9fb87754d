/*
 * Lazily yields the elements of an iterator that pass a test, in one of two modes chosen by the
 * constructor. Mode 0 keeps elements accepted by an ElementPredicate. Mode 1 walks the first
 * collection of a SetIntersection and keeps elements contained in its second. hasNext finds and
 * caches the next match in nextItem and records its progress in state. next returns the cached
 * item and sets state so that the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator2 extends ReadOnlyIterator {

    public byte mode;

    public Object source;

    public Iterator iterator;

    public Object nextItem;

    /**
     * hasNext sets 4 during a search, 1 when an item is cached and 3 when the source is exhausted;
     * next sets 2.
     */
    public int state;

    public FilteringIterator2(Iterator it, ElementPredicate predicate) {
        this();
        this.mode = (byte) 0;
        this.iterator = it;
        this.source = predicate;
    }

    public FilteringIterator2() {
        // Starting in state 2 makes the first hasNext perform a search.
        this.state = 2;
    }

    public FilteringIterator2(SetIntersection mapping) {
        this();
        this.mode = (byte) 1;
        this.source = mapping;
        this.iterator = mapping.first.iterator();
    }

    @Override // unnamed.ReadOnlyIterator
    public final boolean hasNext() {
        Object next = null;
        switch (this.state) {
            // State 4 stays set only if hasNext is re-entered mid-search, for example from the
            // predicate, or if a search threw. Further use is then rejected through
            // CoroutineYield.throwIllegalState.
            case 4:
                CoroutineYield.throwIllegalState();
                return false;
            default:
                switch (StringUtils.ordinalOf(this.state)) {
                    case 0:
                        return true;
                    case 2:
                        return false;
                    default:
                        // The iterator is marked busy before calling out to the predicate or set,
                        // so re-entry is detected.
                        this.state = 4;
                        byte b = this.mode;
                        Object obj = this.source;
                        Iterator it = this.iterator;
                        switch (b) {
                            case 0:
                                while (true) {
                                    if (!it.hasNext()) {
                                        this.state = 3;
                                        break;
                                    } else {
                                        Object next2 = it.next();
                                        if (((ElementPredicate) obj).apply(next2)) {
                                            next = next2;
                                            break;
                                        }
                                    }
                                }
                                break;
                            default:
                                while (true) {
                                    if (!it.hasNext()) {
                                        this.state = 3;
                                        break;
                                    } else {
                                        Object next3 = it.next();
                                        // For example, with first [1, 2, 3] and second {2, 3}, 1
                                        // is skipped and 2 is cached; the next search yields 3,
                                        // and then the source is exhausted.
                                        if (((SetIntersection) obj).second.contains(next3)) {
                                            next = next3;
                                            break;
                                        }
                                    }
                                }
                                break;
                        }
                        // nextItem becomes null when nothing matched, so no stale element survives
                        // exhaustion.
                        Object obj2 = next;
                        this.nextItem = obj2;
                        if (this.state == 3) {
                            return false;
                        }
                        this.state = 1;
                        return true;
                }
        }
    }

    @Override // unnamed.ReadOnlyIterator
    public final Object next() {
        // Calling hasNext first lets next work without a prior hasNext call, and reuses an item
        // that hasNext already cached.
        if (hasNext()) {
            this.state = 2;
            Object obj = this.nextItem;
            // Clearing the cache drops the iterator's reference to the returned element.
            this.nextItem = null;
            return obj;
        }
        BindingFailures.throwNoSuchElement();
        return null;
    }
}
