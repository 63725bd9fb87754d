/*
 * Treats the whole input as one sample on a single track. init registers the track and its format,
 * sets an unseekable map and enters state 1; read then copies the input in pieces of up to 1024
 * bytes, and when input ends it commits one sample sized by the running total. sniff only compares
 * a leading 16-bit value with the configured signature. State 1 means reading and 2 means
 * finished; read throws in any other state, including before init.
 */
package unnamed;

public final class FrameExtractor implements ContainerExtractor {
   public final int signature;
   public final int signatureLength;
   public final String language;
   public TrackOutputProvider output;
   public TrackOutput2 trackOutput;
   public byte state;
   /**
    * Bytes copied into the track since the last reset; this total becomes the size of the single
    * sample.
    */
   public int bytesRead;

   public FrameExtractor(int signature, int signatureLength, String language) {
      this.signature = signature;
      this.signatureLength = signatureLength;
      this.language = language;
   }

   @Override
   public final void seek(long position, long timeUs) {
      // A seek to the start, or any seek while still reading, restarts the sample from zero;
      // seeking elsewhere after finishing leaves state 2, so read keeps returning -1.
      if (position == 0L || this.state == 1) {
         this.state = 1;
         this.bytesRead = 0;
      }
   }

   @Override
   public final boolean sniff(ExtractorInputStream input) {
      int length = this.signatureLength;
      int expected = this.signature;
      boolean configured;
      if (expected != -1 && length != -1) {
         configured = true;
      } else {
         configured = false;
      }

      // Both signature and signatureLength must be set (not -1) before sniffing.
      ArrangementValues.checkArgument(configured);
      ByteArrayBuffer3 buffer = new ByteArrayBuffer3(length);
      ((DefaultExtractorInput)input)
         .peekFully(buffer.data, 0, length, false);
      // Only the first two peeked bytes, read as an unsigned short, are compared with the
      // signature.
      if (buffer.readUnsignedShort() == expected) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int read(ExtractorInputStream input, SeekPositionHolder positionHolder) {
      byte currentState = this.state;
      if (currentState != 1) {
         if (currentState == 2) {
            return -1;
         } else {
            CoroutineYield.throwIllegalState();
            return 0;
         }
      } else {
         TrackOutput2 track = this.trackOutput;
         track.getClass();
         int count = track.readSampleData(input, 1024, true);
         // At end of input, every byte read so far is committed as one sample at time 0, and the
         // extractor finishes. For example, reads of 1024, 1024 and 500 bytes produce one sample
         // of 2548 bytes.
         if (count == -1) {
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
         } else {
            this.bytesRead += count;
         }

         return 0;
      }
   }

   @Override
   public final void init(TrackOutputProvider output) {
      this.output = output;
      TrackOutput2 track = output.track(1024, 4);
      this.trackOutput = track;
      FormatBuilder format = new FormatBuilder();
      // The mime type is the normalized language string given to the constructor.
      format.sampleMimeType = MimeTypeUtils.normalize(this.language);
      track.format(new ImageStyle(format));
      this.output.endTracks();
      this.output.seekMap(new UnseekableSeekMap());
      this.state = 1;
   }

   @Override
   public final void release() {
   }
}
