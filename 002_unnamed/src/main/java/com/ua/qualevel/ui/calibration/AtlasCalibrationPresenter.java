/*
 * Connects the calibration view to the calibration manager for a single shoe. fetchWorkouts starts
 * a fetch only while connected. A result reaches the view through the workout callback, which
 * posts it on a handler so the loading state lasts at least one second. Choosing a workout builds
 * a slider payload. Setting a percent converts it to a factor, sends that factor to the device and
 * keeps it so a retry can resend it. updateConnectionState must report state 2 before any fetch
 * can start. After cleanup the view is null, and the callbacks check for that before touching it.
 */
package com.ua.qualevel.ui.calibration;

import android.os.Handler;

import androidx.annotation.VisibleForTesting;

import com.ua.qualevel.control.calibration.AtlasCalibrationCallback;
import com.ua.qualevel.control.calibration.AtlasCalibrationManager;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.dalnelia.DeviceLog;

import java.util.List;

public class AtlasCalibrationPresenter implements AtlasCalibrationContract.Presenter
{
    private static final String TAG = "AtlasCalibrationPresenter";

    private AtlasCalibrationManager calibrationManager;
    private AtlasCalibrationContract.View view;
    private AtlasShoeData atlasShoeData;
    /**
     * Holds the callback for the current fetch; fetchWorkouts replaces it and cancelFetchWorkouts
     * sets it to null.
     */
    private MyAtlasWorkoutCallback workoutCallback;
    private MyAtlasCalibrationCallback calibrationCallback;

    /**
     * True from the start of a fetch until the posted result runs or the fetch is cancelled;
     * updateConnectionState reads it to decide whether a disconnect interrupts anything.
     */
    private boolean fetchingWorkouts;
    /**
     * Starts false, so fetchWorkouts shows the disconnected state until a state of 2 has been
     * reported.
     */
    private boolean isConnected;
    /**
     * The last factor sent, which onCalibrationRetry sends again; it is 0.0 if no percent has been
     * set yet.
     */
    private double calibrationFactor;

    /**
     * Shared by every workout callback and created lazily, so one cancelLoad clears all of its
     * pending posts.
     */
    private Handler handler;


    public AtlasCalibrationPresenter(final AtlasCalibrationContract.View view, final AtlasShoeData atlasShoeData)
    {
        this.view = view;
        this.atlasShoeData = atlasShoeData;

        this.calibrationManager = AtlasUiManager.getAtlasShoeHomeLoader().getAtlasCalibrationManager();
        this.calibrationCallback = new MyAtlasCalibrationCallback();
    }


    @Override
    public void cancelFetchWorkouts()
    {
        this.fetchingWorkouts = false;

        this.calibrationManager.cancelWorkoutFetch(this.atlasShoeData);

        // cancelLoad sets the abort flag so a late result is ignored, and it also removes any
        // result already posted.
        if (this.workoutCallback != null)
        {
            this.workoutCallback.cancelLoad();

            this.workoutCallback = null;
        }
    }


    @Override
    public void cleanup()
    {
        // The fetch is cancelled before the view is detached, so no queued result runs once the
        // view is gone.
        cancelFetchWorkouts();

        this.view = null;
    }


    @Override
    public void fetchWorkouts()
    {
        if (this.view != null)
        {
            if (this.isConnected)
            {
                this.view.showLoading();

                this.fetchingWorkouts = true;

                // Each fetch gets a new callback whose creation time starts the one-second minimum
                // loading period.
                this.workoutCallback = new MyAtlasWorkoutCallback();
                this.calibrationManager.fetchWorkoutsForShoe(this.atlasShoeData, this.workoutCallback);
            }
            else
            {
                this.view.showDisconnected();
                AtlasAnalyticsUtil.trackAnalytics("atlasGeneric", "atlas_calibration_no_shoes", "screen_name","shoe_calibration");

            }
        }
    }


    @Override
    public void onCalibrationRetry()
    {
        // Resends the stored factor without calling showSaving again.
        this.calibrationManager.setCalibrationFactor(this.calibrationFactor, this.atlasShoeData.getDevice(), this.calibrationCallback);
    }


    @Override
    public void onCalibrationSet(double calibrationPercent)
    {
        // The converted factor is kept so onCalibrationRetry can resend the same value.
        this.calibrationFactor = AtlasCalibrationUtil.convertToFactor(calibrationPercent);

        this.calibrationManager.setCalibrationFactor(this.calibrationFactor, this.atlasShoeData.getDevice(), this.calibrationCallback);

        this.view.showSaving();
    }


    @Override
    public void onWorkoutSet(final AtlasShoeWorkout atlasShoeWorkout)
    {
        // The slider spans 75 to 125 with 100 as its midpoint and steps of 0.25, and it starts at
        // the workout's stored factor converted to a percent.
        final AtlasCalibrationPayload payload = new AtlasCalibrationPayload.Builder()
                .minFactor(75)
                .midFactor(100)
                .maxFactor(125)
                .factorIncrement(0.25)
                .calibrationPercent(AtlasCalibrationUtil.convertToPercent(atlasShoeWorkout.getCalibrationFactor()))
                .isMetric(false)
                .workoutDistance(atlasShoeWorkout.getTotalDistance())
                .build();

        if (this.view != null)
        {
            this.view.showCalibrationTool(payload, atlasShoeWorkout);
        }
    }


