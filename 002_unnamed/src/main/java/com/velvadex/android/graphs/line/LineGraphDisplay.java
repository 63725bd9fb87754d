package com.velvadex.android.graphs.line;

import java.util.List;

/**
 * Data class used to display information about line graphs.
 */
public class LineGraphDisplay {
    private List<Integer> types;
    private List<LineGraphSeries> lineGraphDataList;
    private boolean requiresPremium;

    /**
     * @param types the list of line graph types
     * @param requiresPremium true if this graph is only available to premium users
     */
    public LineGraphDisplay(List<Integer> types, boolean requiresPremium) {
        this.types = types;
        // The data list starts null and is set only through setLineGraphDataList. No getter is
        // shown for it.
        this.lineGraphDataList = null;
        this.requiresPremium = requiresPremium;
    }

    /**
     * Creates a display that does not require premium.
     */
    public LineGraphDisplay(List<Integer> types){
        // Same as the two-argument form with requiresPremium false. The types list is stored as
        // given, not copied, so outside changes to it are visible here.
        this.types = types;
        this.lineGraphDataList = null;
        this.requiresPremium = false;
    }

    /**
     *
     * @return the list of line graph types
     */
    public List<Integer> getTypes() {
        return types;
    }

    /**
     * Check if this graph requires premium.
     * @return true if this graph is only available to premium users
     */
    public boolean requiresPremium() {
        return requiresPremium;
    }

    /**
     * Set the data this line graph will display.
     */
    public void setLineGraphDataList(List<LineGraphSeries> lineGraphDataList) {
        // The list reference is stored directly. Null is accepted and resets the field to its
        // initial state.
        this.lineGraphDataList = lineGraphDataList;
    }
}
