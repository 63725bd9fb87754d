/*
 * InputStream decorator that forwards every call to a wrapped stream and reports transfer metrics
 * to a MetricsRecorder. It tracks a running byte count, a start time and an end time, each using
 * -1 for unset. The end time is recorded and the recorder finished when a read first returns end
 * of stream, and again on close. Each IOException from the wrapped stream is reported through
 * StringUtils.recordFailure and then rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MetricsInputStream extends InputStream {

   public final InputStream stream;

   public final MetricsRecorder tracer;

   public final Clock clock;

   /**
    * Running total of bytes read or skipped; it stays -1 until a read or skip reaches the counting
    * branch.
    */
   public long bytesRead;

   /**
    * Start time taken from the backend at construction; when that value is -1, the first read or
    * skip sets it.
    */
   public long startTime;

   /**
    * Time at which end of stream or close was first seen; once set it is never overwritten.
    */
   public long endTime;

   public MetricsInputStream(InputStream stream, MetricsRecorder tracer, Clock clock) {
      this.bytesRead = -1;
      this.endTime = -1;
      this.clock = clock;
      this.stream = stream;
      this.tracer = tracer;
      // The backend is cast to MetricsBackend, so the recorder's editor must hold one or
      // construction throws.
      Object backend = tracer.editor.backend;
      long startTime = ((MetricsBackend) backend).getStartTime();
      this.startTime = startTime;
   }

   public final int available() throws IOException {
      try {
         return this.stream.available();
      } catch (IOException e) {
         Clock clock = this.clock;
         MetricsRecorder tracer = this.tracer;
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }
   }

   public final void close() throws IOException {
      MetricsRecorder tracer = this.tracer;
      Clock clock = this.clock;
      // The clock is read before the wrapped close, so an end time not yet set reflects when close
      // was called.
      long time = clock.now();
      long endTime = this.endTime;
      if (endTime == -1) {
         this.endTime = time;
      }

      try {
         this.stream.close();
         long bytesRead = this.bytesRead;
         long unset = -1;
         // Skipped when no read or skip has updated the count, for example on an empty stream
         // whose first read returned -1.
         if (bytesRead != unset) {
            tracer.recordBytes(bytesRead);
         }

         long startTime = this.startTime;
         // A known start time is passed to the backend as the first byte time, after
         // editor.begin() is called.
         if (startTime != unset) {
            EditorBase editor = tracer.editor;
            editor.begin();
            MetricsBackend backend = (MetricsBackend) editor.backend;
            backend.setFirstByteTime(startTime);
         }

         // Runs on every successful close, even when a read already recorded the end and finished
         // the recorder.
         tracer.recordEndTime(this.endTime);
         tracer.finish();
      } catch (IOException e) {
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }
   }

   public final void mark(int readlimit) {
      this.stream.mark(readlimit);
   }

   public final boolean markSupported() {
      return this.stream.markSupported();
   }

   public final int read() throws IOException {
      Clock clock = this.clock;
      MetricsRecorder tracer = this.tracer;

      int b;
      try {
         b = this.stream.read();
      } catch (IOException e) {
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }

      long current = clock.now();
      if (this.startTime == -1L) {
         this.startTime = current;
      }

      // Only the first end-of-stream result records the end and finishes the recorder; a later -1
      // falls to the else branch and adds nothing.
      if (b == -1 && this.endTime == -1L) {
         this.endTime = current;
         tracer.recordEndTime(current);
         tracer.finish();
         return b;
      } else {
         // A single-byte read adds 1; a repeated end-of-stream read adds nothing.
         long bytesRead = (this.bytesRead == -1 ? 0 : this.bytesRead) + (long) (b == -1 ? 0 : 1);
         this.bytesRead = bytesRead;
         tracer.recordBytes(bytesRead);
         return b;
      }
   }

   public final int read(byte[] b) throws IOException {
      Clock clock = this.clock;
      MetricsRecorder tracer = this.tracer;

      int read;
      try {
         read = this.stream.read(b);
      } catch (IOException e) {
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }

      long current = clock.now();
      if (this.startTime == -1L) {
         this.startTime = current;
      }

      if (read == -1 && this.endTime == -1L) {
         this.endTime = current;
         tracer.recordEndTime(current);
         tracer.finish();
         return read;
      } else {
         // Math.max keeps a -1 result from lowering the count: a count of 100 plus a 512-byte read
         // gives 612, while a repeated -1 leaves 100.
         long bytesRead = (this.bytesRead == -1 ? 0 : this.bytesRead) + (long) Math.max(read, 0);
         this.bytesRead = bytesRead;
         tracer.recordBytes(bytesRead);
         return read;
      }
   }

   public final int read(byte[] b, int off, int len) throws IOException {
      Clock clock = this.clock;
      MetricsRecorder tracer = this.tracer;

      int read;
      try {
         read = this.stream.read(b, off, len);
      } catch (IOException e) {
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }

      long current = clock.now();
      if (this.startTime == -1L) {
         this.startTime = current;
      }

      if (read == -1 && this.endTime == -1L) {
         this.endTime = current;
         tracer.recordEndTime(current);
         tracer.finish();
         return read;
      } else {
         // Same accounting as read(byte[]), applied to the requested slice.
         long bytesRead = (this.bytesRead == -1 ? 0 : this.bytesRead) + (long) Math.max(read, 0);
         this.bytesRead = bytesRead;
         tracer.recordBytes(bytesRead);
         return read;
      }
   }

   /**
    * Only forwards the call; the byte count is not rolled back to the mark, so bytes read again
    * are counted again.
    */
   public final void reset() throws IOException {
      try {
         this.stream.reset();
      } catch (IOException e) {
         Clock clock = this.clock;
         MetricsRecorder tracer = this.tracer;
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }
   }

   public final long skip(long n) throws IOException {
      Clock clock = this.clock;
      MetricsRecorder tracer = this.tracer;

      long read;
      try {
         read = this.stream.skip(n);
      } catch (IOException e) {
         StringUtils.recordFailure(clock, tracer, tracer);
         throw e;
      }

      long current = clock.now();
      if (this.startTime == -1L) {
         this.startTime = current;
      }

      if (read == -1L && this.endTime == -1L) {
         this.endTime = current;
         tracer.recordEndTime(current);
         return read;
      } else {
         // Skipped bytes count the same as bytes read: after 100 bytes, a skip returning 50
         // records 150.
         long bytesRead = (this.bytesRead == -1 ? 0 : this.bytesRead) + read;
         this.bytesRead = bytesRead;
         tracer.recordBytes(bytesRead);
         return read;
      }
   }
}
