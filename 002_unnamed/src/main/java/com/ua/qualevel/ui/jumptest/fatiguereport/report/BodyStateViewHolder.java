/*
 * Binds the body-state model to three charts: muscle soreness, energy level and sleep quality. On
 * each bind, constructChartData turns the model's self-assessments into one point per day of the
 * model's window for each chart. It then gives each chart its data and an upper-case title. The
 * three chart data objects are created once per holder and get new point lists on every bind.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.views.BodyStateChart;

import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class BodyStateViewHolder extends ReportBaseViewHolder
{
    private BodyStateChart muscleSorenessChart;
    private BodyStateChart energyLevelChart;
    private BodyStateChart sleepQualityChart;

    private BodyStateChartData muscleSorenessData;
    private BodyStateChartData energyLevelData;
    private BodyStateChartData sleepQualityData;

    BodyStateViewHolder(ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.body_state_view, parent, false));

        muscleSorenessChart = (BodyStateChart) itemView.findViewById(R.id.muscle_soreness_chart);
        energyLevelChart = (BodyStateChart) itemView.findViewById(R.id.energy_level_chart);
        sleepQualityChart = (BodyStateChart) itemView.findViewById(R.id.sleep_quality_chart);

        // Each chart keeps its data object for the life of the holder. Only the point lists are
        // replaced, in constructChartData.
        muscleSorenessData = new BodyStateChartData(BodyStateChartData.Type.MUSCLE_SORENESS);
        energyLevelData = new BodyStateChartData(BodyStateChartData.Type.ENERGY_LEVEL);
        sleepQualityData = new BodyStateChartData(BodyStateChartData.Type.SLEEP_QUALITY);
    }

    @Override
    protected void onBind(final Object model)
    {
        final ReportModelManager.BodyState bodyState = (ReportModelManager.BodyState) model;
        if (bodyState != null) {

            // Must run before the setChartData calls below; otherwise the charts would get the
            // previous bind's lists, or empty ones on the first bind.
            constructChartData(bodyState);

            // muscle soreness
            muscleSorenessChart
                    .setChartData(muscleSorenessData)
                    .setChartTitle(itemView
                            .getContext()
                            .getString(R.string.ua_devices_atlas_jumpLog_Details_report_title_muscle_soreness)
                            .toUpperCase());

            // energy level
            energyLevelChart
                    .setChartData(energyLevelData)
                    .setChartTitle(itemView
                            .getContext()
                            .getString(R.string.ua_devices_atlas_jumpLog_Details_report_title_energy_level)
                            .toUpperCase());

            // sleep quality
            sleepQualityChart
                    .setChartData(sleepQualityData)
                    .setChartTitle(itemView
                            .getContext()
                            .getString(R.string.ua_devices_atlas_jumpLog_Details_report_title_sleep_quality)
                            .toUpperCase());

        }
    }

    /**
     * Steps one day at a time from the window start through the window end, and adds one point per
     * day to each of the three lists. Assessments are matched to a day only by day of the month.
     */
    private void constructChartData(final ReportModelManager.BodyState bodyState)
    {
        List<SelfAssessment> selfAssessmentList = bodyState.getDataPoints();

        List<BodyStateChartData.DataItem> muscleSorenessDataItems = new ArrayList<>();
        List<BodyStateChartData.DataItem> energyLevelDataItems = new ArrayList<>();
        List<BodyStateChartData.DataItem> sleepQualityDataItems = new ArrayList<>();

        DateTime fromDate = bodyState.getStartDate();
        // Adding one day makes the end day inclusive under isBefore. A start on day 7 and an end
        // on day 20 give 14 points.
        DateTime toDate = bodyState.getEndDate().plusDays(1);
        Calendar cal = Calendar.getInstance();

        for (DateTime date = fromDate; date.isBefore(toDate); date = date.plusDays(1)) {
            int day = date.getDayOfMonth();

            boolean assessmentAvailable = false;
            // The first assessment in the list with a matching day of the month is used, and any
            // later ones for that day are ignored.
            for (SelfAssessment selfAssessment : selfAssessmentList) {
                cal.setTime(selfAssessment.getStart().asDate());
                int assessmentDay = cal.get(Calendar.DAY_OF_MONTH);

                if (assessmentDay == day) {
                    muscleSorenessDataItems.add(new BodyStateChartData.DataItem(day, selfAssessment.getMuscleSoreness()));
                    energyLevelDataItems.add(new BodyStateChartData.DataItem(day, selfAssessment.getEnergyLevel()));
                    sleepQualityDataItems.add(new BodyStateChartData.DataItem(day, selfAssessment.getSleepQuality()));
                    assessmentAvailable = true;
                    break;
                }
            }

            // Days without an assessment still get a point, with value 0, so every chart has one
            // point per day of the window.
            if (!assessmentAvailable) {
                muscleSorenessDataItems.add(new BodyStateChartData.DataItem(day, 0));
                energyLevelDataItems.add(new BodyStateChartData.DataItem(day, 0));
                sleepQualityDataItems.add(new BodyStateChartData.DataItem(day, 0));
            }
        }

        // Replaces the lists rather than appending to them, so points from a previous bind do not
        // pile up.
        muscleSorenessData.setChartDataList(muscleSorenessDataItems);
        energyLevelData.setChartDataList(energyLevelDataItems);
        sleepQualityData.setChartDataList(sleepQualityDataItems);
    }
}
