/*
 * Holds an instant as a millisecond count paired with a chronology, both in volatile fields that
 * the getters return directly. The millis-and-chronology constructors, directly or by delegation,
 * store the pair and then call normalizeChronology. That call swaps in the chronology's UTC form
 * when the millis sit at either end of the long range.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractInstant extends BaseInstant implements Serializable {
    private static final long serialVersionUID = -6728882245981L;
    public volatile EnumEntriesFactory chronology;
    public volatile long millis;

    public AbstractInstant() {
        this(System.currentTimeMillis(), IsoChronology2.getDefault());
    }

    public AbstractInstant(long millis, IsoChronology2 chronology) {
        super(0);
        this.chronology = chronology;
        this.millis = millis;
        normalizeChronology();
    }

    public AbstractInstant(long millis, ZoneInfo zoneInfo) {
        this(millis, IsoChronology2.getInstance(zoneInfo));
    }

    @Override
    public final EnumEntriesFactory getChronology() {
        return this.chronology;
    }

    @Override
    public final long getMillis() {
        return this.millis;
    }

    public final void normalizeChronology() {
        long millis = this.millis;
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            this.chronology = this.chronology.withUTC();
        }
    }

    /**
     * Sets neither field, so chronology stays null and millis stays 0, and normalizeChronology is
     * not run.
     */
    public AbstractInstant(int unused) {
        super(0);
    }
}
