package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The models of the fatigue report's modules.
 */
public class ReportModelManager
{
    /**
     * The latest jump tests when they share one performance.
     */
    public static class JumpTrend
    {
        private int jumpPerformance;
        private List<JumpTest> dataPoints;

        public int getJumpPerformance()
        {
            return jumpPerformance;
        }

        public void setJumpPerformance(final int jumpPerformance)
        {
            this.jumpPerformance = jumpPerformance;
        }

        public List<JumpTest> getDataPoints()
        {
            return dataPoints;
        }

        public void setDataPoints(final List<JumpTest> dataPoints)
        {
            this.dataPoints = dataPoints;
        }
    }

    /**
     * The jump tests of the report window, which ends at the date.
     */
    public static class JumpResult
    {
        private Date date;
        private List<JumpTest> data;

        public Date getDate()
        {
            return date;
        }

        public JumpResult setDate(final Date date)
        {
            this.date = date;
            return this;
        }

        public List<JumpTest> getData()
        {
            return data;
        }

        public JumpResult setJumpTests(final List<JumpTest> data)
        {
            this.data = data;
            return this;
        }
    }

    /**
     * How many of the window's jump tests were above, at or below the baseline.
     */
    public static class FatigueZone
    {
        private Date date;
        private Float timeInAbove;
        private Float timeInNormal;
        private Float timeInBelow;

        public Date getDate()
        {
            return date;
        }

        public FatigueZone setDate(final Date date)
        {
            this.date = date;
            return this;
        }

        public Float getTimeInAbove()
        {
            return timeInAbove;
        }

        public FatigueZone setTimeInAbove(final Float timeInAbove)
        {
            this.timeInAbove = timeInAbove;
            return this;
        }

        public Float getTimeInNormal()
        {
            return timeInNormal;
        }

        public FatigueZone setTimeInNormal(final Float timeInNormal)
        {
            this.timeInNormal = timeInNormal;
            return this;
        }

        public Float getTimeInBelow()
        {
            return timeInBelow;
        }

        public FatigueZone setTimeInBelow(final Float timeInBelow)
        {
            this.timeInBelow = timeInBelow;
            return this;
        }
    }

    /**
     * The self-assessments given from the start date to the end date.
     */
    public static class BodyState
    {
        private List<SelfAssessment> dataPoints;
        private DateTime startDate;
        private DateTime endDate;

        public List<SelfAssessment> getDataPoints()
        {
            return dataPoints;
        }

        public void setDataPoints(final List<SelfAssessment> dataPoints)
        {
            this.dataPoints = dataPoints;
        }

        public DateTime getStartDate()
        {
            return startDate;
        }

        public void setStartDate(final DateTime startDate)
        {
            this.startDate = startDate;
        }

        public DateTime getEndDate()
        {
            return endDate;
        }

        public void setEndDate(final DateTime endDate)
        {
            this.endDate = endDate;
        }
    }
}
