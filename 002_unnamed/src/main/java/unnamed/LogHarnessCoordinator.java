/*
 * Contract for an enabled flag, the current and last workout ids, and Files looked up by source or
 * table name.
 */
package unnamed;

import java.io.File;

public interface LogHarnessCoordinator {
    boolean isEnabled();
    void setEnabled(boolean enabled);
    String getLastWorkoutId();
    void updateLastWorkoutId(String workoutId);
    void clearWorkoutId();
    File sourceLog(String sourceName);
    File dataTable(String tableName);
    String currentWorkoutId();
}
