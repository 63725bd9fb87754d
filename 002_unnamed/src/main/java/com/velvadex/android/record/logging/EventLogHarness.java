/*
 * Records workout events into two CSV files per workout in the app cache directory: a source log
 * of raw event text, and a data table with at most one row per second of selected producer values.
 * Events enter through appendToDataTable and appendToSourceLog, which only act while recordTimer
 * reports an unpaused recording and a pending workout id exists. writeToTable parses each event
 * into its matching DataTableColumn, and updateRow then flushes a row when the second has
 * advanced. Writers and the workout id are opened lazily on first write and are cleared by
 * handleClose, so close must run before a new workout's events can go to new files. The enabled
 * flag and the last workout id are kept in shared preferences.
 */
package com.velvadex.android.record.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.studio.Key;
import com.velvadex.core.common.LogHarness;
import com.velvadex.core.util.LogWriter;

import io.uacf.studio.datapoint.base.StudioDataPoint;
import io.uacf.studio.datapoint.base.StudioDataValue;
import io.uacf.studio.events.AggregateEvent;
import io.uacf.studio.events.ConfigEvent;
import io.uacf.studio.events.ControlEvent;
import io.uacf.studio.events.DataEvent;
import io.uacf.studio.events.EventInterface;
import io.uacf.studio.events.FilterEvent;
import io.uacf.studio.events.IntervalEvent;
import io.uacf.studio.events.ProduceEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

@ForApplication
public class EventLogHarness implements LogHarness<EventInterface>
{
    private static final String TAG = "EventLogHarness";

    private static final String SHARED_PREF_NAME = "eventLogHarness_prefs";
    private static final String IS_ENABLED_KEY = "isEnabled";
    private static final String SOURCE_LOG_FILE_NAME = "_source_log.csv";
    private static final String DATA_TABLE_FILE_NAME = "_data_table.csv";
    private static final String LAST_WORKOUT_ID = "last_workout_id";

    /** Background thread that writes queued events. */
    private EventLogHarnessThread workQueue;

