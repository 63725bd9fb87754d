/*
 * Bar chart renderer for split graphs that changes how bar values are labelled and, for graph type
 * 1, computes bar positions without painting the bars. The constructor can flip every data set's Y
 * values in place so that smaller values draw as taller bars, and it keeps the unflipped values in
 * invertedValues for the labels. drawDataSet fills the per-data-set BarBuffer with pixel
 * rectangles, and drawValues later reads those same buffers to place each label, so drawDataSet
 * must run for a data set before its values are drawn. Label position and colour depend on the
 * graph type, data type and bar height held by the BaseSplitGraphData.
 */
package com.velvadex.android.graphs.splits;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseSplitGraphData;
import androidx.core.content.ContextCompat;

public class CustomSplitsGraphDataRenderer extends BarChartRenderer {

    private Context context;
    private BaseSplitGraphData data;
    /**
     * Chooses which fill colour resource, getFillColor or getFillColorOld, colours the labels that
     * sit above short bars.
     */
    private boolean isRefreshedScreen;
    /**
     * One list per data set, in data-set order, holding each entry's Y value from before flipping;
     * it is null when the renderer was built without inversion, and labels then read their values
     * from data.getPoints() instead.
     */
    private List<List<Float>> invertedValues;


    public CustomSplitsGraphDataRenderer(Context c, BarDataProvider chart,
                                         ChartAnimator animator, ViewPortHandler viewPortHandler,
                                         BaseSplitGraphData data,
                                         boolean isRefreshedScreen) {
        // Delegates with invert set to false, so entries are left untouched and invertedValues
        // stays null.
        this(c, chart, animator, viewPortHandler, data, isRefreshedScreen, false);
    }

