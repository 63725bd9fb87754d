/*
 * Receives write events on the main thread: start, each written line, end or error.
 */
package io.uacf.lookout.event;

public interface WriteCallback {
    void onStart();
    void onWrite(String line);
    void onEnd();
    void onError(Exception e);
}
