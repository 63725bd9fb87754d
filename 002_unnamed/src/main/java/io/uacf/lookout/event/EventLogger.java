/*
 * Appends text lines to a timestamped file and reads lines back from a stream, doing the file work
 * on single-thread executors and reporting progress to a ReadCallback and a WriteCallback through
 * main-looper handlers. All state lives in one lazily created instance behind static methods.
 * write queues a line and starts a drain only once open has created the FileWriter; open also
 * drains lines queued before it. read first schedules a close, so reading and writing do not
 * overlap. Each executor field doubles as a busy flag: it is non-null while its task runs, and
 * other steps spin with Thread.yield until it clears.
 */
package io.uacf.lookout.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventLogger {
    private static final String TAG = "EventLogger";
    private static final int MSG_ON_START = 0;
    private static final int MSG_ON_READ = 1;
    private static final int MSG_ON_WRITE = 2;
    private static final int MSG_ON_END = 3;
    private static final int MSG_ON_ERROR = 4;
    private static EventLogger sInstance;

    /**
     * A concurrent queue, because write adds lines on the caller's thread while the drain task
     * polls them on its own thread.
     */
    private final Queue<String> lines = new ConcurrentLinkedQueue<>();
    /**
     * msg.what selects the callback method and msg.obj carries the line or the exception; with no
     * read callback set, events are dropped.
     */
    private final Handler readHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(readCallback != null) {
                switch (msg.what) {
                    case MSG_ON_START: readCallback.onStart(); break;
                    case MSG_ON_READ: readCallback.onRead((String) msg.obj); break;
                    case MSG_ON_END: readCallback.onEnd(); break;
                    case MSG_ON_ERROR: readCallback.onError((Exception) msg.obj); break;
                }
            }
            return false;
        }
    });
    /**
     * Same dispatch for write events; MSG_ON_READ is ignored here, and MSG_ON_WRITE is handled
     * only here.
     */
    private final Handler writeHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(writeCallback != null) {
                switch (msg.what) {
                    case MSG_ON_START: writeCallback.onStart(); break;
                    case MSG_ON_WRITE: writeCallback.onWrite((String) msg.obj); break;
                    case MSG_ON_END: writeCallback.onEnd(); break;
                    case MSG_ON_ERROR: writeCallback.onError((Exception) msg.obj); break;
                }
            }
            return false;
        }
    });

    private ReadCallback readCallback;
    private WriteCallback writeCallback;
    /**
     * Non-null from executeOpen until the close task runs; write uses it to decide whether a drain
     * can start.
     */
    private volatile FileWriter fileWriter;
    /**
     * Each operation gets a fresh single-thread executor, and its task sets the field back to null
     * at the end.
     */
    private volatile Executor readExecutor;
    private volatile Executor writeExecutor;
    private volatile Executor closeExecutor;

    private EventLogger() {}

    public static void setReadCallback(ReadCallback readCallback) {
        instance().readCallback = readCallback;
    }

    public static void setWriteCallback(WriteCallback writeCallback) {
        instance().writeCallback = writeCallback;
    }

    /**
     * Creates the file if none is open, then drains any queued lines; a failure to create the file
     * goes to onError of the write callback, not to the caller.
     */
    public static void open(File dir, String prefix, String suffix) {
        try {
            executeOpen(dir, prefix, suffix);
            executeWrite();
        } catch (IOException e) {
            e.printStackTrace();
            instance().writeHandler.obtainMessage(MSG_ON_ERROR, e).sendToTarget();
        }

    }

    public static void close() {
        executeClose();
    }

    /**
     * A missing file is reported to onError of the read callback instead of being thrown.
     */
    public static void read(File file) {
        try {
            read(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            instance().readHandler.obtainMessage(MSG_ON_ERROR, e).sendToTarget();
        }
    }

    public static void read(InputStream is) {
        executeClose(); // do NOT simultaneously read and write!
        executeRead(is);
    }

    /**
     * The line stays queued even without an open file and is written once open is called.
     */
    public static void write(String line) {
        instance().lines.add(line);

        if(instance().fileWriter == null) {
            Log.w(TAG,"you must open a harness file before you can write");
        } else {
            executeWrite();
        }
    }

    private static void executeOpen(File dir, String prefix, String suffix) throws IOException {
        // Waits out a pending close; otherwise the old writer would still be non-null, no new file
        // would be made, and the close would then leave none open.
        while (instance().closeExecutor != null) {Thread.yield(); /* wait for a pending close to finish */}
        if(instance().fileWriter == null) {
            // For prefix "run" and suffix "log.txt" the file in dir is named run_<millis>_log.txt.
            instance().fileWriter = new FileWriter(new File(dir, prefix + "_" + System.currentTimeMillis() + "_" + suffix));
        }
    }

    private static void executeClose() {
        // Does nothing when no file is open or a close is already scheduled.
        if(instance().fileWriter != null && instance().closeExecutor == null) {
            instance().closeExecutor = Executors.newSingleThreadExecutor();
            instance().closeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits for the drain task so that no line is appended to a closed writer.
                        while(instance().writeExecutor != null) {Thread.yield(); /* wait for current write to finish */}
                        // Same lock the drain holds around each append, so the writer is never
                        // closed in the middle of one.
                        synchronized (instance()) {
                            instance().fileWriter.close();
                            instance().fileWriter = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Cleared even when closing failed, which releases the waits in executeOpen
                    // and executeRead.
                    instance().closeExecutor = null;
                }
            });
        }
    }

    private static void executeRead(final InputStream is) {
        // A read issued while another is running is dropped, and its stream is closed unread.
        if(instance().readExecutor == null) {
            instance().readExecutor = Executors.newSingleThreadExecutor();
            instance().readExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Waits for the close scheduled by read(InputStream), so the file is not open
                    // for writing while reading.
                    while (instance().closeExecutor != null) {Thread.yield(); /* wait for previous close operation to finish */}

                    try {
                        instance().readHandler.sendEmptyMessage(MSG_ON_START);

                        // Uses the default charset; each line reaches onRead without its line
                        // terminator.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                        String line;

                        while ((line = reader.readLine()) != null) {
                            Message msg = new Message();
                            msg.what = MSG_ON_READ;
                            msg.obj = line;

                            instance().readHandler.sendMessage(msg);
                        }

                        reader.close();

                        instance().readHandler.sendEmptyMessage(MSG_ON_END);

                    } catch (Exception e) {
                        // Any failure, including one partway through the stream, ends with onError
                        // instead of onEnd.
                        Message msg = new Message();
                        msg.what = MSG_ON_ERROR;
                        msg.obj = e;

                        instance().readHandler.sendMessage(msg);
                    } finally {
                        closeQuietly(is);
                    }
                    // Clearing this lets the next read start.
                    instance().readExecutor = null;
                }
            });
        } else {
            closeQuietly(is);
        }
    }

    /**
     * Synchronized on the class, so two callers cannot both see a null writeExecutor and start two
     * drains.
     */
    private static synchronized void executeWrite() {
        if(instance().writeExecutor == null) {
            instance().writeExecutor = Executors.newSingleThreadExecutor();
            instance().writeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        instance().writeHandler.sendEmptyMessage(MSG_ON_START);

                        while (!instance().lines.isEmpty()) {
                            String in;
                            synchronized (instance()) {
                                // Stops once close has cleared the writer; the remaining lines
                                // stay queued for the next open.
                                if (instance().fileWriter == null) break;
                                in = instance().lines.poll();
                                instance().fileWriter.append(in).append("\n");
                            }

                            Message msg = new Message();
                            msg.what = MSG_ON_WRITE;
                            msg.obj = in;

                            instance().writeHandler.sendMessage(msg);
                        }

                        instance().writeHandler.sendEmptyMessage(MSG_ON_END);
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = MSG_ON_ERROR;
                        msg.obj = e;

                        instance().writeHandler.sendMessage(msg);
                    }
                    // Lines added during the drain whose write call found this executor busy are
                    // picked up by starting another drain after the flag is cleared.
                    instance().writeExecutor = null;
                    if (!instance().lines.isEmpty() && instance().fileWriter != null) {
                        executeWrite();
                    }
                }
            });
        }
    }

    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on first use.
     */
    private static EventLogger instance() {
        if(sInstance == null) {
            sInstance = new EventLogger();
        }
        return sInstance;
    }
}
