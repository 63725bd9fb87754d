/*
 * Holds parallel arrays of times and values, of which the first count entries are in use and are
 * expected to be sorted by time. binarySearch finds a time or its insertion point. insertValue
 * builds a new instance with one more entry and leaves this one untouched, dropping entries whose
 * value is null along the way.
 */
package unnamed;

public final class EmptyMap {
    public final int count;
    public final long[] times;
    public final Object[] values;

    public EmptyMap(int count, long[] times, Object[] values) {
        this.count = count;
        this.times = times;
        this.values = values;
    }

    // Returns index if target found,
    // or a negative value if not found
    public final int binarySearch(long target) {
        // Empty list
        if(count == 0) {
            return -1;
        }

        // Single item optimization
        if(count == 1) {
            long first = times[0];

            // Uses the same encoding as the loop: -1 means insert at index 0, and -2 means insert
            // after the only entry.
            if(first == target) {
                return 0;
            } else if(first > target) {
                return -1;
            } else {
                return -2;
            }
        }

        int left = 0;
        int right = count - 1;

        while (left <= right) {
            int mid = (left + right) >>> 1;  // safe midpoint, avoids overflow

            long cmp = times[mid] - target;

            if (cmp < 0)
                left = mid + 1;
            else if (cmp > 0)
                right = mid - 1;
            else
                return mid; // found
        }

        // Encodes the insertion point as -(point + 1). Example: times {10, 20, 30} with target 25
        // ends with left 2, giving -3.
        return -(left + 1); // not found
    }

    /**
     * Places the new entry before the first time greater than insertTime, so it lands after any
     * entries with an equal time.
     */
    public final EmptyMap insertValue(long insertTime, Object insertValue) {
        int i = 0;
         for (Object value : this.values) {
             // The size is the number of non-null values plus one, so null values are left out of
             // the copy.
             if (value != null) i++;
         }
         int newSize = i + 1;

        long[] newTimes = new long[newSize];
        Object[] newValues = new Object[newSize];

        int x = 0, y = 0;
        if (newSize > 1) {
            while (x < newSize && y < count) {
                long t = times[y];
                Object v = values[y];

                if (t > insertTime) {
                    // Insert before the first later entry
                    newTimes[x] = insertTime;
                    newValues[x] = insertValue;
                    x++;
                    break;
                }
                if (v != null) {
                    newTimes[x] = t;
                    newValues[x] = v;
                    x++;
                }
                y++;
            }

            // y reaching count means no later time was found, so the new entry goes last at index
            // i.
            if(y == count) {
                // Do the insertion at the end of the lists
                newTimes[i] = insertTime;
                newValues[i] = insertValue;
            } else {
                // Copy the remaining elements over
                while (x < newSize) {
                    long t = times[y];
                    Object v = values[y];

                    if (v != null) {
                        newTimes[x] = t;
                        newValues[x] = v;
                        x++;
                    }
                    y++;
                }
            }

        } else {
            // With no non-null values, the result holds only the new entry.
            newTimes[0] = insertTime;
            newValues[0] = insertValue;
        }

        return new EmptyMap(newSize, newTimes, newValues);
    }
}
