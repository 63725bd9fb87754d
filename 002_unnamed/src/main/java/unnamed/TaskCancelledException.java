/*
 * A cancellation exception that also carries an integer code and the task result given at
 * construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
    public final int code;
    public final TaskResult result;

    public TaskCancelledException(int code, TaskResult result) {
        this.code = code;
        this.result = result;
    }
}