    /**
     * The order here fixes the column order of both the CSV header and every row. A column only
     * receives values when its dataColumnIdentifier equals a key built by the parse methods:
     * source.dataPoint.value for data events, with the lowercased function appended for an
     * AggregateEvent; source.control.initiator for control events; and filterName.filter for
     * filter events.
     */
    private DataTableColumn[] columns = {
            new ResettingDataTableColumn("AltimeterProducer", "barometric-altitude.altitude-change"),
            new ResettingDataTableColumn("AltimeterProducer", "barometric-altitude.barometric-pressure"),
            new ResettingDataTableColumn("PedometerProducer", Key.STRIDE_CADENCE),
            new ResettingDataTableColumn("AtlasProducer", Key.STRIDE_CADENCE),
            new AggregatorDataColumn("DistanceAggregator", Key.DISTANCE, "sum"),
            new AggregatorDataColumn("DistanceAggregator", Key.DISTANCE, "last"),
            new IncrementalDataColumn("PedometerProducer", Key.DISTANCE),
            new IncrementalDataColumn("AtlasProducer", Key.DISTANCE),
            new ResettingDataTableColumn("BarometricElevationProcessor", Key.ELEVATION),
            new ResettingDataTableColumn("GpsLocationProducer", Key.ELEVATION),
            new ResettingDataTableColumn("LocationMaximumLinearSpeedFilter", "filter"),
            new ResettingDataTableColumn("LocationMaximumLinearDistanceFilter", "filter"),
            new AggregatorDataColumn("HeartRateAggregator", Key.HEART_RATE, "last"),
            new AggregatorDataColumn("HeartRateAggregator", Key.HEART_RATE, "avg"),
            new ResettingDataTableColumn("GpsLocationProducer", Key.HORIZONTAL_ACCURACY),
            new ResettingDataTableColumn("GpsLocationProducer", Key.LATITUDE),
            new ResettingDataTableColumn("AtlasProducer", Key.STRIDE_LENGTH),
            new ResettingDataTableColumn("GpsLocationProducer", Key.LONGITUDE),
            new ResettingDataTableColumn("AtlasProducer", Key.SPEED),
            new AggregatorDataColumn("SpeedForTimeSeriesAggregator", Key.SPEED, "avg"),
            new ResettingDataTableColumn("PedometerProducer", Key.SPEED),
            new AggregatorDataColumn("SpeedForTimeSeriesAggregator", Key.SPEED, "last"),
            new AggregatorDataColumn("SpeedForUserInterfaceAggregator", Key.SPEED, "last"),
            new ResettingDataTableColumn("PedometerProducer", Key.STEPS),
            new ResettingDataTableColumn("GpsLocationProducer", "elevation.vertical_accuracy"),
            new ResettingDataTableColumn("AtlasProducer", Key.GROUND_CONTACT_TIME),
            new ResettingDataTableColumn("AtlasProducer", Key.FOOT_STRIKE_ANGLE),
            new ResettingDataTableColumn("AtlasProducer", "motion-activity.activity-type"),
            new ResettingDataTableColumn("AtlasProducer", "motion-activity.activity-type-key"),
            new IncrementalDataColumn("LocationKalmanFilter", Key.DISTANCE),
            new IncrementalDataColumn("LocationKalmanMaximumSpeedFilter", Key.DISTANCE),
            new ResettingDataTableColumn("GpsLocationProducer", "interval.end"),
            new ResettingDataTableColumn("LocationKalmanMaximumSpeedFilter", Key.HORIZONTAL_ACCURACY),
            new ResettingDataTableColumn("LocationKalmanMaximumSpeedFilter", Key.LATITUDE),
            new ResettingDataTableColumn("LocationKalmanMaximumSpeedFilter", Key.LONGITUDE),
            new ResettingDataTableColumn("LocationKalmanFilter", Key.SPEED),
            new ResettingDataTableColumn("LocationKalmanMaximumSpeedFilter", Key.SPEED),
            new ResettingDataTableColumn("LocationWarmUpFilter", "filter"),
            new ResettingDataTableColumn("LocationNanValueFilter", "filter"),
            new ResettingDataTableColumn("LocationNegativeTimeFilter", "filter"),
            new ResettingDataTableColumn("LocationMinimumHorizontalAccuracyFilterV2", "filter"),
            new ResettingDataTableColumn("LocationKalmanWarmUpFilter", "filter"),
            new ResettingDataTableColumn("LocationKalmanMaximumSpeedFilter", "filter"),
            new ResettingDataTableColumn("EnergyFromSpeedProcessor", "energy_expended.energy_expended"),
            new ResettingDataTableColumn("GaitCoachingMedianProcessor", Key.MEDIAN_CADENCE),
            new ResettingDataTableColumn("GaitCoachingMedianProcessor", Key.MEDIAN_SPEED),
            new ResettingDataTableColumn("GaitCoachingCadenceTargetRangeProcessor", Key.CADENCE_SUMMARY),
            new ResettingDataTableColumn("GaitCoachingCadenceTargetRangeProcessor", Key.MIN_CADENCE),
            new ResettingDataTableColumn("GaitCoachingCadenceTargetRangeProcessor", Key.MAX_CADENCE),
            new ResettingDataTableColumn("GaitCoachingCadenceTargetRangeProcessor", Key.TARGET_CADENCE),
            new ResettingDataTableColumn("GaitCoachingCadenceStateProcessor", Key.CURRENT_STATE),
            new ResettingDataTableColumn("GaitCoachingCadenceStateProcessor", Key.TOTAL_TIME_FOR_STATE),
            new ResettingDataTableColumn("GaitCoachingCadenceMessageProcessor", Key.GAIT_COACHING_MESSAGE_ID),
            new ResettingDataTableColumn("ControlProducer", "pause.user"),
            new ResettingDataTableColumn("ControlProducer", "pause.system"),
            new ResettingDataTableColumn("ControlProducer", "resume.user"),
            new ResettingDataTableColumn("ControlProducer", "resume.system")
    };

    /**
     * Built by a field initializer, which runs after columns is assigned because initializers run
     * in textual order; moving this above columns would make it iterate a null array.
     */
    @VisibleForTesting
    Map<String, DataTableColumn> columnMap = generateColumnMap();

    @VisibleForTesting
    String currentWorkoutId;

    /**
     * Whole seconds of the last written row. It is null until the first row, so the first
     * updateRow after construction always writes.
     */
    private Long lastTimeStamp;

    /**
     * Opened lazily by source() and table() for the current workout id, and closed and set to null
     * by handleClose.
     */
    private LogWriter source;
    private LogWriter table;

    private SharedPreferences sharedPreferences;

    /**
     * Set by the Dagger members injector after the no-arg constructor returns, so none of these
     * injected fields can be used by field initializers.
     */
    @Inject
    @ForApplication
    BaseApplication context;
    @Inject
    MmfSystemTime mmfSystemTime;
    @Inject
    RecordTimer recordTimer;

    @Inject
    public EventLogHarness()
    {
    }

