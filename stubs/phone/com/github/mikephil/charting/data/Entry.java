// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves: a chart's point, an x value and its y value.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Entry copy() {
        return new Entry(x, y);
    }

    @Override
    public String toString() {
        return "Entry(" + x + ", " + y + ")";
    }
}
