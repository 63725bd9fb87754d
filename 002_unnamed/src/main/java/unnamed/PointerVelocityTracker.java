/*
 * Tracks one drag gesture for a PointerInputScope owner. Phase objects are created on first use
 * and reused afterwards, with activeState pointing at whichever phase was entered last.
 * addPosition keeps accumulatedOffset in step with the owner's movement in root coordinates, feeds
 * large enough moves to the velocity sampler, and dispatches the average of up to the last three
 * move vectors. stopTracking records the final change, may dispatch a FlingStart and empties that
 * averaging buffer. addPosition needs velocityTracker to exist already, which the code here
 * ensures only in stopTracking or through the public field.
 */
package unnamed;

public final class PointerVelocityTracker {
    public PointerDownState startState;
    public DraggingPhase dragState;
    public TrackingPhase velocityState;
    public FlingPhase flingState;
    public DragPhase activeState;
    public VelocitySampler velocityTracker;
    public DragOffset decayState;
    public final PointerInputScope owner;
    /**
     * Despite its name, holds the owner's last position in root coordinates as returned by
     * localToRoot; the constructor's sentinel means no position has been seen yet.
     */
    public long lastTimestamp;
    public final RingBuffer2 positionSamples;
    public final RingBuffer2 velocitySamples;
    /**
     * Sum of the owner's root-position shifts seen by addPosition, passed with each sample so
     * positions stay comparable when the node itself moves; stopTracking zeroes it.
     */
    public long accumulatedOffset;

    public PointerVelocityTracker(PointerInputScope owner) {
        this.owner = owner;
        // packed "unspecified" offset
        lastTimestamp = 9205357640488583168L;
        RingBuffer2 positions = new RingBuffer2((byte) 4, false);
        positions.buffer = new ObjectArrayBuffer();
        positionSamples = positions;
        // Holds up to three packed move vectors, with x in the high 32 bits and y in the low, for
        // the running average in addPosition.
        RingBuffer2 velocities = new RingBuffer2((byte) 6, false);
        velocities.buffer = new LongArrayBuffer();
        velocitySamples = velocities;
        accumulatedOffset = 0L;
    }

    public static void startTracking$default(PointerVelocityTracker tracker, PointerInput pointerInput, long timestamp, long offset, int mask) {
        if ((mask & 4) != 0) {
            offset = 0L;
        }
        PointerInputScope pointerInputScope = tracker.owner;
        TrackingPhase trackingPhase = tracker.velocityState;
        if (trackingPhase == null) {
            trackingPhase = new TrackingPhase();
            trackingPhase.pointer = null;
            trackingPhase.timestamp = Long.MAX_VALUE;
            trackingPhase.handled = false;
            tracker.velocityState = trackingPhase;
        }
        trackingPhase.pointer = pointerInput;
        trackingPhase.timestamp = timestamp;
        DragOffset dragOffset = tracker.decayState;
        DragOrientation dragOrientation = pointerInputScope.orientation;
        // A newly created DragOffset receives only the orientation, while an existing one also
        // takes the given offset.
        if (dragOffset == null) {
            tracker.decayState = new DragOffset(dragOrientation);
        } else {
            dragOffset.orientation = dragOrientation;
            dragOffset.offset = offset;
        }
        trackingPhase.handled = false;
        tracker.activeState = trackingPhase;
    }

    public final void reset() {
        PointerDownState pointerDownState = this.startState;
        if (pointerDownState == null) {
            TrackingState notInitialized = TrackingState.NotInitialized;
            pointerDownState = new PointerDownState();
            pointerDownState.state = notInitialized;
            pointerDownState.handled = false;
            this.startState = pointerDownState;
        }
        pointerDownState.state = TrackingState.NotInitialized;
        pointerDownState.handled = false;
        this.activeState = pointerDownState;
    }

    public final void beginFling(PointerInput pointerInput, long timestamp, DragOffset dragOffset) {
        FlingPhase flingPhase = this.flingState;
        if (flingPhase == null) {
            flingPhase = new FlingPhase();
            flingPhase.pointer = null;
            flingPhase.timestamp = Long.MAX_VALUE;
            this.flingState = flingPhase;
        }
        flingPhase.pointer = pointerInput;
        flingPhase.timestamp = timestamp;
        dragOffset.offset = 0L;
        this.activeState = flingPhase;
    }

