package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Represents a distance.
 */
public class Distance implements Comparable<Distance> {

	public static final Distance ZERO = fromMeters(0);

	/**
	 * Leading-zero-free patterns for the "-" tokens; they are shared and not thread-safe.
	 */
	private static final DecimalFormat tenthsFormat = new DecimalFormat("##.#");
	private static final DecimalFormat hundredthsFormat = new DecimalFormat("##.##");
	private static final DecimalFormat wholeFormat = new DecimalFormat("#.00");

	private final double meters;

	private Distance(double meters) {
		this.meters = meters;
	}

	public Distance add(Distance distance) {
		return fromMeters(meters + distance.meters);
	}

	public double asCentimeters() {
		return convertMetersToCentimeters(meters);
	}

	public double asFeet() {
		return convertMetersToFeet(meters);
	}

	public double asKilometers() {
		return convertMetersToKilometers(meters);
	}

	public double asMeters() {
		return meters;
	}

	public double asMiles() {
		return convertMetersToMiles(meters);
	}

	public double asMillimeters() {
		return convertMetersToMillimeters(meters);
	}

	@Override
	public int compareTo(Distance another) {
		return Double.compare(meters, another.meters);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Distance other = (Distance) obj;
		if (Double.doubleToLongBits(meters) != Double
				.doubleToLongBits(other.meters))
			return false;
		return true;
	}

	/**
	 * See {@link #formatMeters(Distance, String)}
	 */
	public String format(String format) {
		return formatMeters(this, format);
	}

	/**
	 * See {@link #formatMeters(Distance, String)}
	 */
	public String formatKm(String kmFormat, String mFormat) {
		// The switch to kilometres happens at exactly 1000 m.
		return (meters >= 1000) ? formatMeters(this, kmFormat) : formatMeters(
				this, mFormat);
	}

	/**
	 * See {@link #formatMeters(Distance, String)}
	 */
	public String formatMile(String miFormat, String mFormat) {
		// The switch to miles happens at 1609.344 m.
		return (meters >= convertMilesToMeters(1.0)) ? formatMeters(this, miFormat) : formatMeters(
				this, mFormat);
	}

	@Override
	public int hashCode() {
		final long temp;
		temp = Double.doubleToLongBits(meters);
		return (int) (temp ^ (temp >>> 32)) + 31;
	}

	public boolean isPositive() {
		return meters > 0;
	}

	public Distance subtract(Distance distance) {
		return fromMeters(meters - distance.meters);
	}

	@Override
	public String toString() {
		return wholeFormat.format(meters) + " meters";
	}

	public static double convertCentimetersToInches(double centimeter) {
		return centimeter / 2.54;
	}

	public static double convertCentimetersToMeters(double centimeters) {
		return centimeters / 100;
	}

	public static double convertKilometersToMeters(double kilometers) {
		return 1000 * kilometers;
	}

	public static double convertMetersToCentimeters(double meters) {
		return 100 * meters;
	}

	public static double convertMetersToFeet(double meters) {
		// 1 m is taken as 3.2808399 ft.
		return 3.2808399 * meters;
	}

	public static double convertMetersToKilometers(double meters) {
		return meters / 1000.0;
	}

	public static double convertMetersToMiles(double meters) {
		// 1609.344 m is one international mile.
		return meters / 1609.344;
	}

	public static double convertMetersToMillimeters(double meters) {
		return 1000 * meters;
	}

	public static double convertMilesToMeters(double miles) {
		return 1609.344 * miles;
	}

	public static double convertMillimetersToMeters(double millimeters) {
		return millimeters / 1000.0;
	}

	public static double convertsInchesToCentimeter(double inches) {
		return inches * 2.54;
	}

