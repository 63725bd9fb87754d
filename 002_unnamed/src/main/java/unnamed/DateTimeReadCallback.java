/*
 * Single-method callback that reports a date-time read with an int status and an Exception.
 */
package unnamed;

public interface DateTimeReadCallback {
    void onReadDateTime(int status, Exception error);
}
