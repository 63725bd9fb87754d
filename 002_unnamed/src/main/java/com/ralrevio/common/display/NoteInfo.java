package com.ralrevio.common.display;

/**
 * A parsed note: its name and its frequency in hertz (0 when the name is no note).
 */
public class NoteInfo {

	private final String name;
	private final double value;

	public NoteInfo(String name, double value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}
}
