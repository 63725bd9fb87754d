/*
 * Runs a background thread that appends queued log lines to the owner's log file. Producers add
 * lines to owner.pendingLines under owner.lock. This thread waits on that lock, then swaps
 * pendingLines with owner.spareLines so new lines go into the empty list. It prints the swapped
 * batch outside the lock. The thread ends once the queue is empty and closeRequested is set or the
 * thread is interrupted.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class AsyncLogWriter2 extends Thread {
    public PrintWriter writer;
    public volatile boolean closeRequested = false;
    public final AsyncLogWriter owner;

    public AsyncLogWriter2(AsyncLogWriter owner) {
        super("LogWriterThread");
        this.owner = owner;
    }


    /**
     * Opens the writer lazily in append mode with autoflush, so each println is flushed; a failed
     * file creation is only logged.
     */
    public final void openWriter() throws IOException {
        File file = this.owner.logFile;
        if (this.writer == null) {
            if (!file.exists() && !file.createNewFile()) {
                Log.e("LogWriter", "unable to create log file...closing");
            }
            this.writer = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new
                    FileOutputStream(file, true))), true/*autoflush*/);
        }
    }

    @Override
    public final void run() {
        try {
            while (true) {
                openWriter();
                ArrayList<String> lines = null;
	            synchronized (owner.lock) {
		            if (owner.pendingLines.isEmpty()) {
			            if (closeRequested || isInterrupted()) {
				            Log.d("LogWriter", "closing writer");
				            if (writer != null) {
					            try {
						            writer.close();
					            } catch (Exception e) {
						            Log.e("LogWriter", "Failed to close event writer", e);
					            } finally {
						            writer = null;
					            }
				            }
				            return;
			            }
			            // Waking needs a notify on owner.lock. An interrupt during the wait throws
			            // and leaves through the outer catch, which also closes the writer.
			            owner.lock.wait();
		            }
		            // swap the buffers so new lines can be queued while writing
		            lines = owner.pendingLines;
		            owner.pendingLines = owner.spareLines;
		            owner.spareLines = lines;
                }
                for (String line : lines) {
                	writer.println(line);
                }
                // After the swap, spareLines is the batch just written, so clearing it readies it
                // for the next swap.
                owner.spareLines.clear();
            }
        } catch (Exception e) {
            Log.e("LogWriter", "failed during processing", e);
            if (writer != null) {
                writer.close();
                writer = null;
            }
        }
    }
}
