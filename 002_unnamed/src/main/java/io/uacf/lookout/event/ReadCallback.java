/*
 * Receives read events on the main thread: start, each line, end or error.
 */
package io.uacf.lookout.event;

public interface ReadCallback {
    void onStart();
    void onRead(String line);
    void onEnd();
    void onError(Exception e);
}
