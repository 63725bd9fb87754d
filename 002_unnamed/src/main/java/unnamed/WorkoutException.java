package unnamed;

/**
 * Why a file transfer from a shoe (a workout file or its debug log) failed.
 */
public class WorkoutException extends Exception {
    public WorkoutException(String message) {
        super(message);
    }
}
