package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Immutable speed value stored in meters per second; every other unit is derived on read, so a
 * factory and the matching accessor round-trip only up to the rounding of the conversion
 * constants.
 */
public class Speed implements Comparable<Speed> {

    /**
     * Built through the factory, which takes no other action, so this holds exactly 0.0 m/s and
     * isZero() is true for it.
     */
    public static final Speed ZERO = Speed.fromMetersPerSecond(0);
    
    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

    /**
     * Negative values are accepted and kept as given; the pace conversions use the absolute value,
     * so -2 m/s and 2 m/s give the same pace.
     */
    private final double metersPerSecond;

    //-----------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------

    private Speed(double metersPerSecond) {
        super();
        this.metersPerSecond = metersPerSecond;
    }

    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    /**
     * @return this speed expressed in kilometers per hour
     */
    public double asKilometersPerHour() {
        return convertMetersPerSecondToKilometersPerHour(metersPerSecond);
    }


    /**
     * @return this speed expressed in meters per second
     */
    public double asMetersPerSecond() {
        return metersPerSecond;
    }

    /**
     * @return this speed expressed in meters per minute
     */
    public double asMetersPerMinute() {
        return metersPerSecond * 60;
    }
    
    
    /**
     * @return this speed expressed in meters per second
     */
    public double asMps() {
        return metersPerSecond;
    }
    
    
    /**
     * @return this speed expressed in miles per hour
     */
    public double asMilesPerHour() {
        return convertMetersPerSecondToMilesPerHour(metersPerSecond);
    }

    
    /**
     * @return this speed expressed in minutes per kilometer
     */
    public double asMinutesPerKilometer() {
        // 99.999 caps the pace for very slow or zero speeds. For example, 0.1 m/s gives 16.6667 /
        // 0.1 = 166.7 min/km, which is reported as 99.999.
        return convertMetersPerSecondToMinutesPerKilometer(metersPerSecond, 99.999);
    }

    
    /**
     * @return this speed expressed in minutes per mile
     */
    public double asMinutesPerMile() {
        // Same cap as the per-kilometer pace. 26.8224 / 0.2 = 134.1 min/mile, which is reported as
        // 99.999.
        return convertMetersPerSecondToMinutesPerMile(metersPerSecond, 99.999);
    }
    

    /**
     * Inherits the 99.999 minute cap, so a stopped rider yields a period just under 100 minutes
     * rather than an infinite one.
     */
    public TimePeriod asTimePeriodPerKilometer() {
        return TimePeriod.fromMinutes(asMinutesPerKilometer());
    }

    public TimePeriod asTimePeriodPerMile() {
        return TimePeriod.fromMinutes(asMinutesPerMile());
    }
    
    //-----------------------------------------------------------------
    // Object Overrides
    //-----------------------------------------------------------------

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        Speed other = (Speed) obj;
        // Compares bit patterns rather than using ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches hashCode() and compareTo().
        if (Double.doubleToLongBits(metersPerSecond) != Double.doubleToLongBits(other.metersPerSecond))
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp = Double.doubleToLongBits(metersPerSecond);
        // Folds the 64-bit pattern into an int the same way Double.hashCode does, keeping it
        // consistent with equals().
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * @return true if this speed is below zero
     */
    public boolean isNegative() {
        return metersPerSecond < 0;
    }

    /**
     * @return true if this speed is above zero
     */
    public boolean isPositive() {
        return metersPerSecond > 0;
    }


    /**
     * @return true if this speed is exactly zero
     */
    public boolean isZero() {
        // -0.0 also counts as zero here, even though equals() treats it as different from ZERO.
        return metersPerSecond == 0;
    }

    
    @Override
    public String toString() {
        return decimalFormat.format(metersPerSecond) + " mps";
    }
    
    /**
     * @param tag
     * @return String representation of this speed
     */
    @Deprecated
    public String toString(String tag) {
        StringBuilder sb = new StringBuilder();
        // Each line appends one unit. The pace lines carry the same 99.999 cap as the accessors.
        sb.append(tag).append(" asKilometersPerHour ").append(asKilometersPerHour()).append("\n");
        sb.append(tag).append(" asMetersPerSecond ").append(asMetersPerSecond()).append("\n");
        sb.append(tag).append(" asMilesPerHour ").append(asMilesPerHour()).append("\n");
        sb.append(tag).append(" asMinutesPerKilometer ").append(asMinutesPerKilometer()).append("\n");
        sb.append(tag).append(" asMinutesPerMile ").append(asMinutesPerMile());
        return sb.toString();
    }

