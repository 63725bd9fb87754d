/*
 * Three places to run work: the background thread, the current thread or the UI thread.
 */
package unnamed;

public enum ExecutionThread {
   BACKGROUND_THREAD,
   CURRENT_THREAD,
   UI_THREAD
}
