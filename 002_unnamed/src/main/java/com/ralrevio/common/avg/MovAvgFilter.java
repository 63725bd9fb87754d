package com.ralrevio.common.avg;

import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.datatypes.Timed;
import com.ralrevio.common.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Simple Moving Average implementation. Makes no attempt to filter data by timestamp so it is up to users of this class to ensure that data is
 * delivered at a consistent rate. (Although duplicate timestamps are ignored.)
 * 
 */
public class MovAvgFilter extends Filter {
	private static final Logger log = new Logger("MovAvg");

	/**
	 * Orders by value only, ignoring time, so trimming drops the numerically largest and smallest
	 * samples.
	 */
	private static class ValueComparator implements Comparator<Timed<Double>> {
		public int compare(Timed<Double> o1, Timed<Double> o2) {
			return Double.compare(o1.getValue(), o2.getValue());
		}
	}

	private final int size;
	private final int trim;
	private final List<Timed<Double>> window = new ArrayList<Timed<Double>>();
	private Timed<Double> smooth;
	private Timed<Double> prevSmooth;
	private int count = 0;

	/**
	 * Create new MA filter of the specified size
	 * 
	 * @param size
	 *            the size of the moving window
	 */
	public MovAvgFilter(int size, int trim) {
		if (size <= 0) {
			throw new IllegalArgumentException("Invalid MA size " + size);
		}
		// Trimming removes 2*trim samples from a full window, so size must exceed twice trim. For
		// example, size 5 with trim 2 keeps 1.
		if ((size - trim - trim) <= 0) {
			throw new IllegalArgumentException("All values will trimmed");
		}

		this.size = size;
		this.trim = trim;
	}

	/**
	 * Add a data point to the moving average window
	 * 
	 * @return moving average smoothed
	 */
	public Timed<Double> add(Timed<Double> value) {
		Timed<Double> lastValue = getLastValue();
		// Accepts only strictly newer timestamps, which is why duplicate times are ignored.
		if ((lastValue == null) || (value.getTime().compareTo(lastValue.getTime()) > 0)) {
			// Drops the oldest entries so that the window holds at most size samples after the
			// next add.
			while ((window.size() + 1) > size) {
				window.remove(0);
			}
			window.add(value);
			// Before the window fills, trimming may empty the list, in which case the untrimmed
			// window is averaged instead.
			List<Timed<Double>> trimmed = trimExtremes(window, trim);
			double total = 0;
			for (Timed<Double> v : trimmed) {
				total = v.getValue() + total;
			}

			prevSmooth = smooth;
			// Stamped with the newest sample's time. For example, the window 1, 9, 5, 3, 2 with
			// trim 1 averages 2, 3, 5 to get 3.33.
			smooth = new Timed<Double>(getLastValue().getTime(), total / trimmed.size());
			++count;
		}
		return smooth;
	}

	public Timed<Double> getAvg() {
		return getSmooth();
	}

	/**
	 * @return last avg value calc from this window
	 */
	public double getAvgValue(double defaultValue) {
		return (smooth != null) ? smooth.getValue() : defaultValue;
	}

	public int getCount() {
		return count;
	}

	/**
	 * @return get difference between value delta between last moving avg value and the previous moving avg value or null
	 */
	public Double getLastAvgDelta() {
		return getSmoothDelta();
	}

	/**
	 * @see com.ralrevio.common.avg.Filter#getTimeDelta()
	 */
	public TimePeriod getLastTimeDelta() {
		return getTimeDelta();
	}

	public Timed<Double> getLastValue() {
		// The last accepted sample, or null when the window is empty.
		return (window.size() > 0) ? window.get(window.size() - 1) : null;
	}

	public Timed<Double> getPrevSmooth() {
		return prevSmooth;
	}

	public Timed<Double> getSmooth() {
		return smooth;
	}

	public void reset() {
		smooth = null;
		prevSmooth = null;
		window.clear();
		count = 0;
	}

	private static List<Timed<Double>> trimExtremes(List<Timed<Double>> values, int trim) {
		if (values.isEmpty()) {
			throw new AssertionError();
		}
		if (trim <= 0) {
			return values;
		}
		// Sorts a copy so the window keeps its arrival order for eviction.
		List<Timed<Double>> trimmed = new ArrayList<Timed<Double>>(values);
		Collections.sort(trimmed, new ValueComparator());
		for (int ii = 0; ii < trim; ++ii) {
			try {
				trimmed.remove(0);
				trimmed.remove(trimmed.size() - 1);
			} catch (IndexOutOfBoundsException e) {
				break;
			}
		}
		// When trimming leaves nothing, the full window is returned so the caller never divides by
		// zero.
		return (trimmed.isEmpty() ? values : trimmed);
	}

}