	/**
	 * Returns a formatted string for a {@link Distance} object.
	 * 
	 * <pre>
	 * Use the following tokens: 
	 * [M0]  = meters formatted with 0 decimal places
	 * [M1]  = meters formatted with 1 decimal places
	 * [M2]  = meters formatted with 2 decimal places
	 * [M1-]  = meters formatted with 1 decimal places (leading zero's omitted)
	 * [M2-]  = meters formatted with 2 decimal places (leading zero's omitted)
	 * [KM0] = kilometers formatted with 0 decimal places
	 * [KM1] = kilometers formatted with 1 decimal places
	 * [KM2] = kilometers formatted with 2 decimal places
	 * [KM1-]  = kilometers formatted with 1 decimal places (leading zero's omitted)
	 * [KM2-]  = kilometers formatted with 2 decimal places (leading zero's omitted)
	 * [MI0] = miles formatted with 0 decimal places
	 * [MI1] = miles formatted with 1 decimal places
	 * [MI2] = miles formatted with 2 decimal places
	 * [MI1-]  = miles formatted with 1 decimal places (leading zero's omitted)
	 * [MI2-]  = miles formatted with 2 decimal places (leading zero's omitted)
	 * </pre>
	 */
	public static String formatMeters(Distance distance, String format) {
		double kilometers = distance.asKilometers();
		double miles = distance.asMiles();
		double meters = distance.asMeters();

		String formatted = format;
		// The [M0], [KM0] and [MI0] tokens cast to int, which truncates rather than rounds, so
		// 1999 m renders [KM0] as "1".
		formatted = formatted
				.replace("[M0]", String.format(Locale.US, "%d", (int) meters));
		// The String.format tokens use Locale.US, so the decimal point is always '.', while the
		// "-" tokens use the default-locale DecimalFormat.
		formatted = formatted.replace("[M1]",
				String.format(Locale.US, "%.1f", meters));
		formatted = formatted.replace("[M2]",
				String.format(Locale.US, "%.2f", meters));
		formatted = formatted.replace("[KM0]",
				String.format(Locale.US, "%d", (int) kilometers));
		formatted = formatted.replace("[KM1]",
				String.format(Locale.US, "%.1f", kilometers));
		formatted = formatted.replace("[KM2]",
				String.format(Locale.US, "%.2f", kilometers));
		formatted = formatted.replace("[MI0]",
				String.format(Locale.US, "%d", (int) miles));
		formatted = formatted.replace("[MI1]",
				String.format(Locale.US, "%.1f", miles));
		formatted = formatted.replace("[MI2]",
				String.format(Locale.US, "%.2f", miles));
		// "[M1]" cannot match inside "[M1-]" because the closing bracket differs, so the
		// replacement order is free.
		formatted = formatted.replace("[M1-]", tenthsFormat.format(meters));
		formatted = formatted.replace("[M2-]", hundredthsFormat.format(meters));
		formatted = formatted.replace("[KM1-]",
				tenthsFormat.format(kilometers));
		formatted = formatted.replace("[KM2-]",
				hundredthsFormat.format(kilometers));
		formatted = formatted.replace("[MI1-]", tenthsFormat.format(miles));
		formatted = formatted.replace("[MI2-]",
				hundredthsFormat.format(miles));
		return formatted;
	}

	public static Distance fromCentimeters(double centimeters) {
		return new Distance(convertCentimetersToMeters(centimeters));
	}

	public static Distance fromKilometers(double kilometers) {
		return new Distance(convertKilometersToMeters(kilometers));
	}

	public static Distance fromMeters(double meters) {
		return new Distance(meters);
	}

	public static Distance fromMiles(double valueMiles) {
		return new Distance(convertMilesToMeters(valueMiles));
	}

	public static Distance fromMillimeters(double millimeters) {
		return new Distance(convertMillimetersToMeters(millimeters));
	}

	/**
	 * 5 m/s for 60 s gives 300 m.
	 */
	public static Distance fromSpeed(Speed speed, TimePeriod seconds) {
		return fromMeters(speed.asMetersPerSecond() * seconds.asSeconds());
	}

}
