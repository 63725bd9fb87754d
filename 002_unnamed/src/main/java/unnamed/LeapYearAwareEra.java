package unnamed;

import java.io.Serializable;

/**
 * Serialization always yields INSTANCE through readResolve, so identity checks stay valid.
 */
public final class LeapYearAwareEra extends zn1 implements Serializable {

    /**
     * Singleton instance.
     */
    public static final LeapYearAwareEra INSTANCE;

    static {
        LeapYearAwareEra eraSystem = new LeapYearAwareEra();
        INSTANCE = eraSystem;
    }

    /**
     * Checks whether the year is a leap year under the Gregorian rules.
     *
     * @param prolepticYear The base 10 year number.
     * @return true  if a leap year, false if not
     */
    public static boolean isLeapYear(long prolepticYear) {
        // "& 3" tests divisibility by 4 and also works for negative years. For example, 4, 400 and
        // -4 are leap years, but 100 is not.
        return ((prolepticYear & 3) == 0) && ((prolepticYear % 100) != 0 || (prolepticYear % 400) == 0);
    }

    public LeapYearAwareEra() {
        super(0);
    }

    private static final long serialVersionUID = -1440403870442975015L;

    /**
     * Resolve singleton.
     *
     * @return the singleton instance, not null
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
