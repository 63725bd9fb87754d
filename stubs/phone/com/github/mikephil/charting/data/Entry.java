// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library of the workout
// graphs, which no registry here serves: a chart's point, an x value and its y value (the splits
// graph data keeps its points as these).
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