    public CustomSplitsGraphDataRenderer(Context c, BarDataProvider chart,
                                         ChartAnimator animator, ViewPortHandler viewPortHandler,
                                         BaseSplitGraphData data, boolean isRefreshedScreen,
                                         boolean invert) {
        super(chart, animator, viewPortHandler);
        context = c;
        this.data = data;
        this.isRefreshedScreen = isRefreshedScreen;

        // Runs once per construction and changes the chart's own BarEntry objects, so any other
        // reader of these entries sees the flipped Y values.
        if (invert) {
            invertedValues = new ArrayList<>();
            for (IBarDataSet set : mChart.getBarData().getDataSets()) {
                float max = set.getYMax();
                float min = set.getYMin();
                List<Float> medianList = new ArrayList<>();

                for (int j = 0; j < set.getEntryCount(); j++) {
                    BarEntry entryList = set.getEntryForIndex(j);
                    float value = entryList.getY();
                    float heightMax = max - min;

                    // The value is recorded before flipping so that labels still show the real
                    // figure.
                    medianList.add(value);

                    // flip the value for rendering in the graph (start rendering at the bottom)
                    if (set.getEntryCount() > 1 && heightMax > 0) {
                        // The formula reduces to min + max - value, mirroring the value within the
                        // set's range: with min 4 and max 10, a value of 5 becomes 9 and 10
                        // becomes 4. Sets with one entry, or with all values equal, are left as
                        // they are, which also avoids dividing by a zero range.
                        value = min + (heightMax) * (1 - ((value - min) / heightMax));
                        entryList.setY(value);
                    }
                }
                invertedValues.add(medianList);
            }
        }
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        // Graph type 1 only positions the bars: the buffer is filled and converted to pixels, but
        // no rectangles are painted, so drawValues still has coordinates for its labels.
        if (data.getGraphType() == 1) {

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            // The buffer for this data set is reused on every draw and overwritten by feed;
            // mBarBuffers is indexed in the same order as the data sets.
            BarBuffer buffer = mBarBuffers[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            buffer.feed(dataSet);

            // Converts the buffer's chart values to screen pixels in place; drawValues relies on
            // these pixel coordinates.
            trans.pointValuesToPixel(buffer.buffer);
        } else {
            // Other graph types draw their bars in the library's usual way.
            super.drawDataSet(c, dataSet, index);
        }
    }

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (mAnimator.getPhaseY() == 1) {

            // Labels appear only once the vertical animation has fully finished, at a phase Y of
            // 1; while it runs, nothing is drawn.
            List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

            final float valueOffsetPlus = Utils.convertDpToPixel(-5f);
            float posOffset;

            for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {

                IBarDataSet dataSet = dataSets.get(i);
                applyValueTextStyle(dataSet);

                // calculate the offset of a value drawn inside the bottom of the bar
                float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
                // Because valueOffsetPlus is -5dp, bottom minus posOffset puts a label's baseline
                // one text height above the content bottom, moved back down by 5dp.
                posOffset = valueOffsetPlus + valueTextHeight;

                BarBuffer buffer = mBarBuffers[i];

                // Each bar takes four floats in the buffer (left, top, right, bottom), hence the
                // step of 4; multiplying the length by phase X limits the loop to the bars
                // revealed so far by a horizontal animation.
                for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {

                    float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                    // The first bar centre past the right edge ends the loop for this data set,
                    // while centres left of the viewport are only skipped.
                    if (!mViewPortHandler.isInBoundsRight(x)) {
                        break;
                    } else if (!mViewPortHandler.isInBoundsLeft(x)) {
                        continue;
                    }

                    // j / 4 turns the buffer offset into the entry index: offset 8 is the third
                    // bar, index 2.
                    int eachIndex = j / 4;
                    BarEntry entry = (BarEntry) dataSet.getEntryForIndex(j / 4);
                    float val;
                    // With inversion, the stored original value is shown rather than the flipped
                    // Y; otherwise the value comes from data.getPoints() at the same index,
                    // whichever data set is being drawn.
                    if (invertedValues != null) {
                        val = invertedValues.get(i).get(eachIndex);
                    } else {
                        val = ((BarEntry) data.getPoints().get(eachIndex)).getY();
                    }

                    // only draw enabled, non-negative values
                    if (!dataSet.isDrawValuesEnabled() || val < 0) {
                        continue;
                    }

                    float valueY = buffer.buffer[j + 1];
                    // barSpace is the bar's height in dp, measured from the bar's top to the
                    // bottom of the content area.
                    float barSpace = Utils.convertPixelsToDp(mViewPortHandler.getContentRect().bottom - valueY);

                    int currentColor = dataSet.getValueTextColor(eachIndex);
                    float currentY;
                    if (data.getGraphType() == 0) {
                        // A bar at least 25dp tall gets its label inside, near its bottom; a
                        // shorter bar, say 20dp, gets it 4.5dp above its top, coloured with the
                        // graph's fill colour instead of the data set's value colour.
                        if (barSpace >= 25) {
                            currentY = mViewPortHandler.getContentRect().bottom - posOffset;
                        } else {
                            currentY = valueY - Utils.convertDpToPixel(4.5f);
                            int graphColor;
                            if (isRefreshedScreen) {
                                graphColor = ContextCompat.getColor(context, data.getFillColor());
                            } else {
                                graphColor = ContextCompat.getColor(context, data.getFillColorOld());
                            }
                            currentColor = graphColor;
                        }
                    } else {
                        // For other graph types the label row ignores bar height: data type 0 puts
                        // it 16dp below the content top, data type 1 puts it 3dp above the content
                        // bottom, and any other data type puts it at half the chart's full height.
                        if (data.getDataType() == 0) {
                            currentY = mViewPortHandler.getContentRect().top + Utils.convertDpToPixel(16);
                        } else {
                            int fontPadding = 3;
                            if (data.getDataType() != 1) {
                                currentY = mViewPortHandler.getChartHeight() / 2;
                            } else {
                                currentY = mViewPortHandler.getContentRect().bottom - Utils.convertDpToPixel(fontPadding);
                            }
                        }
                    }
                    // Draws the label through the data set's formatter at the bar's centre x,
                    // using the unflipped value when inversion is on.
                    drawValue(c, dataSet.getValueFormatter(), val, entry, i, x, currentY, currentColor);
                }
            }
        }
    }
}
