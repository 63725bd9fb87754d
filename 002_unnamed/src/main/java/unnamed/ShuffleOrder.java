/*
 * The constructor fills inverse so that inverse[order[i]] == i. insertRandom builds a new
 * instance: it picks count random insertion points in the old order, places a random permutation
 * of 0..count-1 there, raises each old value by count, and seeds the new Random from this one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

// Shuffler: a random order with its inverse; insertRandom puts new indices at random positions
public final class ShuffleOrder {
    public final int[] order;
    public final Random random;
    public final int[] inverse;

    public ShuffleOrder() {
        this(new Random());
    }

    public ShuffleOrder(Random random) {
        this(new int[0], random);
    }

    /**
     * order must hold each of 0..length-1 once; a value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public ShuffleOrder(int[] order, Random random) {
        this.order = order;
        this.random = random;
        this.inverse = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            this.inverse[order[i]] = i;
        }
    }

    public final ShuffleOrder insertRandom(int count) {
        int[] insertionPoints = new int[count];
        int[] insertedValues = new int[count];
        int index = 0;
        int[] order;
        Random random;
        while (true) {
            order = this.order;
            random = this.random;
            if (index >= count) {
                break;
            }
            // A point p means before old position p, and order.length means at the end.
            insertionPoints[index] = random.nextInt(order.length + 1);
            // Inside-out shuffle: after the loop insertedValues is a random permutation of
            // 0..count-1.
            int swapIndex = random.nextInt(index + 1);
            insertedValues[index] = insertedValues[swapIndex];
            insertedValues[swapIndex] = index;
            index++;
        }
        // Sorting lets the merge walk the points alongside the old order.
        Arrays.sort(insertionPoints);
        int[] newOrder = new int[order.length + count];
        int sourceIndex = 0;
        int insertedIndex = 0;
        for (int target = 0; target < order.length + count; target++) {
            // e.g. order {1,0}, count 1, point 1, new value 0 gives {2,0,1}.
            if (insertedIndex >= count || sourceIndex != insertionPoints[insertedIndex]) {
                int next = sourceIndex + 1;
                int value = order[sourceIndex];
                newOrder[target] = value;
                if (value >= 0) {
                    newOrder[target] = value + count;
                }
                sourceIndex = next;
            } else {
                newOrder[target] = insertedValues[insertedIndex];
                insertedIndex++;
            }
        }
        return new ShuffleOrder(newOrder, new Random(random.nextLong()));
    }
}