    /**
     * getHandler creates a handler only when none is set, so a test must inject its handler before
     * the first result arrives.
     */
    @VisibleForTesting
    void setHandler(final Handler handler)
    {
        this.handler = handler;
    }


    @Override
    public void updateConnectionState(final int state)
    {
        // 2 is the connected state.
        this.isConnected = state == 2;

        // A disconnect interrupts only a fetch in progress; otherwise only the flag changes and
        // the next fetchWorkouts shows the disconnected state.
        if (!this.isConnected && this.fetchingWorkouts)
        {
            cancelFetchWorkouts();

            if (this.view != null)
            {
                this.view.showDisconnected();
            }
        }
    }


    /**
     * One instance serves both setting and retrying, and it checks the view because a result can
     * arrive after cleanup.
     */
    private class MyAtlasCalibrationCallback implements AtlasCalibrationCallback
    {
        @Override
        public void onCalibrationFailure(final Exception e)
        {
            DeviceLog.error(TAG + "- Failed to set calibration factor: " + e.getMessage());

            if (AtlasCalibrationPresenter.this.view != null)
            {
                AtlasCalibrationPresenter.this.view.showCalibrationError();
            }
        }


        @Override
        public void onCalibrationSuccess()
        {
            if (AtlasCalibrationPresenter.this.view != null)
            {
                AtlasCalibrationPresenter.this.view.showCalibrationSaved();
            }
        }
    }


    private class MyAtlasWorkoutCallback implements AtlasShoeWorkoutCallback
    {
        private static final int LOADING_DELAY = 1000; // 1 second in milli-seconds.

        private boolean abort;
        private long timestamp;


        public MyAtlasWorkoutCallback()
        {
            this.timestamp = System.currentTimeMillis();
        }


        /**
         * Without an injected handler, new Handler() binds to the looper of the thread that
         * delivers the first result.
         */
        private Handler getHandler()
        {
            if (AtlasCalibrationPresenter.this.handler == null)
            {
                AtlasCalibrationPresenter.this.handler = new Handler();
            }

            return AtlasCalibrationPresenter.this.handler;
        }


        /**
         * If the result arrives 300 ms after the fetch started, 1000 - 300 gives a 700 ms delay;
         * at 1500 ms the value is negative, so the delay is 0 and the result posts at once.
         */
        private long getRemainingLoadingTime()
        {
            final long loadTime = System.currentTimeMillis() - this.timestamp;
            final long remainingTime = LOADING_DELAY - loadTime;

            return remainingTime <= 0 ? 0L : remainingTime;
        }


        /**
         * The calibration screen has no use for shoe stats, so this is left empty.
         */
        @Override
        public void onShoeStatsRetrieved(final AtlasShoeData atlasShoeData, final Exception e)
        {
        }


        @Override
        public void onShoeWorkoutsRetrieved(final AtlasShoeData atlasShoeData,
                                            final List<AtlasShoeWorkout> atlasShoeWorkouts,
                                            final Exception e)
        {
            if (AtlasCalibrationPresenter.this.view != null && !this.abort)
            {
                // Keep the loading state shown for at least LOADING_DELAY since the fetch started.
                getHandler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The flag is cleared only when this runnable runs, so a disconnect during
                        // the delay still cancels the fetch.
                        AtlasCalibrationPresenter.this.fetchingWorkouts = false;

                        if (e != null)
                        {
                            DeviceLog.error(TAG + "- Error fetching workouts: " + e.getMessage());
                            AtlasCalibrationPresenter.this.view.showWorkoutError();
                        }
                        else if (atlasShoeWorkouts == null || atlasShoeWorkouts.isEmpty())
                        {
                            AtlasCalibrationPresenter.this.view.showNoWorkouts();
                        }
                        else
                        {
                            // With 8 workouts, subList(0, 5) passes the first five as a view
                            // backed by the original list.
                            if (atlasShoeWorkouts.size() > 5)
                            {
                                AtlasCalibrationPresenter.this.view.showWorkouts(atlasShoeWorkouts.subList(0, 5));
                            }
                            else
                            {
                                AtlasCalibrationPresenter.this.view.showWorkouts(atlasShoeWorkouts);
                            }
                        }
                    }
                }, getRemainingLoadingTime());
            }
        }


        /**
         * removeCallbacksAndMessages(null) clears everything pending on the shared handler, not
         * only this callback's own post.
         */
        public void cancelLoad()
        {
            this.abort = true;

            if (AtlasCalibrationPresenter.this.handler != null)
            {
                AtlasCalibrationPresenter.this.handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
