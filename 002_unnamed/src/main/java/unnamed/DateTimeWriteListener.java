/*
 * Single-method callback that receives an Exception from a date-time write.
 */
package unnamed;

public interface DateTimeWriteListener {
    void onWriteDateTime(Exception exception);
}
