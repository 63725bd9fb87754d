package com.velvadex.android.graphs.line;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.UserManager2;

/**
 * Base class for one plottable metric. Subclasses supply the title, colours, axis labels, range
 * and the tolerance for RDP simplification, while this class keeps the points and the extreme
 * entries. Its fields are filled by field injection, so none of them can be used from a
 * constructor.
 */
public abstract class LineGraphData {

    protected List<Entry> points = new ArrayList<>();
    protected int type;

    /**
     * Both stay null until setMaxMin is called. getMaxPoint, getMinPoint and getMaxEntry all
     * depend on that call having happened first.
     */
    protected Entry minEntry;
    protected Entry maxEntry;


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

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The caller's list is stored without a copy, so later changes to that list show up in the
     * graph; the extremes are not recomputed here.
     */
    public void setPoints(List<Entry> point) {
        this.points = point;
    }

    public float getMaxPoint() {
        // Throws a NullPointerException if setMaxMin has not been called.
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

    public List<Entry> getMaxEntry() {
        // Wraps the single max entry in a list. If setMaxMin was never called, the list holds one
        // null.
        List<Entry> entries = new ArrayList<>();
        entries.add(maxEntry);
        return entries;
    }

    public abstract boolean invertY();

    public  boolean isImperial() {
        // Casts to the concrete SDK classes, so an injected UserManager2 of any other type throws
        // a ClassCastException, and a missing current user throws a NullPointerException.
        return ((UserImpl) ((UserManagerImpl) userManager).getCurrentUser()).getMeasurementSystem() == MeasurementSystem.IMPERIAL;
    }

    public abstract int getGraphTitle();

    public abstract int getFillColorNew();

    public abstract int getLineColorNew();

    /**
     * The tolerance depends on the point count, which lets a subclass simplify long series more
     * strongly.
     */
    public abstract float getRdpEpsilon(int numPoints);

    /**
     * Returns the y axis label for the given value.
     * @param value the value to set up the label for
     * @param imperial whether the value should be shown in imperial units
     */
    public abstract String getYAxisLabel(float value, boolean imperial);

}
