/*
 * A mutable instant that serves as its own mutable view. The Date constructor resolves a converter
 * for the date's class and fills chronology and millis from it.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public final class MutableInstant extends AbstractInstant {
    private static final long serialVersionUID = -5171125899451703815L;

    public MutableInstant() {
    }

    /**
     * The int argument is ignored, and super always receives 0.
     */
    public MutableInstant(int i) {
        super(0);
    }

    public MutableInstant(long j, ZoneInfo zone) {
        super(j, zone);
    }

    public MutableInstant(Date date) {
        super(0);
        // A null date looks up the null type. When no converter matches, an
        // IllegalArgumentException names the type or says null.
        TimedRangeConverter converter = (TimedRangeConverter) ((SharedStateHolder) NetworkMonitor.getInstance().instantConverters).select(date == null ? null : date.getClass());
        if (converter != null) {
            EnumEntriesFactory range = converter.toRange(date);
            AtomicReference atomicReference = DateFormatUtils.sharedRef;
            this.chronology = range;
            this.millis = converter.getTimestamp(date);
            validateState();
            return;
        }
        throw new IllegalArgumentException("No instant converter found for type: " + (date == null ? "null" : date.getClass().getName()));
    }

    @Override
    public final MutableInstant toMutable() {
        return this;
    }
}
