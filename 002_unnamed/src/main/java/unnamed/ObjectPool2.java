/*
 * A pool of slot objects guarded by the instance lock: acquire hands out a free slot, release
 * returns one, and size counts the slots in use. Once getOrCreateSharedFlow has been called, the
 * shared flow is told of each change through update(1) and update(-1), outside the lock.
 * Subclasses may override createSlot and createSlotArray.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;

public abstract class ObjectPool2 {
    public ResultMatcher[] slots;
    public int size;
    public int nextIndex;
    public RouteFlowHolder sharedFlow;

    public ResultMatcher createSlot() { return new SlotImpl(); }

    public ResultMatcher[] createSlotArray() { return new SlotImpl[2];}

    public final ResultMatcher acquire() {
        ResultMatcher slot;
        RouteFlowHolder flow;
        synchronized (this) {
            ResultMatcher[] slots = this.slots;
            if (slots == null) {
                slots = this.createSlotArray();
                this.slots = slots;
            } else if (this.size >= slots.length) {
                Object[] grown = Arrays.copyOf(slots, slots.length * 2);
                this.slots = (ResultMatcher[]) grown;
                slots = (ResultMatcher[]) grown;
            }
            int index = this.nextIndex;
            // Scans circularly from nextIndex, creating missing slots, until slot.matches(this)
            // accepts one; nextIndex then points past that slot for the next search.
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = this.createSlot();
                    slots[index] = slot;
                }

                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.matches(this));
            this.nextIndex = index;
            this.size += 1;
            flow = this.sharedFlow;
        }
        if (flow != null) {
            flow.update(1);
        }
        return slot;
    }

    public final RouteFlowHolder getOrCreateSharedFlow() {
        RouteFlowHolder flow;
        synchronized (this) {
            flow = this.sharedFlow;
            if (flow == null) {
                int size = this.size;
                BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
                flow = new RouteFlowHolder(1, Integer.MAX_VALUE, overflow);
                // A newly created flow starts from the current size, so it reflects slots already
                // acquired.
                flow.setReplayCount(size);
                this.sharedFlow = flow;
            }
        }
        return flow;
    }

    public final void release(ResultMatcher slot) {
        Continuation2[] continuations;
        RouteFlowHolder flow;
        int index;
        synchronized (this) {
            int remaining = --this.size;
            flow = this.sharedFlow;
            index = 0;
            if (remaining == 0) {
                // When the pool empties, scanning restarts at index 0.
                this.nextIndex = 0;
            }

            continuations = slot.resolveCells(this);
        }
        // Continuations from resolveCells are resumed with Unit only after the lock is released,
        // so resumed code never runs while holding it.
        for (int length = continuations.length; index < length; ++index) {
            Continuation2 continuation = continuations[index];
            if (continuation != null) {
                ResultCompanion companion = ResultBox.COMPANION;
                continuation.resumeWith(Unit.a);
            }
        }

        if (flow != null) {
            flow.update(-1);
        }
    }
}
