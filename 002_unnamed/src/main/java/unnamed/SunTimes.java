/*
 * Computes sunrise and sunset for a latitude, longitude and instant, writing the results into the
 * object's fields rather than returning them. Each call overwrites all three fields.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes instance;
    public long sunrise;
    public long sunset;
    public boolean polar;

    // Approximate solar position; times are epoch milliseconds, -1 when the sun does not cross the horizon that day
    public void computeSunTimes(double latitude, double longitude, long time) {
        // Days elapsed since a fixed epoch-millisecond base, held as a float; 8.64E7 is the number
        // of milliseconds per day.
        float daysSince2000 = (time - 946728000000L) / 8.64E7f;
        float meanAnomalyF = (0.01720197f * daysSince2000) + 6.24006f;
        double meanAnomaly = meanAnomalyF;
        double center1 = (Math.sin(meanAnomaly) * 0.03341960161924362d) + meanAnomaly;
        double center2 = (Math.sin(2.0f * meanAnomalyF) * 0.00034906598739326d) + center1;
        double eclipticLongitude = (Math.sin(meanAnomalyF * 3.0f) * 5.236000106378924E-6d) + center2 + 1.796593063d + 3.141592653589793d;
        double longitudeOffset = -longitude / 360.0d;
        // Rounding picks the nearest whole day for the transit, shifted by a fraction of a day per
        // degree of longitude; for example, longitude 90 gives an offset of -0.25.
        double transitBase = Math.round(daysSince2000 - 0.0009f - longitudeOffset) + 0.0009f + longitudeOffset;
        double transitPartial = (Math.sin(meanAnomaly) * 0.0053d) + transitBase;
        double solarTransit = (Math.sin(2.0d * eclipticLongitude) * -0.0069d) + transitPartial;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331d) * sinLongitude);
        double latitudeRadians = 0.01745329238474369d * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244d);
        double sinLatitude = Math.sin(latitudeRadians);
        double numerator = sinAltitude - (Math.sin(declination) * sinLatitude);
        double cosLatitude = Math.cos(latitudeRadians);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // A cosine of at least 1 means the sun stays below the fixed altitude all day, so polar is
        // true. A cosine of -1 or below means it stays above, so polar is false.
        if (cosHourAngle >= 1.0d) {
            this.polar = true;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.polar = false;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        // Dividing by two pi turns the hour angle into a fraction of a day. For example, a cosine
        // of 0 gives 0.25, so sunrise falls 21,600,000 ms before transit and sunset the same
        // amount after.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        // Polar ends false only when time lies strictly between the computed sunrise and sunset.
        if (this.sunrise < time && this.sunset > time) {
            this.polar = false;
            return;
        }
        this.polar = true;
    }
}
