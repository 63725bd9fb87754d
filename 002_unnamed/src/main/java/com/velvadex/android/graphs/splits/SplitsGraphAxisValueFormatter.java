/*
 * Formats Y-axis labels of a splits graph with helpers inherited from SplitsGraphFormatter: data
 * type 2 shows speed or pace depending on isSpeed, and any other data type shows stride length.
 */
package com.velvadex.android.graphs.splits;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import unnamed.BaseSplitGraphData;

public class SplitsGraphAxisValueFormatter extends SplitsGraphFormatter implements IAxisValueFormatter {

  private BaseSplitGraphData splitsGraphData;

  public SplitsGraphAxisValueFormatter(BaseSplitGraphData splitsGraphData) {
    this.splitsGraphData = splitsGraphData;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    if (splitsGraphData.getDataType() == 2) {
      if (splitsGraphData.isSpeed()) {
        return getSpeedString(value);
      } else {
        return getPaceString(value);
      }
    } else {
      return getStrideLengthString(value);
    }
  }
}
