/*
 * One class whose role depends on what source holds, with offset as the state every role shares.
 * Wrapping a ReadableInput, it forwards reads and reports position, peek position and length
 * shifted back by offset. Wrapping a co1, it answers sample lookups by index and shifts times by
 * offset in both directions; wrapping a SampleRenderer, it forwards track calls and wraps
 * listeners in OffsetListener. With a DragOrientation or null, advanceWithLimit adds drag deltas
 * to offset; with a String tag, decode unpacks five-byte rows and keeps a running distance in
 * offset. Methods that read source cast it to the type they need, so a mismatched non-null source
 * throws ClassCastException.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public class OffsetExtractorInput implements WorkoutVisitor, IndexedSegments, ReadableInput, SampleRenderer {
   public Object source;
   public long offset;

   public OffsetExtractorInput() {
      // The default source is the class's simple name, a String that decode uses as its log tag.
      this.source = OffsetExtractorInput.class.getSimpleName();
   }

   public OffsetExtractorInput(ReadableInput source, long offset) {
      this.source = source;
      // Requires the wrapped input to be at or past offset, so getPosition is not negative at
      // construction.
      ComposeLayoutNode.checkArgument(source.getPosition() >= offset);
      this.offset = offset;
   }

   // Returns the part of the offset beyond the limit, or the unspecified packed value when within it
   public long advanceWithLimit(float limit, long delta, boolean commit) {
      // commit decides only whether the sum is stored in offset; either way the rest of the method
      // works on the advanced value, so a non-committed call is a preview.
      long base = this.offset;
      long advanced;
      if (commit) {
         advanced = PackedOffset.plus(base, delta);
         this.offset = advanced;
      } else {
         advanced = PackedOffset.plus(base, delta);
      }

      float distance;
      // With no orientation the full distance is compared to the limit; with one, only the
      // coordinate on that axis counts, so cross-axis movement never reaches the limit.
      if ((DragOrientation)this.source == null) {
         distance = PackedOffset.getDistance(advanced);
      } else {
         distance = Math.abs(this.getCoordinate(advanced));
      }

      if (distance >= limit) {
         DragOrientation orientation = (DragOrientation)this.source;
         long current = advanced;
         if (orientation == null) {
            long clamped = PackedOffset.times(PackedOffset.divide(current, PackedOffset.getDistance(current)), limit);
            return PackedOffset.minus(current, clamped);
         }

         // Moves the axis coordinate toward zero by limit while keeping its sign: 25 with limit 10
         // gives 15, and -25 gives -15. The cross-axis half is carried over unchanged.
         float axis = this.getCoordinate(current) - Math.signum(this.getCoordinate(current)) * limit;
         long latest = advanced;
         float cross = Float.intBitsToFloat((int)((DragOrientation)this.source == DragOrientation.Horizontal ? latest & 4294967295L : latest >> 32));
         // The halves are repacked in the layout getCoordinate reads: Horizontal keeps the axis
         // value in the high 32 bits, and other orientations keep it in the low 32.
         if ((DragOrientation)this.source == DragOrientation.Horizontal) {
            long axisBits = Float.floatToRawIntBits(axis);
            return Float.floatToRawIntBits(cross) & 4294967295L | axisBits << 32;
         }

         return (long)Float.floatToRawIntBits(cross) << 32 | Float.floatToRawIntBits(axis) & 4294967295L;
      } else {
         return 9205357640488583168L;
      }
   }

   @Override
   public boolean peekFully(byte[] buffer, int position, int length, boolean allowEnd) {
      return ((ReadableInput)this.source).peekFully(buffer, position, length, allowEnd);
   }

   @Override
   public void resetPeek() {
      ((ReadableInput)this.source).resetPeek();
   }

   @Override
   public boolean readFullyOrEnd(byte[] buffer, int position, int length, boolean allowEnd) {
      return ((ReadableInput)this.source).readFullyOrEnd(buffer, position, length, allowEnd);
   }

   @Override
   public long getPeekPosition() {
      // Position, peek position and length are all reported relative to offset, so offset 100 with
      // an underlying position of 150 reports 50.
      return ((ReadableInput)this.source).getPeekPosition() - this.offset;
   }

   @Override
   public long getDuration(long timeUs) {
      return ((co1)this.source).a;
   }

   @Override
   public long getDurationUs() {
      return 0L;
   }

   @Override
   public long getLastTimeUs(long timeUs, long periodDurationUs) {
      return -9223372036854775807L;
   }

   @Override
   public long getLength() {
      return ((ReadableInput)this.source).getLength() - this.offset;
   }

   @Override
   public int getPeekedLength() {
      return ((ReadableInput)this.source).getPeekedLength();
   }

   @Override
   public long getPosition() {
      return ((ReadableInput)this.source).getPosition() - this.offset;
   }

   @Override
   public mu9 getSeekPoints(long index) {
      int position = (int)index;
      co1 chunks = (co1)this.source;
      // Reads the c and b arrays at the same index; an index outside them throws
      // ArrayIndexOutOfBoundsException.
      return new mu9(null, chunks.c[position], chunks.b[position]);
   }

   @Override
   public long getSampleCountAt(long timeUs, long periodDurationUs) {
      return 0L;
   }

   @Override
   public long getSampleIndexAt(long timeUs, long periodDurationUs) {
      co1 chunks = (co1)this.source;
      // Adds offset to the requested time before searching e, mirroring getTimeUsAt, which
      // subtracts it.
      long shifted = timeUs + this.offset;
      return ArrayUtils.floorIndex(chunks.e, shifted, true);
   }

   @Override
   public long getSampleSize(long index, long periodDurationUs) {
      return ((co1)this.source).d[(int)index];
   }

   @Override
   public long getStartTimeUs(long timeUs, long periodDurationUs) {
      return ((co1)this.source).a;
   }

   @Override
   public long getTimeUsAt(long index) {
      return ((co1)this.source).e[(int)index] - this.offset;
   }

   @Override
   public void skipFully(int length) {
      ((ReadableInput)this.source).skipFully(length);
   }

   @Override
   public void finishTracks() {
      ((SampleRenderer)this.source).finishTracks();
   }

   @Override
   public boolean isSeekable() {
      return true;
   }

   @Override
   public void advancePeek(int length) {
      ((ReadableInput)this.source).advancePeek(length);
   }

   @Override
   public jmc openTrack(int id, int type) {
      return ((SampleRenderer)this.source).openTrack(id, type);
   }

   @Override
   public void setListener(EventListener3 listener) {
      ((SampleRenderer)this.source).setListener(new OffsetListener(this, listener));
   }

   public OffsetExtractorInput(DragOrientation orientation) {
      this(orientation, 0L);
   }

   public OffsetExtractorInput(long offset, Object source) {
      this.offset = offset;
      this.source = source;
   }

   public OffsetExtractorInput(Object source, long offset) {
      this.source = source;
      this.offset = offset;
   }

   public int extractCount(long packedValue) {
      // Bits 23 to 34 of the packed row form a 12-bit field, so results run from 0 to 4095.
      return (int)(packedValue >> 23) & 4095;
   }

   public float getCoordinate(long packedValue) {
      boolean horizontal;
      // Horizontal reads the high 32 bits as a float; any other orientation, or a null source,
      // reads the low 32 bits.
      if ((DragOrientation)this.source == DragOrientation.Horizontal) {
         horizontal = true;
      } else {
         horizontal = false;
      }

      long bits;
      if (horizontal) {
         bits = packedValue >> 32;
      } else {
         bits = packedValue & 4294967295L;
      }

      return Float.intBitsToFloat((int)bits);
   }

   public int getRunningPhase(long packedValue) {
      // Bits 35 to 38, giving 0 to 15.
      return (int)(packedValue >> 35) & 15;
   }

   public int getSurface(long packedValue) {
      // Bit 39 alone, so the value is 0 or 1.
      int value = (int)(packedValue >> 39) & 1;
      if ((value == 0 || value == 1)) {
         return value;
      } else {
         return -1;
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws InputReadException {
      return ((ReadableInput)this.source).read(buffer, offset, length);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) {
      ((ReadableInput)this.source).readFully(buffer, offset, length);
   }

   @Override
   public void readFullyBytes(int length, int position, byte[] buffer) {
      ((ReadableInput)this.source).readFullyBytes(length, position, buffer);
   }

   @Override
   public int readBytes(int length, int position, byte[] buffer) {
      return ((ReadableInput)this.source).readBytes(length, position, buffer);
   }

   @Override
   public int size() {
      // Five, the same byte count decode needs for each row.
      return 5;
   }

   public int toCalibratedValue(int rawValue) {
      // Maps phase 0 to 15 onto -18 to 27 in steps of 3; phase 6 gives 0.
      return (rawValue * 3) - 18;
   }

   @Override
   public void decode(byte[] row, int rowIndex, AtlasV2WorkoutVisitor visitor, int limit, byte rowSize) {
      String tag = (String)this.source;
      visitor.getClass();
      int length = row.length;
      UaLogTags validation = UaLogTags.VALIDATION;
      int cadence = 0;
      // Rows shorter than five bytes are logged and skipped before any value or the running
      // distance changes.
      if (length < 5) {
         Logger3.e(CollectionsKt.listOf(validation), tag, "invalid time series size");
         return;
      }

      // Row time is (rowIndex + 1) times the unsigned row size, which defaults to 5 when zero,
      // capped at limit: rowIndex 2 with size 0 gives 15, or limit if that is smaller.
      int time = Math.min((rowIndex + 1) * (rowSize == 0 ? 5 : rowSize & 255), limit);
      // Each row packs its values into five little-endian bytes
      long packed = (long)(row[0] & 255) | (long)(row[1] & 255) << 8 | (long)(row[2] & 255) << 16
         | (long)(row[3] & 255) << 24 | (long)(row[4] & 255) << 32;
      // The three fields read from this int lie below bit 23: ground contact is bits 0 to 7 times
      // 5, strides bits 8 to 13, and period bits 14 to 22 times 5.
      int low = (int)packed;
      int groundContact = (low & 255) * 5;
      int strides = low >> 8 & 63;
      int period = (low >> 14 & 511) * 5;
      int strideLength = this.extractCount(packed);
      int phase = this.getRunningPhase(packed);
      int footStrike = this.toCalibratedValue(phase);
      int activityType = this.getSurface(packed);
      // A zero period sets speed and cadence to 0 instead of dividing by zero. A raw period of 100
      // gives 500 and cadence 120, and a stride length of 1000 then gives speed 2000.
      int speed = period == 0 ? 0 : strideLength * 1000 / period;
      if (period != 0) {
         cadence = 60000 / period;
      }

      int distanceDelta = strideLength * strides;
      // offset accumulates stride length times strides before validation, so rejected rows still
      // add to the distance reported for later rows.
      this.offset += (long)distanceDelta;
      if (CommonUtils.isValidDimensions(groundContact, period)) {
         visitor.onReadGroundContactTimeSeries(time, groundContact);
         visitor.onReadStrideLengthTimeSeries(time, strideLength);
         visitor.onReadStridesTimeSeries(time, strides);
         visitor.onReadSpeedTimeSeries(time, speed);
         visitor.onReadCadenceTimeSeries(time, cadence);
         visitor.onReadDistanceTimeSeries(time, this.offset);
         visitor.onReadActivityTypeTimeSeries(time, activityType);
         // A phase of 0 reports no foot strike, while the other series are reported for every
         // valid row.
         if (phase != 0) {
            visitor.onReadFootStrikeTimeSeries(time, footStrike);
         }
         return;
      }

      Logger3.logFormat(CollectionsKt.listOf(validation), tag, "time series was invalid: row %s", Arrays.toString(row));
   }
}
