/*
 * Base for renderers that read samples from a SampleStream, shift their times by streamOffset and
 * track how far reading has got. Subclasses supply onEnable, onPositionUpdate, onStreamChanged and
 * render, while the other lifecycle hooks do nothing by default. readSource is the shared read
 * path: it pulls from the current stream, rewrites sample times and format subsample offsets, and
 * updates readingPositionUs, which isEndOfStream and isReady test. createRendererException wraps a
 * failure with the renderer's name, index and a format-support value got by parsing the format.
 */
package unnamed;

public abstract class BaseRenderer implements PriorityParser, IndexedConsumer {

   public final byte trackType;
   public final ServiceHandler buffer;
   public int rendererIndex;
   public byte state;
   public SampleStream stream;
   public Format[] streams;
   public long streamOffset;
   /**
    * Long.MIN_VALUE marks the end of the stream for isEndOfStream. The constructor starts here, so
    * a new renderer reports ended until readSource reads a sample. Otherwise this holds the
    * largest shifted sample time read so far.
    */
   public long readingPositionUs;
   public boolean hasReadStreamToEnd;
   /**
    * True only while createRendererException is parsing the format, so a nested call made during
    * that parse skips parsing and reports 4.
    */
   public boolean isHandlingError;
   public BoolFlag flag;


   public BaseRenderer(int trackType) {
      this.trackType = (byte)trackType;
      this.buffer = new ServiceHandler((byte)20, false);
      this.readingPositionUs = Long.MIN_VALUE;
   }

   public void accept(int messageType, Object message) {}

   public int getPriority() {
      return 0;
   }

   public final RendererException createRendererException(Exception cause, Format format, boolean recoverable) {
      byte formatSupport;
      if(format != null && !this.isHandlingError) {
         int capabilities;
         this.isHandlingError = true;

         try {
            // Only the low three bits of the parse result are kept; for example, 0x1F gives 7.
            capabilities = this.parse(format) & 7;
         } catch (RendererException e) {
            // A format that fails to parse is reported with support value 4, the same value used
            // for a null format.
            capabilities = 4;
         } finally {
            // Cleared in finally so later calls can parse again, even after parse threw.
            this.isHandlingError = false;
         }

         formatSupport = (byte)capabilities;
      } else {
         formatSupport = 4;
      }

      String name = this.getName();
      int index = this.rendererIndex;
      return new RendererException(1, cause, name, index, format, formatSupport, recoverable);
   }

   public String getName() {
      return "CameraMotionRenderer";
   }

   public MediaClock getMediaClock() {
      return null;
   }

   public final boolean isEndOfStream() {
      boolean ended;
      if(this.readingPositionUs == Long.MIN_VALUE) {
         ended = true;
      } else {
         ended = false;
      }

      return ended;
   }

   public boolean isReady() {
      return this.isEndOfStream();
   }

   public boolean canStartRendering() {
      return true;
   }

   public abstract void onEnable();

   public void onEnabled(boolean joining, boolean mayRender) {}

   public abstract void onPositionUpdate(long positionUs, boolean joining);

   public void onStarted() {}

   public void onStopped() {}

   public void onDisabled() {}

   public void onReset() {}

   public abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs);

   public final int readSource(ServiceHandler formatHolder, InputBuffer inputBuffer, int flags) {
      SampleStream stream = this.stream;
      // getClass throws NullPointerException when no stream is set.
      stream.getClass();
      int result = stream.readData(formatHolder, inputBuffer, flags);
      if(result == -4) {
         if(inputBuffer.isFlagSet(4)) {
            // Flag bit 4 on the buffer resets the position to the end marker. The caller then gets
            // -4 only when hasReadStreamToEnd is set, and -3 otherwise.
            this.readingPositionUs = Long.MIN_VALUE;
            if(this.hasReadStreamToEnd) {
               return -4;
            }

            return -3;
         }

         // Sample times are moved into renderer time; with streamOffset 1000000, a timeUs of 500
         // becomes 1000500.
         long timeUs = inputBuffer.timeUs + this.streamOffset;
         inputBuffer.timeUs = timeUs;
         // max keeps the reading position from moving backwards when samples arrive out of order.
         this.readingPositionUs = Math.max(this.readingPositionUs, timeUs);
      } else if(result == -5) {
         Format format = (Format)formatHolder.format;
         format.getClass();
         long subsampleOffsetUs = format.subsampleOffsetUs;
         // Long.MAX_VALUE is left as it is; any other subsample offset is shifted by streamOffset
         // and the format is rebuilt.
         if(subsampleOffsetUs != Long.MAX_VALUE) {
            FormatBuilder builder = format.toBuilder();
            builder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffset;
            formatHolder.format = new Format(builder);
         }
      }

      return result;
   }

   public abstract void render(long positionUs, long elapsedRealtimeUs);

   public final void reset() {
      boolean idle;
      if(this.state == 0) {
         idle = true;
      } else {
         idle = false;
      }

      // reset requires state 0 before it clears buffer and calls the onReset hook.
      ComposeLayoutNode.checkState(idle);
      this.buffer.clear();
      this.onReset();
   }

   public void setOperatingRate(float currentSpeed, float targetSpeed) {}
}
