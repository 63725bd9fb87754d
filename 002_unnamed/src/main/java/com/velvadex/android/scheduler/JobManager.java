package com.velvadex.android.scheduler;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.qualifier.ForApplication;

import javax.inject.Inject;

/**
 * Wraps FirebaseJobDispatcher. Each scheduled Job gets a one-off run now and, if its interval is
 * positive, a recurring run as well.
 */
public class JobManager  {

    private static final String TAG = "JobManager";

    @ForApplication
    @Inject
    Context context;

    @Inject
    FirebaseJobDispatcher jobDispatcher;

    /**
     * Only the first extras bundle is used, and it is changed in place. Jobs are built
     * reflectively, so jobClass needs an accessible no-arg constructor. Any failure is reported
     * rather than thrown, and this manager is still returned for chaining.
     */
    public JobManager schedule(Class<? extends Job> jobClass, Bundle... extras) {
        MmfLogger.debug("JobManager scheduling job=" + jobClass);
        try {
            Job job = jobClass.newInstance();
            inject(job); // Make sure we can support dependency injection

            Bundle options;
            if (extras.length == 0) {
                options = new Bundle();
            } else {
                options = extras[0];
            }

            // Carries the Job class name to the service so it can build the right Job for the run.
            options.putString("key_classForJob", job.getClass().getName());

            boolean doWorkLater = job.getIntervalInSeconds() > 0;

            // The one-off run is always scheduled, recurring jobs included.
            doWorkNow(job, options);
            if(doWorkLater) {
                doWorkLater(job, options);
            }
        } catch (Exception e) {
            MmfLogger.reportError("JobManager unable to create/schedule job.", e);
        }
        return this;
    }

    public JobManager cancel(Class<? extends Job> jobClass) {
        MmfLogger.debug("JobManager canceling job=" + jobClass);
        try {
            int cancelResult = jobDispatcher.cancel(jobClass.getName() + "_now");
            cancelResult |= jobDispatcher.cancel(jobClass.getName() + "_later");
            MmfLogger.debug("JobManager job canceled result=" + cancelResult);
            // Reset runs on a fresh, injected instance only when the dispatcher returns 0. Any
            // other result leaves the job's state untouched.
            if(cancelResult == 0) { // Need to reset since its not running anymore
                Job job = jobClass.newInstance();
                inject(job);
                job.reset();
            }
        } catch (Exception e) {
            MmfLogger.reportError("JobManager unable to cancel job.", e);
        }

        return this;
    }

    public JobManager cancelAll() {
        int cancelResult = jobDispatcher.cancelAll();
        MmfLogger.debug("JobManager jobs canceled all result=" + cancelResult);
        return this;
    }

    /**
     * The injected context must be the BaseApplication, or the cast throws.
     */
    private void inject(Object object) {
        ((BaseApplication) context).getObjectGraph().inject(object);
    }

    private void doWorkNow(@NonNull Job job, @NonNull Bundle extras) {
        MmfLogger.debug("JobManager scheduling for work now job=" + job.getClass().getName());
        // The "_now" and "_later" tag suffixes keep the two runs of one class distinct. With
        // replaceCurrent false, scheduling again with the same tag does not replace the existing
        // job.
        com.firebase.jobdispatcher.Job workNowJob = jobDispatcher.newJobBuilder()
                .setService(FirebaseJobService.class) // the JobService that will be called
                .setTag(job.getClass().getName() + "_now") // uniquely identifies the job
                .setRecurring(false) // one-off job
                .setTrigger(Trigger.NOW) // start now
                .setReplaceCurrent(false) // don't overwrite an existing job with the same tag
                .setConstraints(job.requiresNetwork() ? new int[] {Constraint.ON_ANY_NETWORK} : new int[0]) // only run on a network if the job needs one
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL) // retry with exponential backoff
                .setExtras(extras)
                .build();
        int result = jobDispatcher.schedule(workNowJob);
        MmfLogger.debug("JobManager job scheduled result=" + result);
    }

    private void doWorkLater(@NonNull Job job, @NonNull Bundle extras) {
        MmfLogger.debug("JobManager scheduling for recurring work later job=" + job.getClass().getName());
        int mInterval = job.getIntervalInSeconds();
        // The window end is the interval plus the job's window. For example, an interval of 3600
        // and a window of 600 allow a run between 3600 and 4200 seconds.
        int mWindow = mInterval + job.getIntervalWindowInSeconds();
        com.firebase.jobdispatcher.Job workLaterJob = jobDispatcher.newJobBuilder()
                .setService(FirebaseJobService.class) // the JobService that will be called
                .setTag(job.getClass().getName() + "_later") // uniquely identifies the job
                .setRecurring(true) // recurring job
                .setTrigger(Trigger.executionWindow(mInterval, mWindow)) // start within the job's interval window
                .setReplaceCurrent(false) // don't overwrite an existing job with the same tag
                .setConstraints(job.requiresNetwork() ? new int[] {Constraint.ON_ANY_NETWORK} : new int[0]) // only run on a network if the job needs one
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL) // retry with exponential backoff
                .setExtras(extras)
                .build();
        int result = jobDispatcher.schedule(workLaterJob);
        MmfLogger.debug("JobManager job scheduled result=" + result);
    }
}
