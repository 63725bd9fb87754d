/*
 * Wraps one JobScheduler work item for its owning job engine; it exposes the item's intent and
 * completes the item against the engine's current job parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItemIntent implements WorkItem {
    public final JobEngine owner;
    public final JobWorkItem workItem;

    public WorkItemIntent(JobEngine owner, JobWorkItem workItem) {
        this.owner = owner;
        this.workItem = workItem;
    }

    @Override
    public final void complete() {
        // params is read under the owner's lock; when it is null, no completion is sent and the
        // call does nothing.
        synchronized(this.owner.lock) {
            JobParameters params = this.owner.params;
            if(params != null) {
                params.completeWork(this.workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return this.workItem.getIntent();
    }
}