    /**
     * Feeds the event into the data table columns and may write a row. It returns this so that
     * calls can be chained.
     */
    @Override
    public EventLogHarness appendToDataTable(final EventInterface event)
    {
        // Short-circuit order means currentWorkoutId() only runs, and so only captures and stores
        // the workout id, while a recording is active and not paused.
        if (!recordTimer.isRecordingWorkout() || recordTimer.isPaused() ||
                currentWorkoutId() == null)
        {
            // don't log if we haven't started recording or are paused
            return this;
        }

        writeToTable(event);

        return this;
    }

    /**
     * Writes only the event types accepted by writeToSource, under the same gating as
     * appendToDataTable.
     */
    @Override
    public EventLogHarness appendToSourceLog(final EventInterface event)
    {
        if (!recordTimer.isRecordingWorkout() || recordTimer.isPaused() ||
                currentWorkoutId() == null)
        {
            // don't log if we haven't started recording or are paused
            return this;
        }

        writeToSource(event);

        return this;
    }

    @Override
    public synchronized void close()
    {
        // With a worker thread, closing only sets its flag; the worker runs handleClose itself
        // once its inbound queue is empty, so events already queued still reach the files.
        if (workQueue != null)
        {
            workQueue.close();
            workQueue = null;
        }
        else
        {
            // Events are written on the calling thread, so close the writers here.
            handleClose();
        }
    }

    /** Close the log Harness but wait until all the events are written before the call
     * result is returned. */
    @VisibleForTesting
    synchronized void closeAwait() throws InterruptedException
    {
        // When no worker exists, this returns without calling handleClose, so any open writers
        // stay open.
        if (workQueue != null)
        {
            workQueue.close();
            // join returns once run has finished, which on a normal close is after handleClose.
            workQueue.join();
            workQueue = null;
        }
    }

    public EventLogHarness disable()
    {
        sharedPrefs().edit().putBoolean(IS_ENABLED_KEY, false).apply();
        return this;
    }

    public EventLogHarness enable()
    {
        sharedPrefs().edit().putBoolean(IS_ENABLED_KEY, true).apply();
        return this;
    }

    /** Returns the last workout id set. It is stored when logging picks up the id of the
     * workout being recorded, or when the logs are renamed to a new id. */
    public String getLastWorkoutId()
    {
        return sharedPrefs().getString(LAST_WORKOUT_ID, null);
    }

    public boolean isEnabled()
    {
        // Returns false when the key has never been written, so logging reads as disabled until
        // enable is called.
        return sharedPrefs().getBoolean(IS_ENABLED_KEY, false);
    }

    @Nullable
    public File lastWorkoutDataTableLog()
    {
        // Returns a File for the stored id whether or not that file exists on disk; the result is
        // null only when no id has been stored.
        String id = getLastWorkoutId();
        if (id != null)
        {
            return workoutDataTableLog(id);
        }
        return null;
    }

    @Nullable
    public File lastWorkoutSourceLog()
    {
        String id = getLastWorkoutId();
        if (id != null)
        {
            return workoutSourceLog(id);
        }
        return null;
    }

    /** Moves the workout logs stored under one workout id to another */
    public void renameLogFilesWithWorkoutId(String fromId, String toId)
    {
        // Both ids must be non-null. Each file is moved only if it exists as a regular file, and
        // the stored last id follows only when it named fromId, so lastWorkoutSourceLog and
        // lastWorkoutDataTableLog keep pointing at the moved files.
        if (fromId != null && toId != null)
        {
            File sourceFile = workoutSourceLog(fromId);
            if (sourceFile != null && sourceFile.isFile())
            {
                sourceFile.renameTo(workoutSourceLog(toId));
            }
            File tableFile = workoutDataTableLog(fromId);
            if (tableFile != null && tableFile.isFile())
            {
                tableFile.renameTo(workoutDataTableLog(toId));
            }
            if (fromId.equals(getLastWorkoutId()))
            {
                setLastWorkoutId(toId);
            }
        }
    }

    public String sourceFilePath()
    {
        // Null until source() has opened a writer since the last handleClose.
        if (source != null && source.getFile() != null)
        {
            return source.getFile().getAbsolutePath();
        }
        return null;
    }

    public String tableFilePath()
    {
        if (table != null && table.getFile() != null)
        {
            return table.getFile().getAbsolutePath();
        }
        return null;
    }

    public File workoutDataTableLog(@NonNull String workoutId)
    {
        // For example, workout id abc gives abc_data_table.csv inside the cache directory. The id
        // is used as given, so it must be valid in a file name.
        return new File(context.getCacheDir(), workoutId + DATA_TABLE_FILE_NAME);
    }

