/*
 * When cleared, cancels each tracked reading and marks its result failed. onCleared walks
 * requestMap slot by slot. Each long in map.a packs eight one-byte markers, and the slot index
 * selects the matching entries of map.b and map.c. For every ReadingState in a filled slot's list,
 * it cancels and drops the running task, then publishes a failed state on its primary.
 */
package unnamed;

public final class RequestCancellingViewModel extends ViewModel {
    public final b48 requestMap;

    public RequestCancellingViewModel() {
        b48 empty = ed6.a;
        requestMap = new b48();
    }

    @Override
    public final void onCleared() {
        dd6 map = this.requestMap;
        int[] keys = map.b;
        Object[] values = map.c;
        long[] metadata = map.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups in which no slot is in use
                if (((((~slots) << 7) & slots) & -9187201950435737472L) != -9187201950435737472L) {
                    // Each group before lastGroup gives 8 slots and lastGroup gives 7; with map.a
                    // of length 3, lastGroup is 1, so group 0 scans 8 slots and group 1 scans 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks a filled slot.
                        if ((slots & 255) < 128) {
                            // Eight slots per long, so group 2, slot 3 is index 19.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            o48 requests = (o48) values[index];
                            Object[] elements = requests.a;
                            int size = requests.b;
                            for (int k = 0; k < size; k++) {
                                ReadingState readingState = (ReadingState) elements[k];
                                CancellableTask current = readingState.current;
                                if (current != null) {
                                    current.cancel();
                                }
                                readingState.current = null;
                                ResultState state = (ResultState) readingState.primary.state;
                                // Set failed and clear succeeded before publish, so observers see
                                // a failure.
                                state.failed = true;
                                state.succeeded = false;
                                state.publish();
                            }
                        }
                        // Moves the next slot's byte into the low eight bits.
                        slots >>= 8;
                    }
                    // Only lastGroup has fewer than 8 slots, so the walk ends after it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    return;
                } else {
                    group++;
                }
            }
        }
    }
}
