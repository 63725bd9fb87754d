package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * AsyncTask that, once finished, starts the next task waiting in the shared queue.
 */
public abstract class SerialAsyncTask extends AsyncTask {
    public final EventPipeline executorRef;
    public LifecycleDispatcher queueState;

    public SerialAsyncTask(EventPipeline executorRef) {
        this.executorRef = executorRef;
    }

    /**
     * Starts the next queued task. msg is not used, and without a queueState nothing is chained.
     */
    public void runNext(String msg) {
        final LifecycleDispatcher localRef = queueState;
        if (localRef != null) {

            // clear running task
            localRef.runningTask = null;
            // get new task from queue
            AsyncTask task = (SerialAsyncTask) ((ArrayDeque) localRef.taskQueue).poll();

            // runningTask is set before the task starts. It becomes null when the queue is empty,
            // which leaves the queue idle.
            localRef.runningTask = task;
            if (task != null) {
                task.executeOnExecutor((ThreadPoolExecutor) localRef.executor);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        String msgResult = (String)  result;
        runNext(msgResult);
    }
}
