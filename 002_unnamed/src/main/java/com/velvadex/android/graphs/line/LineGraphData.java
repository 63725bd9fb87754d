/*
 * Defines the per-metric series objects for the workout line graphs. An abstract base holds the
 * entry list, the chosen min and max entries and the injected helpers, and one static subclass per
 * metric fixes that metric's minimum range, axis inversion, title and color resources, epsilon and
 * y-axis label text. Callers fill the points and call setMaxMin before reading min or max, then
 * read the per-metric settings. Labels are built through the shared label helper or a format
 * object, with units taken from the current user's measurement system where the subclass asks for
 * it.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.R;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.UserManager2;

public abstract class LineGraphData {

    /**
     * Starts as an empty list, so getPoints never returns null before setPoints runs. setPoints
     * stores the caller's own list reference, so later changes by the caller show up here, and
     * getPoints hands out that same live list.
     */
    protected List<Entry> points = new ArrayList<>();
    /**
     * Stored and returned unchanged; no method in this file branches on it.
     */
    protected int type;

    /**
     * Both stay null until setMaxMin is called, and getMinPoint, getMaxPoint and getMaxEntry read
     * them without a null check.
     */
    protected Entry minEntry;
    protected Entry maxEntry;


    /**
     * Filled by field injection, not by a constructor, so an instance built with plain new has
     * null fields, and getString, color and isImperial would fail on it.
     */
    @Inject
    UserManager2 userManager;
    @Inject
    Context context;
    @Inject
    StrideLengthFormat strideLengthFormat;
    @Inject
    GroundContactTimeFormat groundContactTimeFormat;
    @Inject
    FootStrikeAngleFormat footStrikeAngleFormat;
    @Inject
    PaceSpeedFormat paceSpeedFormat;

    public List<Entry> getPoints() {
        return points;
    }

    /**
     * Resolves against the injected context, so the text comes from that context's current string
     * resources.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPoints(List<Entry> point) {
        this.points = point;
    }

    /**
     * Throws NullPointerException when setMaxMin has not run or was given a null max; getMinPoint
     * behaves the same way for the min entry.
     */
    public float getMaxPoint() {
        return maxEntry.getY();
    }

    public void setMaxMin(Entry max, Entry min) {
        maxEntry = max;
        minEntry = min;
    }

    public abstract float getMinRange();

    public float getMinPoint() {
        return minEntry.getY();
    }

    /**
     * Builds a new one-element list on each call, so callers may change it freely. A null maxEntry
     * yields a list holding null rather than an empty list.
     */
    public List<Entry> getMaxEntry() {
        List<Entry> entries = new ArrayList<>();
        entries.add(maxEntry);
        return entries;
    }

    public abstract boolean invertY();

    /**
     * Requires the injected manager to be a UserManagerImpl whose current user is a UserImpl, or a
     * cast throws ClassCastException. The user is read on every call, so a label built after the
     * user switches systems picks up the new units.
     */
    public  boolean isImperial() {
        return ((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getMeasurementSystem() == MeasurementSystem.IMPERIAL;
    }

    public abstract int getGraphTitle();

    /**
     * Returns a color resource id, while getLineColorNew passes the same kind of id through
     * color() and returns the resolved color value, so the two results are not interchangeable.
     */
    public abstract int getFillColorNew();

    public abstract int getLineColorNew();

    /**
     * Where a subclass varies the epsilon, the switch is strictly above 1000: 1000 points get the
     * smaller value and 1001 points the larger.
     */
    public abstract float getRdpEpsilon(int numPoints);

    /**
     * Returns the y axis label for the given value.
     * @param value the value to set up the label for
     * @param withUnit whether the label carries the unit (the analysis cards pass true for the axis's top label)
     */
    public abstract String getYAxisLabel(float value, boolean withUnit);

    /**
     * Formats with the device's default locale, so the decimal separator follows it: %.1f of 12.34
     * gives 12.3, or 12,3 in a locale that uses commas. With withUnit the unit text is joined
     * after one space; otherwise only the bare number is returned.
     */
    protected String label(float value, String format, int unitRes, boolean withUnit) {
        String number = String.format(Locale.getDefault(), format, value);
        return withUnit ? number + " " + getString(unitRes) : number;
    }

    /**
     * Turns a color resource id into a resolved color int using the injected context.
     */
    protected int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The type codes that LineGraphHelper gives each series (and each LineGraphDisplay lists):
     * 0 pace or speed, 1 elevation, 2 heart rate, 3 heart rate zones, 4 cadence, 5 power,
     * 7 stride length, 8 ground contact time, 10 foot strike angle; 6 names no graph.
     */
    public static class SpeedData extends LineGraphData {
        /**
         * False by default, so an instance shows pace until setIsSpeed(true) is called. The one
         * flag switches minimum range, inversion, title and label format together.
         */
        private boolean isSpeed;

        public void setIsSpeed(boolean isSpeed) {
            this.isSpeed = isSpeed;
        }

        @Override public float getMinRange() { return isSpeed ? 5f : 2f; }
        /**
         * Only the pace view inverts the y axis; every other subclass in this file returns false.
         */
        @Override public boolean invertY() { return !isSpeed; }
        @Override public int getGraphTitle() { return isSpeed ? R.string.speed : R.string.split_pace_title; }
        @Override public int getFillColorNew() { return R.color.splits_pace_no_shoe; }
        @Override public int getLineColorNew() { return color(R.color.splits_pace_no_shoe); }
        @Override public float getRdpEpsilon(int numPoints) { return numPoints > 1000 ? 0.05f : 0.01f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            if (isSpeed) {
                return label(value, "%.1f", isImperial() ? R.string.milePerHour : R.string.kmPerHour, withUnit);
            }
            // The label treats the value as decimal minutes and rounds to whole seconds before
            // splitting. For example, 5.75 becomes 345 seconds and is shown as 5:45, and 5.999
            // rounds to 360 seconds and is shown as 6:00 rather than 5:60.
            int seconds = Math.round(value * 60f);
            String pace = String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
            // label() is not used here because the text is minutes and seconds rather than one
            // formatted number; the unit string still follows isImperial.
            return withUnit ? pace + " " + getString(isImperial() ? R.string.minPerMile : R.string.minPerKm) : pace;
        }
    }

    public static class ElevationData extends LineGraphData {
        @Override public float getMinRange() { return 10f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.splits_graph_elevation; }
        @Override public int getFillColorNew() { return R.color.elevationGraphFillColor; }
        @Override public int getLineColorNew() { return color(R.color.elevationGraphFillColor); }
        @Override public float getRdpEpsilon(int numPoints) { return numPoints > 1000 ? 1f : 0.5f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            // The value is printed as given, with no conversion, so 123.6 shows as 124 whether the
            // unit chosen is feet or meters; callers must supply it already in the matching unit.
            return label(value, "%.0f", isImperial() ? R.string.feet : R.string.meter, withUnit);
        }
    }

    public static class HeartRateData extends LineGraphData {
        @Override public float getMinRange() { return 20f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.heart_rate_title; }
        @Override public int getFillColorNew() { return R.color.graphFillColorHr; }
        @Override public int getLineColorNew() { return color(R.color.graphFillColorHr); }
        @Override public float getRdpEpsilon(int numPoints) { return numPoints > 1000 ? 2f : 1f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            return label(value, "%.0f", R.string.beatsPerMinute, withUnit);
        }
    }

    public static class PowerData extends LineGraphData {
        @Override public float getMinRange() { return 50f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.power; }
        @Override public int getFillColorNew() { return R.color.graphStrokeColor; }
        @Override public int getLineColorNew() { return color(R.color.graphStrokeColor); }
        @Override public float getRdpEpsilon(int numPoints) { return numPoints > 1000 ? 5f : 2f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            return label(value, "%.0f", R.string.watts, withUnit);
        }
    }

    public static class CadenceData extends LineGraphData {
        @Override public float getMinRange() { return 20f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.strideCadence; }
        @Override public int getFillColorNew() { return R.color.graphStrokeColor; }
        @Override public int getLineColorNew() { return color(R.color.graphStrokeColor); }
        @Override public float getRdpEpsilon(int numPoints) { return numPoints > 1000 ? 2f : 1f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            return label(value, "%.0f", R.string.spm, withUnit);
        }
    }

    public static class StrideLengthData extends LineGraphData {
        @Override public float getMinRange() { return 0.2f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.splits_graph_stride_length; }
        @Override public int getFillColorNew() { return R.color.splits_stride_length; }
        @Override public int getLineColorNew() { return color(R.color.splits_stride_length); }
        /**
         * Unlike speed, elevation, heart rate, power and cadence, the last three metrics use one
         * fixed epsilon whatever numPoints is.
         */
        @Override public float getRdpEpsilon(int numPoints) { return 0.01f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            // Hands both the number and the unit to the injected StrideLengthFormat, passing false
            // as its third argument. It is the only subclass here that does not go through
            // label().
            return strideLengthFormat.format(value, withUnit, false);
        }
    }

    public static class GroundContactTimeData extends LineGraphData {
        @Override public float getMinRange() { return 50f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.splits_graph_ground_contact_time; }
        @Override public int getFillColorNew() { return R.color.graphStrokeColor; }
        @Override public int getLineColorNew() { return color(R.color.graphStrokeColor); }
        @Override public float getRdpEpsilon(int numPoints) { return 2f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            return label(value, "%.0f", R.string.splits_graph_milliseconds, withUnit);
        }
    }

    public static class FootStrikeAngleData extends LineGraphData {
        @Override public float getMinRange() { return 50f; }
        @Override public boolean invertY() { return false; }
        @Override public int getGraphTitle() { return R.string.splits_graph_foot_strike_angle; }
        @Override public int getFillColorNew() { return R.color.graphStrokeColor; }
        @Override public int getLineColorNew() { return color(R.color.graphStrokeColor); }
        @Override public float getRdpEpsilon(int numPoints) { return 1f; }

        @Override
        public String getYAxisLabel(float value, boolean withUnit) {
            return label(value, "%.0f", R.string.splits_graph_degrees, withUnit);
        }
    }

}
