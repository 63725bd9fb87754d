/*
 * Background task that drains a WorkProcessor's queue. It handles each dequeued item's intent and
 * completes the item, stopping when dequeueWork returns null, and it calls processorFinished after
 * either normal completion or cancellation.
 */
package unnamed;

import android.os.AsyncTask;

public final class WorkDrainTask extends AsyncTask<Void, Void, Void> {
    public final WorkProcessor workProcessor;

    public WorkDrainTask(WorkProcessor workProcessor) {
        this.workProcessor = workProcessor;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        while (true) {
            WorkProcessor workProcessor = this.workProcessor;
            WorkItem workItemDequeueWork = workProcessor.dequeueWork();
            if (workItemDequeueWork == null) {
                return null;
            }
            workProcessor.onHandleWork(workItemDequeueWork.getIntent());
            // An item is completed only after its handler returns; if the handler throws, the item
            // is left uncompleted.
            workItemDequeueWork.complete();
        }
    }

    @Override
    public final void onCancelled(Void result) {
        // Cancellation reports finished too, so the processor learns the task stopped either way.
        this.workProcessor.processorFinished();
    }

    @Override
    public final void onPostExecute(Void result) {
        this.workProcessor.processorFinished();
    }
}
