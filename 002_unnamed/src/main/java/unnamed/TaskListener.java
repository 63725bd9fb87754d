package unnamed;

/**
 * Told each time a background task changes state.
 */
public interface TaskListener<T> {
    void onTaskUpdate(TaskResult taskResult);
}
