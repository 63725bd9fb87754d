/*
 * Hands out fixed-size byte buffers and takes them back, with every public method holding the
 * object's monitor. The constructor cuts an optional preallocated backing array into
 * allocationSize-byte slices and pushes them onto the availableBuffers stack. releaseBuffers
 * pushes returned buffers, lowers allocatedCount and wakes waiting threads. setTargetAllocation
 * and trimToAllocation shrink the stack to what the byte target still needs, and they keep slices
 * of the backing array in preference to buffers allocated separately.
 */
package unnamed;

import java.util.Arrays;

public final class BufferPool {
    /**
     * A stack: slots below availableCount hold free buffers and the slots above them are null.
     * releaseBuffers grows it when needed.
     */
    public ByteArrayWithLength[] availableBuffers;
    /**
     * Holds every initial buffer end to end, or is null when the pool starts with none.
     * trimToAllocation compares buffers to it by identity to tell preallocated slices from others.
     */
    public final byte[] backingArray;
    public final int allocationSize;
    public final ByteArrayWithLength[] scratchArray;
    public final boolean useDirect;

    public int allocatedCount;
    public int availableCount;
    /**
     * A byte budget that trimToAllocation turns into a buffer count by ceiling division by
     * allocationSize.
     */
    public int targetAllocation;

    public BufferPool(boolean z, int i, int i2) {
        int i3 = 0;
        // Requires a positive buffer size and a non-negative initial buffer count.
        ComposeLayoutNode.checkArgument(i > 0);
        ComposeLayoutNode.checkArgument(i2 >= 0);
        this.useDirect = z;
        this.allocationSize = i;
        this.availableCount = i2;
        // Leaves 100 spare slots beyond the initial buffers before releaseBuffers has to grow the
        // array.
        this.availableBuffers = new ByteArrayWithLength[(i2 + 100)];
        if (i2 > 0) {
            this.backingArray = new byte[(i2 * i)];
            while (i3 < i2) {
                // Buffer k starts at offset k * allocationSize, so a size of 64 gives offsets 0,
                // 64, 128 and so on.
                this.availableBuffers[i3] = new ByteArrayWithLength(this.backingArray, i3 * i);
                i3++;
            }
        } else {
            this.backingArray = null;
        }
        this.scratchArray = new ByteArrayWithLength[1];
    }

    public final synchronized void releaseBuffers(ByteArrayWithLength[] byteArrayWithLengthArr) {
        int i = this.availableCount;
        int length = byteArrayWithLengthArr.length + i;
        ByteArrayWithLength[] byteArrayWithLengthArr2 = this.availableBuffers;
        // Grows even on an exact fit because the test is >=. The new size is double the old one,
        // or the needed count if that is larger. For example, 100 slots with 90 free and 30
        // returned gives 120 >= 100, so the array grows to max(200, 120) = 200.
        if (length >= byteArrayWithLengthArr2.length) {
            this.availableBuffers = (ByteArrayWithLength[]) Arrays.copyOf(byteArrayWithLengthArr2, Math.max(byteArrayWithLengthArr2.length * 2, byteArrayWithLengthArr.length + i));
        }
        for (ByteArrayWithLength byteArrayWithLength : byteArrayWithLengthArr) {
            ByteArrayWithLength[] byteArrayWithLengthArr3 = this.availableBuffers;
            int i2 = this.availableCount;
            this.availableCount = i2 + 1;
            byteArrayWithLengthArr3[i2] = byteArrayWithLength;
        }
        this.allocatedCount -= byteArrayWithLengthArr.length;
        notifyAll();
    }

    public final synchronized void setTargetAllocation(int i) {
        boolean z;
        // Only a lowered target triggers a trim. Raising the target just records the new value.
        if (i < this.targetAllocation) {
            z = true;
        } else {
            z = false;
        }
        this.targetAllocation = i;
        if (z) {
            trimToAllocation();
        }
    }

    public final synchronized void trimToAllocation() {
        // Counts the free buffers still worth keeping: the buffers the target needs minus those
        // already handed out, floored at 0. For example, target 1000, size 256 and 2 allocated
        // give ceil 4 - 2 = 2.
        int max = Math.max(0, ArrayUtils.ceilDivide(this.targetAllocation, this.allocationSize) - this.allocatedCount);
        int i = this.availableCount;
        if (max < i) {
            if (this.backingArray != null) {
                // move buffers backed by the shared array to the front so they are kept
                int i2 = i - 1;
                int i3 = 0;
                // Runs a two-pointer partition. i3 moves forward past backing-array buffers and i2
                // moves back past other buffers, and a mismatched pair is swapped. When the loop
                // ends, i3 is the number of backing-array buffers.
                while (i3 <= i2) {
                    ByteArrayWithLength byteArrayWithLength = this.availableBuffers[i3];
                    byteArrayWithLength.getClass();
                    if (byteArrayWithLength.data == this.backingArray) {
                        i3++;
                    } else {
                        ByteArrayWithLength byteArrayWithLength2 = this.availableBuffers[i2];
                        byteArrayWithLength2.getClass();
                        if (byteArrayWithLength2.data != this.backingArray) {
                            i2--;
                        } else {
                            ByteArrayWithLength[] byteArrayWithLengthArr = this.availableBuffers;
                            byteArrayWithLengthArr[i3] = byteArrayWithLength2;
                            byteArrayWithLengthArr[i2] = byteArrayWithLength;
                            i2--;
                            i3++;
                        }
                    }
                }
                // Never keeps fewer than the i3 backing-array slices, even if the target asks for
                // fewer. Only separately allocated buffers at the tail can be dropped.
                max = Math.max(max, i3);
                i = this.availableCount;
                if (max >= i) {
                    return;
                }
            }
            // Nulls the dropped slots so the pool no longer references those buffers, then shrinks
            // the stack to max.
            Arrays.fill(this.availableBuffers, max, i, (Object) null);
            this.availableCount = max;
        }
    }
}
