/*
 * A count of minutes built on SingleFieldPartial, with shared instances for 0, 1, 2, 3 and both
 * int extremes. The minutes factory returns those shared instances. readResolve sends deserialized
 * objects through that factory, so a common value comes back as the shared instance. toString
 * writes ISO 8601 period text, such as PT15M for 15.
 */
package unnamed;

public final class Minutes extends SingleFieldPartial {
    private static final long serialVersionUID = 87525275727380863L;
    public static final Minutes ONE = new Minutes(1);
    public static final Minutes MAX_VALUE = new Minutes(Integer.MAX_VALUE);
    public static final Minutes ZERO = new Minutes(0);
    public static final Minutes THREE = new Minutes(3);
    public static final Minutes TWO = new Minutes(2);
    public static final Minutes MIN_VALUE = new Minutes(Integer.MIN_VALUE);

    public static Minutes minutes(int minutes) {
        switch (minutes) {
            case Integer.MIN_VALUE:
                return MIN_VALUE;
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            case 3:
                return THREE;
            case Integer.MAX_VALUE:
                return MAX_VALUE;
            default:
                // Any other value gets a new instance on each call, so identity comparison matches
                // only for the cached values.
                return new Minutes(minutes);
        }
    }


    private Object readResolve() {
        return minutes(this.value);
    }

    @Override
    public final Chronology getDurationType() {
        return Chronology.getUtc();
    }

    @Override
    public final DurationField createField() {
        return DurationField2.MINUTES_FIELD;
    }

    @Override
    public final String toString() {
        return "PT" + String.valueOf(this.value) + "M";
    }

    public Minutes(int value) {
        super(value);
    }

    static {
        ObfuscatedUtils.getSchema();
        Chronology.getUtc();

    }
}