    public File workoutSourceLog(@NonNull String workoutId)
    {
        return new File(context.getCacheDir(), workoutId + SOURCE_LOG_FILE_NAME);
    }

    /**
     * Worker that drains events using two lists. Producers add to inboundQueue under the thread's
     * monitor, and run swaps the lists so it can write outboundQueue without holding the lock.
     */
    private class EventLogHarnessThread extends Thread
    {
        private volatile boolean closed = false;
        private List<EventInterface> inboundQueue;
        private List<EventInterface> outboundQueue;

        private EventLogHarnessThread()
        {
            super("EventLogHarnessThread");
            inboundQueue = new ArrayList<>(32);
            outboundQueue = new ArrayList<>(32);
        }

        public synchronized void add(EventInterface event)
        {
            inboundQueue.add(event);
            // Wakes run if it is waiting on an empty queue.
            this.notifyAll();
        }

        public synchronized void close()
        {
            // The flag is set under the same monitor that run holds while it checks the flag and
            // waits, so a close cannot slip in between that check and the wait.
            closed = true;
            this.notifyAll();
        }

        @Override
        public void run()
        {
            try
            {
                while (true)
                {
                    // Atomic swap of the queue references
                    synchronized (this)
                    {
                        // Close is honoured only when nothing is queued, so every event added
                        // before close is written first.
                        if (inboundQueue.isEmpty())
                        {
                            // interrupted() clears the thread's interrupt flag as it reads it.
                            if (closed || interrupted())
                            {
                                handleClose();
                                return;
                            }
                            // After wait returns, the lists are swapped even if inbound is still
                            // empty, as after a close or a spurious wakeup. The loop over an empty
                            // outbound list then does nothing, and the next pass rechecks closed.
                            this.wait();
                        }

                        List<EventInterface> temp = inboundQueue;
                        inboundQueue = outboundQueue;
                        outboundQueue = temp;
                    }

                    // Runs outside the monitor, so add does not block while files are being
                    // written.
                    for (EventInterface event : outboundQueue)
                    {
                        try
                        {
                            // A failing event is logged and skipped, and the rest of the batch is
                            // still written.
                            handleLogEvent(event);
                        }
                        catch (Exception e)
                        {
                            // catch exceptions here to make sure that nothing really bad happens
                            Log.e(TAG, "failed while handling event.", e);
                        }
                    }
                    // Cleared so that it becomes the empty inbound list at the next swap.
                    outboundQueue.clear();
                }
            }
            // catch all the usual exceptions
            catch (Exception e)
            {
                // An InterruptedException thrown by wait also ends up here, ending the thread
                // after this log entry.
                Log.e(TAG, "failed processing the queue.", e);
            }
        }
    }

    private Map<String, DataTableColumn> generateColumnMap()
    {
        Map<String, DataTableColumn> map = new HashMap<>();
        for (DataTableColumn column : columns)
        {
            // A duplicate identifier would replace the earlier column in the map.
            map.put(column.dataColumnIdentifier(), column);
        }
        return map;
    }

    private String currentWorkoutId()
    {
        // The id is cached until handleClose clears it. While PendingWorkoutManager has no record
        // id, this stays null and every append is skipped; once an id is found, it is also saved
        // as the last workout id.
        if (currentWorkoutId == null)
        {
            currentWorkoutId = PendingWorkoutManager.getRecordLocalId();
            if (currentWorkoutId != null)
            {
                setLastWorkoutId(currentWorkoutId);
            }
        }
        return currentWorkoutId;
    }

    private void handleClose()
    {
        if (source != null)
        {
            source.close();
            source = null;
        }
        if (table != null)
        {
            table.close();
            table = null;
        }
        // Cleared so that the next recording re-reads the id and opens files under its own name.
        currentWorkoutId = null;
    }

    private void handleLogEvent(final EventInterface event)
    {
        // Every event passes through the table first, then the source log.
        writeToTable(event);
        writeToSource(event);
    }

    private void parseControlEvent(final ControlEvent event)
    {
        String producer = event.lastSource();
        // For example, lastSource ControlProducer with a control named PAUSE and an initiator
        // named USER gives the key ControlProducer.pause.user, and the word pause is stored in
        // that column.
        String control = event.getControl().name().toLowerCase(Locale.getDefault());
        String initiator = event.getInitiator().name().toLowerCase(Locale.getDefault());

        DataTableColumn column = columnMap.get(producer + "." + control + "." + initiator);
        if (column != null)
        {
            column.updateValue(control);
        }
    }

