/*
 * Builds a live run-cadence summary while connected: each incoming cadence data point updates one
 * reused summary point with max, min and average, then pushes it to the recorder calculator as the
 * cadence summary type. The connection flag, the average accumulator and the summary point persist
 * across calls.
 */
package com.ua.zenvenix.recorder.datasource.derived;

import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataPoint;
import com.ua.zenvenix.datapoint.DataPointImpl;
import com.ua.zenvenix.datapoint.DataTypeRef;
import com.ua.zenvenix.datasourceidentifier.DataSourceIdentifier;
import com.ua.zenvenix.recorder.RecorderCalculator;
import com.ua.zenvenix.recorder.datasource.Average;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RunCadenceSummaryDerivedDataSource extends DerivedDataSource {

    /**
     * Only run cadence points are summarized; any other trigger type passed to deriveDataPoint is
     * ignored.
     */
    private List<DataTypeRef> dataTypeRefTriggers = new ArrayList<DataTypeRef>(Arrays.asList(BaseDataTypes.TYPE_RUN_CADENCE.getRef()));

    private Average<Double> average = new Average<Double>();

    /**
     * Starts false and is true while the data source is connected; no data point is summarized
     * otherwise.
     */
    private boolean recordData = Boolean.FALSE;

    /**
     * Null until the first cadence point after connecting; after that the same instance is updated
     * and sent again on every later point.
     */
    private DataPointImpl summaryDataPoint;

    protected RunCadenceSummaryDerivedDataSource(DataSourceIdentifier dataSourceIdentifier, List<DataTypeRef> supportedPassthroughTypes) {
        super(dataSourceIdentifier, supportedPassthroughTypes);
    }

    @Override
    public void deriveDataPoint(RecorderCalculator recorderCalculator, DataSourceIdentifier triggerDataSourceIdentifier, DataTypeRef triggerDataTypeRef, DataPoint triggerDataPoint) {
        if (dataTypeRefTriggers.contains(triggerDataTypeRef) && recordData) {
            if (summaryDataPoint == null) {
                summaryDataPoint =  new DataPointImpl();
                // The start time is fixed at the first point, while the datetime set below
                // advances with each point, so the summary spans the first to the latest sample.
                summaryDataPoint.setStartDatetime(triggerDataPoint.getDatetime());
            }

            summaryDataPoint.setDatetime(triggerDataPoint.getDatetime());
            final DataField max = BaseDataTypes.FIELD_RUN_CADENCE_MAX;
            final DataField min = BaseDataTypes.FIELD_RUN_CADENCE_MIN;
            final DataField avg = BaseDataTypes.FIELD_RUN_CADENCE_AVG;

            Double triggerValue = triggerDataPoint.getValueDouble(BaseDataTypes.FIELD_RUN_CADENCE);
            Double summaryMax = summaryDataPoint.getValueDouble(max);
            Double summaryMin = summaryDataPoint.getValueDouble(min);
            // A missing max or min means this is the first sample. For cadences 160, 170, 150 the
            // max goes 160, 170, 170 and the min 160, 160, 150.
            if (summaryMax == null || triggerValue > summaryMax) {
                summaryDataPoint.setValue(max, triggerValue);
            }
            if (summaryMin == null || triggerValue < summaryMin) {
                summaryDataPoint.setValue(min, triggerValue);
            }

            average.addValue(triggerValue);
            // The average field is overwritten with the accumulator's current result after every
            // sample, not only at disconnect.
            summaryDataPoint.setValue(avg, Double.valueOf(average.getAverage()));
            recorderCalculator.updateDataPoint(dataSourceIdentifier, summaryDataPoint, BaseDataTypes.TYPE_RUN_CADENCE_SUMMARY.getRef());
        }
    }

    @Override
    public List<DataTypeRef> getDataTypeRefTriggers() {
        return dataTypeRefTriggers;
    }

    @Override
    public void connectDataSource() {
        recordData = Boolean.TRUE;
    }

    @Override
    public void disconnectDataSource() {
        // The average and the summary point are both cleared, so a reconnect starts a new summary.
        recordData = Boolean.FALSE;
        average.reset();
        summaryDataPoint = null;
    }
}
