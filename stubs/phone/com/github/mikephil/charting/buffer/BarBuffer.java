// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The left, top, right and bottom values of each bar of a data set, four floats a bar. */
public class BarBuffer {

    public float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected boolean inverted;
    protected float barWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length != count * 4) {
            buffer = new float[count * 4];
        }
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            float y = entry.getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y >= 0 ? 0f : y;
            if (inverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            buffer[i * 4] = entry.getX() - half;
            buffer[i * 4 + 1] = top;
            buffer[i * 4 + 2] = entry.getX() + half;
            buffer[i * 4 + 3] = bottom;
        }
    }
}
