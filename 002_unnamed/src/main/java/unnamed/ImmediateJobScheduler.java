/*
 * Holds a JobInfo for one component and job id, with an override deadline of zero so the job can
 * run without delay. It also holds the system JobScheduler, obtained through the application
 * context.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public final class ImmediateJobScheduler extends JobIdHolder
{
    public final JobInfo jobInfo;
    public final JobScheduler jobScheduler;
    
    public ImmediateJobScheduler(final Context context, final ComponentName componentName, final int jobId) {
        this.setJobId(jobId);
        this.jobInfo = new JobInfo.Builder(jobId, componentName).setOverrideDeadline(0L).build();
        this.jobScheduler = (JobScheduler)context.getApplicationContext().getSystemService("jobscheduler");
    }
}
