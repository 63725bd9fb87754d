/*
 * Appends string messages to a file from a background thread. Callers of write add to an inbound
 * list under a shared lock and wake the thread. The thread opens the file in append mode, swaps
 * the inbound and outbound lists while holding the lock, then prints the swapped-out batch without
 * the lock, so callers never wait on file I/O. close sets a flag and wakes the thread. After any
 * exception the thread closes the file and later messages are dropped.
 */
package io.uacf.studio.event;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class LogWriter {
    private static final String TAG = "LogWriter";

    private final LogWriterThread thread;
    private final Object lock = new Object();

    private File file;
    /**
     * The two lists trade roles on each pass of the writer loop, so neither is reallocated.
     */
    private List<String> inboundQueue = new ArrayList<>(32);
    private List<String> outboundQueue = new ArrayList<>(32);
    /** Set under the lock once the writer thread has stopped on an error; later messages are dropped. */
    private boolean writerFailed = false;

    public LogWriter(File file) {
        this.file = file;
        thread = new LogWriterThread();
        Log.d(TAG, "starting thread=" + thread);
        thread.start();
    }

    public void close() {
        synchronized (lock) {
            thread.close();
        }
    }

    public File getFile() {
        return file;
    }

    public void write(String message) {
        synchronized (lock) {
            if (writerFailed) {
                return;
            }
            inboundQueue.add(message);
            lock.notifyAll();
        }
    }

    private class LogWriterThread extends Thread {
        private volatile boolean close = false;
        private PrintWriter writer;

        private LogWriterThread() {
            super("LogWriterThread");
        }

        private void ensureWriter() throws IOException {
            if (writer == null) {
                if (!file.exists()) {
                    // A failure here is only logged; opening the stream below can still throw,
                    // which ends the thread through the handler in run.
                    if (!file.createNewFile()) {
                        Log.e(TAG, "unable to create log file...closing");
                    }
                }
                // Autoflush is on, so each println pushes its line through the buffer to the file.
                writer = new PrintWriter(
                        new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file, true))),
                        true);
            }
        }

        private void handleClose() {
            Log.d(TAG, "closing writer");

            if (writer == null) {
                return;
            }

            try {
                writer.close();
            } catch (Exception e) {
                Log.e(TAG, "Failed to close event writer", e);
            } finally {
                this.writer = null;
            }
        }

        // Caller must hold the lock.
        public void close() {
            close = true;
            lock.notifyAll();
        }

        @Override
        public void run() {
            try {
                //noinspection InfiniteLoopStatement
                while (true) {
                    ensureWriter();

                    synchronized (lock) {
                        if (inboundQueue.isEmpty()) {
                            // The close flag is checked only when the inbound list is empty, so
                            // messages queued before close are still written before the thread
                            // exits.
                            if (close || isInterrupted()) {
                                handleClose();
                                return;
                            }
                            // After waking, the swap still runs even if nothing arrived; an empty
                            // batch is printed and the loop checks again.
                            lock.wait();
                        }
                        // Swap the queues so writers can keep adding while this thread drains
                        List<String> events = inboundQueue;
                        inboundQueue = outboundQueue;
                        outboundQueue = events;
                    }

                    // Printing happens outside the lock; write only touches the inbound list, so
                    // this batch is not shared.
                    for (String event : outboundQueue) {
                        writer.println(event);
                    }
                    outboundQueue.clear();
                }
            } catch (Exception e) {
                Log.e(TAG, "failed during processing", e);
                handleClose();
                synchronized (lock) {
                    // Set under the lock so write sees it and stops adding messages.
                    writerFailed = true;
                    inboundQueue.clear();
                }
            }
        }
    }
}
