/*
 * Immutable event rate stored as events per second. Each factory converts its unit into that base,
 * and each accessor converts back out, e.g. fromEventsPerMinute(120) stores 2, which
 * asEventsPerHour reports as 7200. Ordering and equality both work on the stored double.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

/**
 * Represents a rate of events per unit of time.
 */
public class Rate {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

	public static final Rate ZERO = new Rate(0);

	private final double eventsPerSecond;

	private Rate(double eventsPerSecond) {
		this.eventsPerSecond = eventsPerSecond;
	}

	public double asEventsPerHour() {
		return eventsPerSecond * 3600;
	}

	public double asEventsPerMillisecond() {
		// Divides by 1000, so 2 events per second is 0.002 per millisecond.
		return eventsPerSecond / 1000;
	}

	public double asEventsPerMinute() {
		return eventsPerSecond * 60;
	}

	public double asEventsPerSecond() {
		return eventsPerSecond;
	}

	/**
	 * Double.compare puts -0.0 below 0.0 and NaN above every other value, unlike the < and > of
	 * the sign tests.
	 */
	public int compare(Rate rhs) {
		return Double.compare(eventsPerSecond, rhs.eventsPerSecond);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Rate other = (Rate) obj;
		if (Double.doubleToLongBits(eventsPerSecond) != Double
				.doubleToLongBits(other.eventsPerSecond))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(eventsPerSecond);
		// Gives the same 31 + bits result as the other value types here, since prime times 1 is
		// 31.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	public boolean isNegative() {
		return (eventsPerSecond < 0);
	}

	public boolean isPositive() {
		return (eventsPerSecond > 0);
	}

	public boolean isZero() {
		return (eventsPerSecond == 0);
	}

	@Override
	public String toString() {
		// Shows both units with two decimals, e.g. a rate of 2 prints 2.00/sec, 120.00/min.
		return decimalFormat.format(eventsPerSecond) + "/sec, "
				+ decimalFormat.format(asEventsPerMinute()) + "/min";
	}

	/**
	 * Ordering follows Double.compare, matching the instance compare.
	 */
	public static int compare(Rate lhs, Rate rhs) {
		return Double.compare(lhs.eventsPerSecond, rhs.eventsPerSecond); 
	}

	public static Rate fromEventsPerHour(double eventsPerHour) {
		return new Rate(eventsPerHour / 3600.0);
	}
	
	public static Rate fromEventsPerMillisecond(double eventsPerMillisecond) {
		return new Rate(eventsPerMillisecond * 1000.0);
	}
	
	public static Rate fromEventsPerMinute(double eventsPerMinute) {
		return new Rate(eventsPerMinute / 60.0);
	}
	
	public static Rate fromEventsPerSecond(double rate) {
		return new Rate(rate);
	}
	
}
