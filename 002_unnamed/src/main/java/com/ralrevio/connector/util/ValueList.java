/*
 * Holds a list of doubles with an optional cap, evicting the oldest values first, and computes
 * means and medians. The mean and median methods can sort the values, drop a number of the
 * smallest and largest, and return null when too few values are present.
 */
package com.ralrevio.connector.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValueList {
	
	private final List<Double> values = new ArrayList<>();
	/**
	 * The no-argument constructor sets this to Integer.MAX_VALUE, which in practice means no cap.
	 */
	private final int maxSize;
	
	public ValueList() {
		maxSize = Integer.MAX_VALUE;
	}
	
	public ValueList(int maxSize) {
		this.maxSize = maxSize;
	}
	
	public void add(double value) {
		// Oldest values are removed until the new one fits. The emptiness check stops the loop, so
		// a cap of zero or less still keeps the newest single value.
		while (!values.isEmpty() && (values.size() + 1) > maxSize) {
			values.remove(0);
		}
		values.add(value);
	}
	
	public void clear() {
		values.clear();
	}
	
	public Double getMean() {
		final int size = values.size();
		if (size > 0) {
			double sum = 0;
			for (double value : values) {
				sum += value;
			}
			return sum / size;
		}
		
		else {
			// An empty list gives null rather than NaN.
			return null;
		}
	}
	
	public Double getMean(int minSize, int trimLow, int trimHigh) {
		List<Double> values = sortSmallestToLargest(minSize, trimLow, trimHigh);
		if (values != null) {
			double sum = 0;
			for (double value : values) {
				sum += value;
			}
			return sum / values.size();
		}
		
		else {
			return null;
		}
	}
	
	/**
	 * Only the newest size values are averaged, and size also serves as the minimum count before
	 * trimming. The result is null when fewer values are stored.
	 */
	public Double getMeanTail(int size, int trimLow, int trimHigh) {
		if (size <= values.size()) {
			
			final int size2 = values.size();
			final ValueList valueList = getSubList(size2 - size, size2);
			if (valueList != null) {
				Double mean = valueList.getMean(size, trimLow, trimHigh);
				return mean;
			}
		}
		
		return null;
	}
	
	public Double getMedian() {
		// The arguments (1, 0, 0) require at least one value and trim nothing.
		return getMedian(1, 0, 0);
	}
	
	public Double getMedian(int minSize, int trimLow, int trimHigh) {
		List<Double> values = sortSmallestToLargest(minSize, trimLow, trimHigh);
		if (values != null) {
			// For an even count this picks the upper middle value, for example index 2 of four
			// sorted values.
			int mid = (int) Math.floor(values.size() / 2.0);
			return values.get(mid);
		}
		else {
			return null;
		}
	}
	
	/**
	 * @param start inclusive
	 * @param end exclusive
	 */
	public ValueList getSubList(int start, int end) {
		// Only end is checked against the size. A start below zero makes values.get throw.
		if (end > values.size()) {
			return null;
		}
		else {
			ValueList valueList = new ValueList(end - start);
			for (int ii = start; ii < end; ii++) {
				valueList.add(values.get(ii));
			}
			return valueList;
		}
	}
	
	public int size() {
		return values.size();
	}
	
	public List<Double> sortSmallestToLargest() {
		// Sorting works on a copy, so the stored order, which eviction relies on, is left
		// unchanged.
		List<Double> sortedList = new ArrayList<>(values);
		Collections.sort(sortedList);
		return sortedList;
	}
	
	/**
	 * Return sorted list if contains at least minSize items.
	 * Requires trimSmall + trimLarge < minSize
	 */
	public List<Double> sortSmallestToLargest(int minSize, int trimSmall, int trimLarge) {
		
		// For example, minSize 5 with trims of 1 and 1 is allowed, and the values [3,9,1,7,5] sort
		// to [1,3,5,7,9] and trim to [3,5,7].
		if (trimSmall + trimLarge >= minSize) {
			throw new IllegalArgumentException("sortSmallestToLargest nonsense arguments (trimLowest + trimLargest) is bigger than minSize");
		}
		
		if (values.size() >= minSize) {
			
			List<Double> sortedList = sortSmallestToLargest();
			
			for (int ii = 0; ii < trimSmall; ii++) {
				sortedList.remove(0);
			}
			for (int ii = 0; ii < trimLarge; ii++) {
				sortedList.remove(sortedList.size() - 1);
			}
			return sortedList;
		}
		else {
			return null;
		}
	}

}