    private void parseDataEvent(DataEvent event)
    {
        String src = event.lastSource();
        Map<String, StudioDataPoint> data = event.getData();
        for (String avName : data.keySet())
        {
            StudioDataPoint av = data.get(avName);
            if (av == null)
            {
                MmfLogger.warn(EventLogHarness.class, "Unable to find data point for: " + avName);
                // return ends the whole event, so data points that come after a missing one in
                // iteration order are not recorded.
                return;
            }
            for (String vName : av.getValues().keySet())
            {
                StudioDataValue value = av.getValue(vName);
                // For example, source GpsLocationProducer, data point elevation and value
                // vertical_accuracy form the key GpsLocationProducer.elevation.vertical_accuracy.
                String key = src + "." + avName + "." + vName;
                if (event instanceof AggregateEvent)
                {
                    // Note: Don't have enough columns to cover all of these currently
                    key += "." + ((AggregateEvent)event).getFunction().name().toLowerCase(Locale.getDefault());
                }
                // An unknown key or a null value is skipped without any log entry.
                DataTableColumn column = columnMap.get(key);
                if (column != null && value != null)
                {
                    column.updateValue(value.getValueAsString());
                }
            }

        }
    }

    private void parseFilterEvent(FilterEvent event)
    {
        String filter = event.lastSource();
        DataTableColumn column = columnMap.get(filter + ".filter");
        if (column != null)
        {
            // flag that this filter fired
            column.updateValue("1");
        }
    }

    private void setLastWorkoutId(String wId)
    {
        sharedPrefs().edit().putString(LAST_WORKOUT_ID, wId).apply();
    }

    private SharedPreferences sharedPrefs()
    {
        // Fetched lazily because context is only injected after construction.
        if (sharedPreferences == null)
        {
            sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private LogWriter source()
    {
        if (source == null)
        {
            // The append methods only reach this point after currentWorkoutId() has returned a
            // non-null id.
            source = new LogWriter(workoutSourceLog(currentWorkoutId()));
        }
        return source;
    }

    private LogWriter table()
    {
        if (table == null)
        {
            File f = workoutDataTableLog(currentWorkoutId());
            table = new LogWriter(f);
            // The header is written only when the file length is 0 at this point; this is checked
            // after the writer is created, and File.length also returns 0 for a missing file.
            if (f.length() == 0)
            {
                StringBuilder sb = new StringBuilder();
                sb.append("timestamp");
                for (DataTableColumn tc : columns)
                {
                    sb.append(",");
                    sb.append(tc.dataColumnIdentifier());
                }
                // table() now returns the field that was just set, so this call does not recurse
                // further.
                table().write(sb.toString());
            }
        }
        return table;
    }

    private void updateRow()
    {
        // Time in whole seconds; a row is written only when it has moved past lastTimeStamp. For
        // example, with events at 10.2 s, 10.7 s and 11.1 s, the first writes row 10, the second
        // only updates columns, and the third writes row 11 holding the values of the second and
        // third events.
        long time = mmfSystemTime.currentTimeMillis() / 1000;
        if (lastTimeStamp == null || lastTimeStamp < time)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(time);
            for (DataTableColumn col : columns)
            {
                DataTableColumn c = columnMap.get(col.dataColumnIdentifier());
                String value = c.lastValue;
                sb.append(",");
                // A column with no value yields an empty cell, keeping the comma count equal to
                // the header's.
                sb.append(value == null ? "" : value);
                // Resetting after the value has been copied makes each row show only what arrived
                // since the previous row; columns that are not Resettable repeat their last value.
                if (col instanceof DataTableColumn.Resettable)
                {
                    ((DataTableColumn.Resettable)c).reset();
                }
            }
            table().write(sb.toString());
            lastTimeStamp = time;
        }
    }

    private void writeToSource(final EventInterface event)
    {
        // Data and filter events only feed the table. Events of these four types are written as
        // their toString text, one write per event.
        if (    event instanceof ConfigEvent ||
                event instanceof ProduceEvent ||
                event instanceof ControlEvent ||
                event instanceof IntervalEvent)
        {
            source().write(event.toString());
        }
    }

    private void writeToTable(final EventInterface event)
    {
        // Only the first matching type is parsed. updateRow runs for every event, so any event,
        // even one that changes no column, can trigger a row.
        if (event instanceof ControlEvent)
        {
            parseControlEvent((ControlEvent) event);
        }
        else if (event instanceof FilterEvent)
        {
            parseFilterEvent((FilterEvent) event);
        }
        else if (event instanceof DataEvent)
        {
            parseDataEvent((DataEvent) event);
        }
        updateRow();
    }
}