    //-----------------------------------------------------------------
    // Conversion
    //-----------------------------------------------------------------

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param kilometersPerHour
     *            a speed.
     * @return meters/second.
     */
    public static double convertKilometersPerHourToMetersPerSecond(double kilometersPerHour) {
        // 1 km/h is 1000 m / 3600 s, so 36 km/h gives 10 m/s.
        return kilometersPerHour / 3.6;
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param kilometersPerHour
     *            a speed.
     * @return miles/hour.
     */
    public static double convertKilometersPerHourToMilesPerHour(double kilometersPerHour) {
        return 0.621371 * kilometersPerHour;
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param metersPerSecond
     *            a speed.
     * @return kilometers/hour.
     */
    public static double convertMetersPerSecondToKilometersPerHour(double metersPerSecond) {
        return 3.6 * metersPerSecond;
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param metersPerSecond
     *            a speed.
     * @return miles/hour.
     */
    public static double convertMetersPerSecondToMilesPerHour(double metersPerSecond) {
        // 1 m/s is 3600 / 1609.344 mph, so 10 m/s gives about 22.37 mph.
        return 2.23693629 * metersPerSecond;
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param metersPerSecond
     *            a speed.
     * @param maxMins
     *            upper limit, also returned for a zero speed.
     * @return minutes/km
     */
    public static double convertMetersPerSecondToMinutesPerKilometer(double metersPerSecond, double maxMins) {
        // 16.6667 is 1000 m / 60 s, so 5 m/s gives 3.33 min/km. A zero speed short-circuits to
        // maxMins to avoid dividing by zero, and a negative speed is treated by its magnitude.
        return metersPerSecond == 0 ? maxMins : Math.min(maxMins, 16.6667 / Math.abs(metersPerSecond));
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param metersPerSecond
     *            a speed.
     * @param maxMins
     *            upper limit, also returned for a zero speed.
     * @return minutes/mile
     */
    public static double convertMetersPerSecondToMinutesPerMile(double metersPerSecond, double maxMins) {
        // 26.8224 is 1609.344 m / 60 s, so 4 m/s gives 6.7 min/mile. Zero is handled the same way
        // as in the per-kilometer pace.
        return metersPerSecond == 0 ? maxMins : Math.min(maxMins, 26.8224 / Math.abs(metersPerSecond));
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param milesPerHour
     *            a speed.
     * @return kilometers/hour.
     */
    public static double convertMilesPerHourToKilometersPerHour(double milesPerHour) {
        return 1.60934 * milesPerHour;
    }

    /**
     * Convert a well known speed to another known measurement unit.
     * 
     * @param milesPerHour
     *            a speed.
     * @return meters/second.
     */
    public static double convertMilesPerHourToMetersPerSecond(double milesPerHour) {
        return milesPerHour / 2.23693629;
    }

    /**
     * Convert a well known pace to another known measurement unit.
     * 
     * @param minutesPerKilometer
     *            a pace.
     * @return meters/second.
     */
    public static double convertMinutesPerKilometerToMetersPerSecond(double minutesPerKilometer) {
        // No guard is applied: a pace of 0 gives Infinity, and a negative pace gives a negative
        // speed. So 5 min/km gives 3.33 m/s.
        return 16.6667 / minutesPerKilometer;
    }

    /**
     * Convert a well known pace to another known measurement unit.
     * 
     * @param minutesPerMile
     *            a pace.
     * @return meters/second.
     */
    public static double convertMinutesPerMileToMetersPerSecond(double minutesPerMile) {
        // No guard is applied, as with the per-kilometer conversion. A pace of 8 min/mile gives
        // 3.35 m/s.
        return 26.8224 / minutesPerMile;
    }

    //-----------------------------------------------------------------
    // From Distance / Time
    //-----------------------------------------------------------------

    /**
     * @param distance
     * @param time
     * @return Speed from distance and time
     */
    public static Speed fromDistance(Distance distance, TimePeriod time) {
        // A zero-length period makes this Infinity, or NaN when the distance is also zero. The
        // value is stored unchecked.
        double metersPerSecond = distance.asMeters() / time.asSeconds();
        return new Speed(metersPerSecond);
    }

    //-----------------------------------------------------------------
    // Factories
    //-----------------------------------------------------------------

    public static Speed fromAngularSpeed(AngularSpeed angularSpeed, Circle wheelRadius) {
        final Distance wheelCircumference = wheelRadius.getCircumference();
        // Circumference in meters times revolutions per minute gives meters per minute. For
        // example, 2.1 m at 90 rpm gives 189 m/min, which is 3.15 m/s.
        return Speed.fromMetersPerMinute(wheelCircumference.asMeters() * angularSpeed.asRevolutionsPerMinute());
    }

    public static Speed fromKilometersPerHour(double kilometersPerHour) {
        final double metersPerSecond = convertKilometersPerHourToMetersPerSecond(kilometersPerHour);
        return new Speed(metersPerSecond);
    }

    public static Speed fromMetersPerMinute(double metersPerMinute) {
        return new Speed(metersPerMinute / 60);
    }
    
    public static Speed fromMetersPerSecond(double metersPerSecond) {
        return new Speed(metersPerSecond);
    }

    public static Speed fromMps(double metersPerSecond) {
        return new Speed(metersPerSecond);
    }

    public static Speed fromMilesPerHour(double milesPerHour) {
        final double metersPerSecond = convertMilesPerHourToMetersPerSecond(milesPerHour);
        return new Speed(metersPerSecond);
    }

    /**
     * @param minutesPerKilometer
     * @return Speed from minutes per Kilometer
     */
    public static Speed fromMinutesPerKilometer(double minutesPerKilometer) {
        final double metersPerSecond = convertMinutesPerKilometerToMetersPerSecond(minutesPerKilometer);
        return new Speed(metersPerSecond);
    }

    /**
     * @param minutesPerMile
     * @return Speed from minutes per Mile
     */
    public static Speed fromMinutesPerMile(double minutesPerMile) {
        final double metersPerSecond = convertMinutesPerMileToMetersPerSecond(minutesPerMile);
        return new Speed(metersPerSecond);
    }

    //-----------------------------------------------------------------
    // String Formatting
    //-----------------------------------------------------------------

    public String format(String formatString) {
        return formatMetersPerSecond(this, formatString);
    }
    
    public static String formatMetersPerSecond(Speed speed, String formatString) {
        final double kph = speed.asKilometersPerHour();
        final double mph = speed.asMilesPerHour();
        final double mps = speed.asMetersPerSecond();

        // Each placeholder is replaced everywhere it occurs. The "0" variants truncate toward zero
        // rather than round, so 9.99 becomes "9". Locale.US keeps the decimal separator a dot.
        formatString = formatString.replace("[MPS0]", String.format(Locale.US, "%d", (int) mps));
        formatString = formatString.replace("[MPS1]", String.format(Locale.US, "%.1f", mps));
        formatString = formatString.replace("[MPS2]", String.format(Locale.US, "%.2f", mps));
        
        formatString = formatString.replace("[KPH0]", String.format(Locale.US, "%d", (int) kph));
        formatString = formatString.replace("[KPH1]", String.format(Locale.US, "%.1f", kph));
        formatString = formatString.replace("[KPH2]", String.format(Locale.US, "%.2f", kph));
        
        formatString = formatString.replace("[MPH0]", String.format(Locale.US, "%d", (int) mph));
        formatString = formatString.replace("[MPH1]", String.format(Locale.US, "%.1f", mph));
        formatString = formatString.replace("[MPH2]", String.format(Locale.US, "%.2f", mph));
        
        return formatString;
    }

    //-----------------------------------------------------------------
    // Comparison
    //-----------------------------------------------------------------

    @Override
    public int compareTo(Speed another) {
        // Double.compare orders NaN above every number and -0.0 below 0.0, in agreement with
        // equals().
        return Double.compare(metersPerSecond, another.metersPerSecond);
    }
}
