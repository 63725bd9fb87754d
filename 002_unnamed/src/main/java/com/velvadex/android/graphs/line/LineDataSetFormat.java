package com.velvadex.android.graphs.line;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * A line style (label, colour, width, circles, values, fill, dash) kept apart from any data, so one
 * style can be applied to the several data sets a graph is split into.
 */
public class LineDataSetFormat {

    private String label = "";
    private int color;
    private float lineWidth = 1f;
    private boolean drawCircles;
    private boolean drawValues;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private float[] dash;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[] {lineLength, spaceLength, phase};
    }

    /** Applies this style to the data set. */
    public void formatLineDataSet(LineDataSet dataSet) {
        dataSet.setLabel(label);
        dataSet.setColor(color);
        dataSet.setLineWidth(lineWidth);
        dataSet.setDrawCircles(drawCircles);
        dataSet.setDrawValues(drawValues);
        dataSet.setDrawFilled(drawFilled);
        dataSet.setFillDrawable(fillDrawable);
        if (dash != null) {
            dataSet.enableDashedLine(dash[0], dash[1], dash[2]);
        }
    }
}
