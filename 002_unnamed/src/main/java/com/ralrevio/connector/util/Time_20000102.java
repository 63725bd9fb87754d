/*
 * Converts between a device time count in milliseconds, measured from a fixed reference moment,
 * and TimeInstant. The reference is parsed once when the class loads, and decode adds it while
 * encode subtracts the same value.
 */
package com.ralrevio.connector.util;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Time_20000102 {

	private static final long referenceTimeMs;
	static {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
		// The reference text is read in the default time zone current at class load, so its
		// absolute millisecond value depends on that zone.
		sdf.setTimeZone(TimeZone.getDefault());
		try {
			referenceTimeMs = sdf.parse("01/02/2000 00:00:00").getTime();
		} catch (ParseException e) {
			// The literal always fits the pattern. A failure here would be raised during class
			// initialization and make the class unusable.
			throw new AssertionError(e.getMessage());
		}
	}
	
	private static final Logger log = new Logger("Time_20000102");
	
	public static TimeInstant decode(long wahooTimeMs) {
		TimeInstant time = TimeInstant.fromMillisecondsSinceRef(referenceTimeMs + wahooTimeMs);
		log.v("decode", wahooTimeMs, ">>", time);
		return time;
	}

	public static long encode(TimeInstant time) {
		long wahooTimeMs = time.asMillisecondsSinceRef() - referenceTimeMs;
		log.v("encode", wahooTimeMs, "<<", time);
		return wahooTimeMs;
	}

}
