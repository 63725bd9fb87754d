/*
 * Logging sink for priority-tagged messages and throwables with format arguments.
 */
package unnamed;

public interface Logger5 {
    int println(int priority, String message);
    void printException(Throwable exception, Object message, Object... fmtArgs);
}
