/*
 * An abstract base holding a Date timestamp and a label, both fixed at construction. getTimestamp
 * returns the stored Date object itself.
 */
package unnamed;

import java.util.Date;

public abstract class TimestampedItem implements TimestampProvider {

    public final Date timestamp;
    public final String label;

    public TimestampedItem(Date timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public final Date getTimestamp() {
        return this.timestamp;
    }
}
