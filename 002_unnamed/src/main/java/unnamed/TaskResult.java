package unnamed;

/**
 * Where a background task stands, with its value once it succeeded or its error once it failed.
 */
public final class TaskResult<T> {
    public enum Status { RUNNING, SUCCESS, FAILED }

    private final Status status;
    private final T value;
    private final Throwable error;

    public TaskResult(Status status, T value, Throwable error) {
        this.status = status;
        this.value = value;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public T getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
