/*
 * Adds a sequence number to BaseTask and gives tasks a total ordering.
 */
package unnamed;

public final class OrderedTask extends BaseTask implements Comparable {
    public long sequenceNumber;

    @Override
    public int compareTo(Object other) {
        OrderedTask task = (OrderedTask) other;
        // Tasks without flag 4 sort before tasks with it. Otherwise lower priority comes first and
        // ties go to the lower sequenceNumber, e.g. priorities 2 and 5 give -1.
        if (this.hasFlag(4) != task.hasFlag(4)) {
            if (!this.hasFlag(4)) {
                return -1;
            }
        } else {
            long diff = this.priority - task.priority;
            if (diff == 0L) {
                diff = this.sequenceNumber - task.sequenceNumber;
                if (diff == 0L) {
                    return 0;
                }
            }
            if (diff <= 0L) {
                return -1;
            }
        }
        return 1;
    }

    public OrderedTask(int flags) {
        super(flags);
    }

}
