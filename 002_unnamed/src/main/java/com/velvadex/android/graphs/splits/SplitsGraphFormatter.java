package com.velvadex.android.graphs.splits;

import java.util.Locale;

public abstract class SplitsGraphFormatter {

	/**
	 * converts minutes per unit to minutes and seconds string
	 * @param minutesPerUnit minutes per distance unit
	 * @return formatted string
	 */
	public String getPaceString(double minutesPerUnit) {
		// Rounds to whole seconds before formatting, so 5.51 minutes becomes 331 seconds and
		// prints as " 5:31".
		double secondsPerUnit = Math.round(minutesPerUnit*60);
		return getTimeString(secondsPerUnit);
	}

	/**
	 * converts units per hour to string
	 * @param unitsPerHour distance units per hour
	 * @return formatted string
	 */
	public String getSpeedString(double unitsPerHour) {
		// Uses the default locale, so the decimal separator may be a comma, as in "12,3".
		return String.format(Locale.getDefault(), "%1.1f", unitsPerHour);
	}

	/**
	 * converts stride length to string
	 * @param meters stride length
	 * @return formatted string
	 */
	public String getStrideLengthString(double meters) {
		// Stride length uses the speed format, so it also shows one decimal place.
		return getSpeedString(meters);
	}
	
	/**
	 * converts seconds to time string
	 * @param seconds duration in seconds
	 * @return formatted string
	 */
	public String getTimeString(double seconds) {
		String timeString;
		// Casting truncates toward zero, so fractional seconds are dropped, and negative input
		// gives negative minutes and seconds.
		int secondsInt = (int) seconds;
		int minutes = (secondsInt / 60);
		int seconds2 = (secondsInt % 60);
		// Below ten minutes the minutes are padded with a space to two characters, such as "
		// 7:05"; from ten upward the string grows, such as "12:05".
		if (minutes < 10)
			timeString = String.format("%2d:%02d", minutes, seconds2);
		else
			timeString = String.format("%d:%02d", minutes, seconds2);
        return timeString;
	}
}
