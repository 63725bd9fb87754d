/*
 * Formats power readings as plain integers and reads watt labels from string resources through the
 * inherited res field.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import javax.inject.Inject;

public class PowerFormat extends BaseFormat{

	@Inject
	public PowerFormat() {
	}

	public String format(int value) {

		// No grouping or unit is added: 1250 becomes "1250".
		return String.valueOf(value);
	}

	public String getLabelWithUnits() {
		// The long units string fills the avg_power_with_units pattern; res must have been
		// injected first, or these resource calls throw NullPointerException.
		return res.getString(R.string.avg_power_with_units, getUnits());
	}
	
	public String getUnits() {
		return res.getString(R.string.watts);
	}

	public String getUnitsShort(){
		// Unlike getUnits, this reads the separate short watt string.
		return res.getString(R.string.watt);
	}
	
}
