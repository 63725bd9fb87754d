/*
 * Queues log lines for a background writer thread. The constructor starts a LogWriterThread for
 * the given file. enqueue appends a line to pendingLines under lock and wakes any waiters. stop
 * sets the thread's stopRequested flag and wakes it. All access to the shared list shown here
 * happens inside synchronized (lock).
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Manages a background thread that writes log entries to a file.
 */
public final class AsyncLogWriter {

    public final Object lock = new Object();

    public ArrayList<String> pendingLines = new ArrayList<>(32);
    public ArrayList<String> spareLines = new ArrayList<>(32);

    public final File logFile;
    public final LogWriterThread writerThread;

    public AsyncLogWriter(final File logFile) {
        this.logFile = logFile;
        writerThread = new LogWriterThread(this);
        Log.d("LogWriter", "starting thread=" + writerThread);
        writerThread.start();
    }

    public final void stop() {
        synchronized (lock) {
            LogWriterThread thread = this.writerThread;
            thread.stopRequested = true;
            thread.owner.lock.notifyAll();
        }
    }

    public final void enqueue(String message) {
        synchronized (lock) {
            pendingLines.add(message);
            lock.notifyAll();
        }
    }
}
