/*
 * Holds one body-state chart's type and its per-day points, which BodyStateViewHolder rebuilds on
 * each bind. getChartDataList never returns null: before a list is set, it returns a new empty
 * list.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import java.util.ArrayList;
import java.util.List;

public class BodyStateChartData
{
    public enum Type
    {
        MUSCLE_SORENESS,
        ENERGY_LEVEL,
        SLEEP_QUALITY
    }

    public static class DataItem
    {
        /**
         * Day of the month for the point. value is the assessment score, or 0 when that day has no
         * assessment.
         */
        int xLabel;
        int value;

        DataItem(int xLabel, int value)
        {
            this.xLabel = xLabel;
            this.value = value;
        }

        public int getxLabel()
        {
            return xLabel;
        }

        public int getValue()
        {
            return value;
        }
    }

    private List<DataItem> chartDataList;
    private Type type;

    public BodyStateChartData(Type type)
    {
        this.type = type;
    }

    public Type getType()
    {
        return type;
    }

    public List<DataItem> getChartDataList()
    {
        return chartDataList == null ? new ArrayList<>() : chartDataList;
    }

    void setChartDataList(List<DataItem> chartDataList)
    {
        this.chartDataList = chartDataList;
    }
}
