package com.velvadex.android.graphs.splits;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import unnamed.BaseSplitGraphData;

/**
 * Passes chart point labelling to the split graph data, which picks the text for the current split
 * interval.
 */
public class SplitsGraphValueFormatter extends SplitsGraphFormatter implements IValueFormatter {

	private SplitInterval splitInterval;
	private BaseSplitGraphData splitsGraphData;

	public SplitsGraphValueFormatter(BaseSplitGraphData splitsGraphData, SplitInterval splitInterval) {
		this.splitsGraphData = splitsGraphData;
		this.splitInterval = splitInterval;
	}
	
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler){
		// Only the value and interval matter here; the entry, data set index and view port are not
		// used.
		// No interval picked yet is the automatic one, as the splits were made.
		return splitsGraphData.formatValue(value, splitInterval != null ? splitInterval : SplitInterval.AUTOMATIC);
	}
	
}
