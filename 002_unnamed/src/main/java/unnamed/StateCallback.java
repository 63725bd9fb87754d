/*
 * Reports, for a WorkId, whether its task has completed.
 */
package unnamed;

public interface StateCallback {
    void hasCompletedTask(WorkId workId, boolean hasCompleted);
}