    public final VelocitySampler requireVelocityTracker() {
        VelocitySampler velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            return velocityTracker;
        }
        Checks.reportError("Velocity Tracker not initialized.");
        return null;
    }

    public final void addPosition(PointerInput pointerInput, PointerPosition border, long positionVector) {
        PointerInputScope pointerInputScope = this.owner;
        long position = NodeUtils.requireCoordinates(pointerInputScope).localToRoot(0L);
        // Example: if the node was at root (0,100) and is now at (0,80), (0,-20) is added to
        // accumulatedOffset. Nothing is added on the first call or when the node has not moved.
        if (!PackedOffset.isEqual(this.lastTimestamp, 9205357640488583168L) && !PackedOffset.isEqual(position, this.lastTimestamp)) {
            long shift = PackedOffset.minus(position, this.lastTimestamp);
            this.accumulatedOffset = PackedOffset.plus(this.accumulatedOffset, shift);
        }
        this.lastTimestamp = position;
        DragOrientation dragOrientation = pointerInputScope.orientation;
        dragOrientation.getClass();
        // Only the component along the drag orientation counts: the low 32 bits for Vertical, the
        // high bits otherwise. A move of 2 or less in that direction is ignored entirely.
        if (Math.abs(Float.intBitsToFloat((int) (dragOrientation == DragOrientation.Vertical ? positionVector & 0xffffffffL : positionVector >> 32))) > 2.0f) {
            ResultUtils.addPointerInputChange(requireVelocityTracker(), pointerInput, pointerInputScope.orientation, border, this.positionSamples, this.accumulatedOffset);
            RingBuffer2 ringBuffer2 = this.velocitySamples;
            LongArrayBuffer longArrayBuffer = (LongArrayBuffer) ringBuffer2.buffer;
            int size = longArrayBuffer.size;
            // Appends until three samples exist, then overwrites at index. index stays 0 while
            // appending, so the oldest sample is replaced first: a, b and c fill the buffer, d
            // replaces a, e replaces b, f replaces c, and index wraps to 0.
            if (size == 3) {
                int index = ringBuffer2.index;
                ringBuffer2.index = index + 1;
                if (index < 0 || index >= size) {
                    Tint.indexError("Index must be between 0 and size");
                    return;
                }
                long[] content = longArrayBuffer.content;
                long previous = content[index];
                content[index] = positionVector;
            } else {
                longArrayBuffer.add(positionVector);
            }
            int i = 0;
            if (ringBuffer2.index == 3) {
                ringBuffer2.index = 0;
            }
            long[] content = longArrayBuffer.content;
            int count = longArrayBuffer.size;
            float sumY = 0.0f;
            float sumX = 0.0f;
            for (int j = 0; j < count; j++) {
                sumX += Float.intBitsToFloat((int) (content[j] >> 32));
            }
            int sampleCount = longArrayBuffer.size;
            // Example: samples whose x values are 3, 6 and 9 average to 6. y is averaged the same
            // way, and both are packed back with x in the high bits.
            float averageX = sumX / sampleCount;
            long[] samples = longArrayBuffer.content;
            for (; i < sampleCount; i++) {
                sumY += Float.intBitsToFloat((int) (samples[i] & 0xffffffffL));
            }
            float averageY = sumY / longArrayBuffer.size;
            long packVelocityVector = (long) Float.floatToRawIntBits(averageX) << 32 | Float.floatToRawIntBits(averageY) & 0xffffffffL;
            pointerInputScope.dispatchChange(new VelocityChange(packVelocityVector, true));
        }
    }

    public final void stopTracking(PointerInput pointerInput, PointerInput pointerInput2, PointerPosition pointerPosition, long j) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new VelocitySampler((byte) 5);
        }
        // Cleared before the final sample, so the last change is recorded without any accumulated
        // shift.
        this.accumulatedOffset = 0L;
        VelocitySampler velocityTracker = requireVelocityTracker();
        PointerInputScope pointerInputScope = this.owner;
        ResultUtils.addPointerInputChange(velocityTracker, pointerInput, pointerInputScope.orientation, pointerPosition, this.positionSamples, this.accumulatedOffset);
        // Distance of the second pointer's position along the orientation from j. It is dispatched
        // as a FlingStart only when the owner's predicate accepts, and that branch also refreshes
        // lastTimestamp.
        long minus = PackedOffset.minus(ResultUtils.positionOf(pointerInput2, pointerInputScope.orientation, pointerPosition), j);
        if ((Boolean) pointerInputScope.predicate.invoke(new ObjectChange(1))) {
            this.lastTimestamp = NodeUtils.requireCoordinates(pointerInputScope).localToRoot(0L);
            pointerInputScope.dispatchChange(new FlingStart(minus));
        }
        // Emptying the averaging buffer makes the next gesture build its average from new samples
        // only.
        RingBuffer2 ringBuffer2 = this.velocitySamples;
        ringBuffer2.index = 0;
        ((LongArrayBuffer) ringBuffer2.buffer).size = 0;
    }
}
