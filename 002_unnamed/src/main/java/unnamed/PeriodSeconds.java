/*
 * A period that converts to a whole number of seconds. The conversion is only possible when the
 * period holds no months and no years, since both vary in length.
 */
package unnamed;

public final class PeriodSeconds extends AbstractPeriod {
    private static final long serialVersionUID = 741052353876488155L;

    static {
        new PeriodSeconds(null);
    }

    public PeriodSeconds(Chronology chronology) {
        super(chronology);
    }

    public final SecondsValue toSeconds() {
        // Which index holds months depends on Chronology.monthIndexFlag, and a non-zero value
        // there stops the conversion.
        if (this.periodType.getIndexedField(this, Chronology.monthIndexFlag ? 1 : 0) != 0) {
            ErrorReporter.raise("Cannot convert to Seconds as this period contains months and months vary in length");
            return null;
        } else if (this.periodType.getIndexedField(this, 0) == 0) {
            // Millis are truncated to whole seconds. Then seconds, minutes times 60, hours times
            // 3600, days times 86400 and weeks times 604800 are summed with overflow-checked adds,
            // and safeToInt narrows the total to an int. Example: 1 day, 2 hours and 1500 millis
            // give 86400 + 7200 + 1 = 93601.
            return SecondsValue.of(AuthValidator.safeToInt(AuthValidator.safeAdd(AuthValidator.safeAdd(AuthValidator.safeAdd(AuthValidator.safeAdd(AuthValidator.safeAdd(this.periodType.getIndexedField(this, Chronology.millisIndex) / 1000, this.periodType.getIndexedField(this, Chronology.secondIndex)), this.periodType.getIndexedField(this, Chronology.minuteIndex) * 60L), this.periodType.getIndexedField(this, Chronology.hourIndex) * 3600L), this.periodType.getIndexedField(this, Chronology.dayIndex) * 86400L), this.periodType.getIndexedField(this, Chronology.weekIndex) * 604800L)));
        } else {
            ErrorReporter.raise("Cannot convert to Seconds as this period contains years and years vary in length");
            return null;
        }
    }

    public PeriodSeconds(PeriodSource periodSource, Chronology chronology) {
        super(periodSource, chronology);
    }
}
