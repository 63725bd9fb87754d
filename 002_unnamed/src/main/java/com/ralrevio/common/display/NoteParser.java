package com.ralrevio.common.display;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a note name such as "A4", "C#5" or "Eb3" into its equal-tempered frequency (A4 = 440 Hz).
 */
public class NoteParser {

	private static final Pattern NOTE = Pattern.compile("([A-G])([#B]?)(-?\\d+)");
	private static final int[] SEMITONES_FROM_C = { 9, 11, 0, 2, 4, 5, 7 }; // A B C D E F G

	/** Anything that is no note gives a value of 0. */
	public static NoteInfo parse(String note) {
		Matcher m = NOTE.matcher(note.trim().toUpperCase(Locale.US));
		if (!m.matches()) {
			return new NoteInfo(note, 0);
		}
		int semitone = SEMITONES_FROM_C[m.group(1).charAt(0) - 'A'];
		if ("#".equals(m.group(2))) {
			semitone++;
		} else if ("B".equals(m.group(2))) {
			semitone--;
		}
		int midi = (Integer.parseInt(m.group(3)) + 1) * 12 + semitone;
		return new NoteInfo(note, 440.0 * Math.pow(2, (midi - 69) / 12.0));
	}
}
