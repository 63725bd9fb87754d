package com.velvadex.android.graphs.line;

/**
 * One series of a line graph, as LineGraphDisplay keeps them (setLineGraphDataList); no call in the
 * tree reads one.
 */
public class LineGraphSeries {
}
