// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.animation;

public final class Easing {

    private Easing() {
    }

    /** The curve of an animation; the stand-in shows the end state at once, whatever the curve. */
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic,
        EaseInQuart, EaseOutQuart, EaseInOutQuart
    }
}
