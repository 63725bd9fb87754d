/*
 * Builds the data behind one line graph. A subclass per metric takes raw samples through add,
 * converting them to display units and sometimes dropping out-of-range ones. updateMaxMin then
 * runs a fixed pipeline over the shared state: it smooths points, computes the raw max, min and
 * mean, derives five axis-line values plus the graph bounds, and appends formatted labels to
 * displayValues. The injected managers must be set before add, isImperial or updateMaxMin are
 * called, and samples should all be added before updateMaxMin runs.
 */
package com.velvadex.android.graphs.line;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.premium.PremiumManager;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public abstract class OldLineGraphData
{
    //Keeps 5 hor. axis lines
    protected static final int MAX_NUMBER_OF_LINES = 5;
    /**
     * Divisor for the grouping length in smoothPoints: the length is points.size() / 330 rounded
     * down, so only series of 660 or more samples get grouped.
     */
    private static final int MAX_NUMBER_OF_POINTS = 330;
    protected static final double FEET_TO_METER = 3.2808;
    protected static final double MILE_TO_KILOMETER = 1.60934;
    /**
     * Window size of the moving average in smoothPoints; it also sets the smallest series that
     * gets averaged at all.
     */
    protected static final int AVERAGE_FACTOR = 10;

    /**
     * Both fields are filled by the inject adapter after construction and stay null until then, so
     * isImperial and the premium checks in the subclasses depend on injection having run.
     */
    @Inject protected PremiumManager premiumManager;
    @Inject UserManager userManager;

    /**
     * Set by configureMaxMinValues from the smoothed points; the pace subclass stores its smallest
     * value in maxRawValue and its largest in minRawValue.
     */
    protected double maxRawValue;
    protected double avgRawValue;
    protected double minRawValue;
    /**
     * Written by createDisplayValues as the top and bottom of the drawn range.
     */
    protected double maxGraphValue;
    protected double minGraphValue;
    protected boolean metric;
    protected List<Double> points = new ArrayList<Double>();
    protected List<String> displayValues = new ArrayList<String>();
    protected OldLineGraphHelper.GraphDataType type;

    /**
     * Reads the current user's setting on every call, so each add converts with whatever system is
     * selected at that moment.
     */
    public boolean isImperial() {
        return userManager.getCurrentUser().getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL;
    }

    public OldLineGraphHelper.GraphDataType getType()
    {
        return this.type;
    }

    public List<Double> getPoints()
    {
        return points;
    }

    /**
     * Returning 0 never exceeds maxRawValue as computed in this file, so only overrides with a
     * positive bound, such as heart rate's 200, make createDisplayValues use a suggested top.
     */
    public double getSuggestedMaxGraphValue() { return 0d; }

    public abstract int getFillColor();

    public void add(double value)
    {
        this.points.add(value);
    }

    /**
     * A series needs at least two points to count as data.
     */
    public boolean hasData()
    {
        return points.size() > 1;
    }

    protected abstract int getDisplayType();

    public List<String> getDisplayValues()
    {
        return displayValues;
    }

    public boolean isInverted()
    {
        return false;
    }

    public double getMaxValue()
    {
        return maxRawValue;
    }

    public double getMinValue()
    {
        return minRawValue;
    }

    /**
     * Order matters: extremes are taken from the smoothed series, and the labels come from values
     * computed from those extremes. displayValues is appended to without clearing, so a second
     * call adds another set of labels.
     */
    public void updateMaxMin()
    {
        smoothPoints();
        configureMaxMinValues();
        configureDisplayValues(createDisplayValues());
    }

    // Replaces the points with 100 random sample values between min and max.
    protected void createFakePoints(int max, int min)
    {
        this.points.clear();
        Random random = new Random();

        for(int i = 0; i < 100; i++)
        {
            // The bound max - min + 1 makes both ends inclusive; with 160 and 80 each point is a
            // whole number from 80 to 160.
            double point = random.nextInt(max - min + 1) + min;
            this.add(point);
        }
    }

    protected void smoothPoints()
    {
        List<Double> groupedPoints = new ArrayList<Double>();
        List<Double> tempPoints = new ArrayList<Double>();

        int averageDiv = MAX_NUMBER_OF_POINTS;
        // Integer division happens before the 0.5 is added, so the cast only truncates: 1000
        // points give 1000 / 330 = 3, then 3.5, then 3.
        int groupLen = (int) ((points.size() / averageDiv) + 0.5);
        double currentAverage = 0;

        if (groupLen > 1)
        {
            //Grouping method:
            int lastParseIndex = 0;
            for (int i = 0; i < points.size(); i++)
            {
                // Closes a group at each multiple of groupLen and at the last index, averaging
                // from the previous boundary up to but not including i, or through i at the last
                // index.
                if ((((i % groupLen) == 0 && i > 0)) || i == points.size() - 1)
                {
                    double average = 0;
                    // With groupLen 3 and 7 points, i = 3 averages indices 0 to 2, and i = 6 is
                    // the last index, so it averages 3 to 6 inclusive.
                    int end = (i == points.size() - 1) ? i + 1 : i;
                    for (int j = lastParseIndex; j < end; j++)
                    {
                        average += points.get(j);
                    }
                    average /= (end - lastParseIndex);
                    groupedPoints.add(average);
                    // The sample at the boundary index opens the next group rather than closing
                    // the current one.
                    lastParseIndex = i;
                }

            }
        }
        else
        {
            groupedPoints.addAll(points);
        }

        //Average method:
        if (groupedPoints.size() < AVERAGE_FACTOR)
        {
            // Fewer than ten values are kept unsmoothed, including series that were too short to
            // group.
            this.points = groupedPoints;
        }
        else {
            double currentValue;
            // Seeds the running mean with the first ten values, giving the first output.
            for(int i = 0; i < AVERAGE_FACTOR; i++)
                currentAverage += groupedPoints.get(i);
            currentAverage /= AVERAGE_FACTOR;
            tempPoints.add(currentAverage);
            for(int i = AVERAGE_FACTOR; i < groupedPoints.size(); i++)
            {
                currentValue = groupedPoints.get(i);
                // Slides the window one step by subtracting the oldest value's share and adding
                // the newest, so n grouped points yield n - 9 outputs; 25 grouped points give 16.
                currentAverage = (currentAverage -
                        (groupedPoints.get(i - AVERAGE_FACTOR) / AVERAGE_FACTOR)) + (currentValue / AVERAGE_FACTOR);
                tempPoints.add(currentAverage);
            }
            this.points = tempPoints;
        }

    }

    /**
     * Max starts at 0 and min at Double.MAX_VALUE. On an empty list the average is 0.0/0, which
     * is NaN.
     */
    protected void configureMaxMinValues(){
        maxRawValue = 0;
        minRawValue = Double.MAX_VALUE;
        avgRawValue = 0;
        double current = 0;
        List<Double> values = this.getPoints();

        for(double point : values)
        {
            // Because the max starts at 0, a series of only negative values leaves maxRawValue at
            // 0.
            if(point > maxRawValue)
                maxRawValue = point;

            if(point < minRawValue)
                minRawValue = point;

            current += point;
        }

        avgRawValue = current / values.size();
    }

    protected boolean useIntForDisplay() {
        return true;
    }

    protected List<Double> createDisplayValues() {
        // True only when the data peak sits below the subclass's suggested top; for heart rate, a
        // peak of 150 under 200 pins the graph top at 200.
        boolean useSuggestedValue = (maxRawValue < getSuggestedMaxGraphValue());
        double counter;
        double offset;
        double maxValue;
        double minValue;

        // For inverted data the largest value (pace's minRawValue) becomes the top and the
        // smallest becomes the bottom.
        if (isInverted()) {
            maxValue = (!useSuggestedValue) ? minRawValue : getSuggestedMaxGraphValue();
            minValue = (maxRawValue);
        } else {
            maxValue = (useSuggestedValue) ? getSuggestedMaxGraphValue() : maxRawValue;
            minValue = (minRawValue);
        }

        double avgValue = avgRawValue;

        // The half-unit pad is skipped when the top is the fixed suggested value.
        if (!useSuggestedValue) {
            maxValue += 0.5;
        }

        // diff always equals bumpValue. Example: max 150, min 100, mean 120 gives maxValue 150.5,
        // bump 6.1, graph top 156.6 and graph bottom 93.9.
        double bumpValue = Math.abs(maxValue - avgValue) / 5;
        double topValue = maxValue + bumpValue;
        double diff = topValue - maxValue;

        double maxGraphValue = (useSuggestedValue) ? getSuggestedMaxGraphValue() : maxValue + diff;
        double minGraphValue = minValue - diff;

        if (useSuggestedValue) {
            maxGraphValue = getSuggestedMaxGraphValue();
        }

        // The lower bound is never allowed below zero.
        if (minGraphValue < 0) {
            minGraphValue = 0;
        }

        counter = Math.abs(maxGraphValue - minGraphValue) / (MAX_NUMBER_OF_LINES - 1);

        // Integer steps are truncated and kept at least 2; in the example (156.6 - 93.9) / 4 =
        // 15.675 becomes 15.
        if (useIntForDisplay()) {
            counter = (int) counter;

            if (counter < 2) {
                counter = 2;
            }

        }

        offset = maxGraphValue;

        List<Double> counterValues = new ArrayList<Double>();

        // Produces the five line values from the top down: 156.6, 141.6, 126.6, 111.6, 96.6 in the
        // example.
        for (int i = 0; i < MAX_NUMBER_OF_LINES; i++) {
            counterValues.add(offset);
            offset -= counter;
        }

        this.maxGraphValue = maxGraphValue;
        // Places the bottom at the lowest line minus 0.5, which is 96.1 in the example, not the
        // bottom computed above.
        this.minGraphValue = maxGraphValue - ((MAX_NUMBER_OF_LINES - 1) * counter) - 0.5;

        return counterValues;
    }

    protected void configureDisplayValues(List<Double> points) {
        for (double value : points) {
            // The cast truncates, so 156.6 is shown as 156.
            displayValues.add(String.format("%d", (int) value));
        }
    }

    public static class SpeedDataOldOld extends OldLineGraphData
    {
        @Inject
        public SpeedDataOldOld()
        {
            type = OldLineGraphHelper.GraphDataType.SPEED;
        }

        @Override
        public double getMaxValue() {
            return isImperial() ? Utils.milesPerHourToSecondsPerMeter(maxRawValue) :
                    Utils.kilometersPerHourToSecondsPerMeter(maxRawValue);
        }

        @Override
        public double getMinValue() {
            return isImperial() ? Utils.milesPerHourToSecondsPerMeter(minRawValue) :
                    Utils.kilometersPerHourToSecondsPerMeter(minRawValue);
        }

        @Override
        public int getFillColor()
        {
            return R.color.speedGraphFillColor;
        }

        /**
         * Stores speed in mph or km/h, keeping only samples strictly between the bounds; with
         * metric, exactly 3.2 or 96.5 km/h is dropped.
         */
        @Override
        public void add(double value)
        {
            double newValue;
            double minSpeed;
            double maxSpeed;

            if(isImperial())
            {
                newValue = Utils.metersPerSecondToMilesPerHour(value);
                minSpeed = 2;
                maxSpeed = 60;
            }
            else
            {
                newValue = Utils.metersPerSecondToKilometersPerHour(value);
                minSpeed = 3.2;
                maxSpeed = 96.5;
            }

            if(newValue > minSpeed && newValue < maxSpeed)
                super.add(newValue);
        }

        @Override
        protected int getDisplayType()
        {
            return (isImperial() ? R.string.milePerHour : R.string.kmPerHour);
        }
    }

    public static class HeartRateDataOldOld extends OldLineGraphData
    {
        @Inject
        public HeartRateDataOldOld()
        {
            type = OldLineGraphHelper.GraphDataType.HEART_RATE;
        }

        @Override
        public int getFillColor()
        {
            return R.color.heartRateGraphFillColor;
        }

        @Override
        protected int getDisplayType()
        {
            return R.string.heartBeatPerMin;
        }

        @Override
        public double getSuggestedMaxGraphValue()
        {
            return 200;
        }

        /**
         * When the premium feature is off, real samples are replaced by 100 random values from 80
         * to 160 before the shared pipeline runs.
         */
        @Override
        public void updateMaxMin()
        {
            if(!premiumManager.isPremiumFeatureEnabled())
                createFakePoints(160, 80);
            super.updateMaxMin();
        }
    }

    public static class PaceDataOldOld extends OldLineGraphData
    {
        @Inject
        public PaceDataOldOld()
        {
            type = OldLineGraphHelper.GraphDataType.PACE;
        }

        @Override
        public double getMaxValue() {
            return isImperial() ? Utils.minPerMileToSecondsPerMeter(maxRawValue) :
                    Utils.minPerKilometerToSecondsPerMeter(maxRawValue);
        }

        @Override
        public double getMinValue() {
            return isImperial() ? Utils.minPerMileToSecondsPerMeter(minRawValue) :
                    Utils.minPerKilometerToSecondsPerMeter(minRawValue);
        }

        @Override
        public int getFillColor()
        {
            return R.color.paceGraphFillColor;
        }

        @Override
        public boolean isInverted()
        {
            // Makes createDisplayValues treat the largest stored number as the top of the graph.
            return true;
        }

        @Override
        public void add(double value)
        {
            double newValue;
            double minSpeed;
            double maxSpeed;

            if(isImperial())
            {
                newValue = Utils.metersPerSecondToMinPerMile(value);
                minSpeed = 2;
                maxSpeed = 45;
            }
            else
            {
                newValue = Utils.metersPerSecondToMinPerKilometer(value);
                minSpeed = 1.25;
                maxSpeed = 30;
            }

            if(newValue > minSpeed && newValue < maxSpeed)
                super.add(newValue);
        }

        @Override
        protected boolean useIntForDisplay()
        {
            return false;
        }

        /**
         * The comparisons are swapped: maxRawValue ends as the smallest value and minRawValue as
         * the largest. With no points they stay 9999 and 0, and the mean is 0.0 / 0, which is NaN.
         */
        @Override
        protected void configureMaxMinValues()
        {
            maxRawValue = 9999;
            minRawValue = 0;
            avgRawValue = 0;
            double currentValue = 0;

            for(double point : points)
            {
                if(point < maxRawValue)
                {
                    maxRawValue = point;
                }
                if(point > minRawValue)
                {
                    minRawValue = point;
                }
                currentValue += point;
            }

            avgRawValue = currentValue / points.size();
        }

        @Override
        protected List<Double> createDisplayValues()
        {
            List<Double> points = super.createDisplayValues();
            List<Double> values = new ArrayList<Double>(points.size());

            // Reverses the descending line values from the base class, so the list runs from the
            // bottom of the range up.
            for(int i = points.size() - 1; i >= 0; i--)
            {
                values.add(points.get(i));
            }

            return values;
        }

        @Override
        protected void configureDisplayValues(List<Double> points)
        {
            int minutes;
            int seconds;

            for(double value : points)
            {
                float secondsFloat;

                minutes = (int) value;
                // The fractional minutes become seconds; 5.75 gives 5 minutes and 45 seconds,
                // shown as 5:45.
                secondsFloat = (((float) value - minutes) * 60);
                seconds = (int) secondsFloat;

                // Casting to float can round a value just under a whole minute up to it; for
                // example 5.9999999 becomes 6.0f, which gives 60 seconds, so this carries into the
                // minutes and shows 6:00.
                if (seconds == 60)
                {
                    seconds = 0;
                    minutes++;
                }

                displayValues.add(String.format("%d:%02d", minutes, seconds));
            }
        }

        @Override
        protected int getDisplayType()
        {
           return (isImperial() ? R.string.workoutPaceMi : R.string.workoutPaceKm);
        }
    }

    public static class PowerDataOldOld extends OldLineGraphData
    {
        @Inject
        public PowerDataOldOld()
        {
            type = OldLineGraphHelper.GraphDataType.POWER;
        }

        @Override
        public int getFillColor()
        {
            return R.color.powerGraphFillColor;
        }

        @Override
        protected int getDisplayType()
        {
            return R.string.watts;
        }

        @Override
        public void updateMaxMin()
        {
            if(!premiumManager.isPremiumFeatureEnabled())
                createFakePoints(370, 130);
            super.updateMaxMin();
        }
    }

    public static class CadenceDataOldOld extends OldLineGraphData
    {
        /**
         * Chooses the unit label only; it stays false, meaning revolutions per minute, unless
         * setIsRun(true) is called.
         */
        boolean isRun = false;

        @Inject
        public CadenceDataOldOld()
        {
            this.type = OldLineGraphHelper.GraphDataType.CADENCE;
        }

        @Override
		public int getFillColor()
        {
            return R.color.cadenceGraphFillColor;
        }

        @Override
        protected int getDisplayType()
        {
            return (isRun ? R.string.stridesPerMinute : R.string.revolutionsPerMinute);
        }

        @Override
        public void updateMaxMin()
        {
            if(!premiumManager.isPremiumFeatureEnabled())
                createFakePoints(90, 50);
            super.updateMaxMin();
        }

        public void setIsRun(boolean isRun) {
            this.isRun = isRun;
        }
    }

    public static class ElevationDataOldOld extends OldLineGraphData
    {
        @Inject
        public ElevationDataOldOld()
        {
            this.type = OldLineGraphHelper.GraphDataType.ELEVATION;
        }

        @Override
        public double getMaxValue() {
            // Stored values are in feet when imperial, so they are passed through the
            // feet-to-meters helper; metric values are returned unchanged.
            return isImperial() ? Utils.ftToMeters(maxRawValue) : super.getMaxValue();
        }

        @Override
        public double getMinValue() {
            return isImperial() ? Utils.ftToMeters(minRawValue) : super.getMinValue();
        }

        @Override
        public int getFillColor()
        {
            return R.color.elevationGraphFillColor;
        }

        @Override
        public void add(double value)
        {
            double newValue;

            if (isImperial())
            {
                // Unlike speed and pace, elevation samples are never filtered, only converted.
                newValue = Utils.metersToFt(value);
            }
            else
            {
               newValue =  value;
            }

            super.add(newValue);
        }

        @Override
        protected int getDisplayType()
        {
           return (isImperial() ? R.string.feet : R.string.meter);
        }
    }
}
