/*
 * Walks a chunk-offset table and a sample-to-chunk table together, one chunk per advance call,
 * exposing the current chunk's offset and its samples-per-chunk count. The two constructors differ
 * only in reader type: mode 0 uses BitReader and mode 1 uses ByteArrayBuffer3, and advance runs
 * the same steps for each. Callers must call advance before reading offset, because chunkIndex
 * starts at -1 and offset is set only there.
 */
package unnamed;

public final class SampleIterator {
   public int chunkIndex;
   public int remainingSamplesPerChunk;
   public long offset;
   /**
    * True reads each offset as an unsigned 64-bit value, false as an unsigned 32-bit value.
    */
   public final boolean chunkOffsetsAreLongs;
   /**
    * Number of chunk offsets; advance returns false once chunkIndex reaches it.
    */
   public final int length;
   /**
    * Sample-to-chunk entries not yet applied; starts at that table's entry count and drops by one
    * as each entry is applied.
    */
   public int remainingTimestampDeltaChanges;
   public final byte mode;
   public final Object chunkOffsets;
   public final Object sampleToChunk;
   /**
    * Zero-based chunk index where the next sample-to-chunk entry takes effect. It starts at 0, so
    * the first advance reads the first entry, and becomes -1 after the last entry, so it never
    * matches again.
    */
   public int nextSamplesPerChunkChangeIndex;

   public SampleIterator(BitReader sampleToChunk, BitReader chunkOffsets, boolean chunkOffsetsAreLongs) {
      this.mode = 0;
      this.sampleToChunk = sampleToChunk;
      this.chunkOffsets = chunkOffsets;
      this.chunkOffsetsAreLongs = chunkOffsetsAreLongs;
      // Both tables are positioned at byte 12, where each one's entry count is read.
      chunkOffsets.setPosition(12);
      this.length = chunkOffsets.readUnsignedIntToInt();
      sampleToChunk.setPosition(12);
      this.remainingTimestampDeltaChanges = sampleToChunk.readUnsignedIntToInt();
      boolean firstChunkValid;
      // Reads the first entry's first-chunk field, which must be 1, and leaves the table at that
      // entry's samples-per-chunk value.
      if (sampleToChunk.readInt() == 1) {
         firstChunkValid = true;
      } else {
         firstChunkValid = false;
      }

      ComposeLayoutNode.checkContainerInput("first_chunk must be 1", firstChunkValid);
      this.chunkIndex = -1;
   }

   public SampleIterator(ByteArrayBuffer3 sampleToChunk, ByteArrayBuffer3 chunkOffsets, boolean chunkOffsetsAreLongs) throws MalformedDataException {
      this.mode = 1;
      this.sampleToChunk = sampleToChunk;
      this.chunkOffsets = chunkOffsets;
      this.chunkOffsetsAreLongs = chunkOffsetsAreLongs;
      chunkOffsets.setPosition(12);
      this.length = chunkOffsets.readUnsignedIntToInt();
      sampleToChunk.setPosition(12);
      this.remainingTimestampDeltaChanges = sampleToChunk.readUnsignedIntToInt();
      boolean firstChunkValid;
      if (sampleToChunk.readInt() == 1) {
         firstChunkValid = true;
      } else {
         firstChunkValid = false;
      }

      AnalyticsEvents2.checkContainerInput("first_chunk must be 1", firstChunkValid);
      this.chunkIndex = -1;
   }

   public final boolean advance() {
      byte mode = this.mode;
      Object offsetsData = this.chunkOffsets;
      Object stscData = this.sampleToChunk;
      int length = this.length;
      int nextIndex = -1;
      switch (mode) {
         case 0:
            if (++this.chunkIndex == length) {
               return false;
            } else {
               BitReader offsets = (BitReader)offsetsData;
               this.offset = this.chunkOffsetsAreLongs
                  ? offsets.readUnsignedLongToLong()
                  : offsets.readUnsignedInt();
               // Example with entries (first 1, 5 samples) and (first 3, 2 samples): chunks 0 and
               // 1 use 5 samples; at chunk 2 the stored 3 - 1 = 2 matches, 2 samples are read, and
               // the next index becomes -1.
               if (this.chunkIndex == this.nextSamplesPerChunkChangeIndex) {
                  BitReader stsc = (BitReader)stscData;
                  this.remainingSamplesPerChunk = stsc.readUnsignedIntToInt();
                  // Skips the entry's remaining 4-byte field, which this iterator does not use.
                  stsc.skipBytes(4);
                  int remaining = this.remainingTimestampDeltaChanges - 1;
                  this.remainingTimestampDeltaChanges = remaining;
                  if (remaining > 0) {
                     nextIndex = stsc.readUnsignedIntToInt() - 1;
                  }

                  this.nextSamplesPerChunkChangeIndex = nextIndex;
               }

               return true;
            }
         default:
            if (++this.chunkIndex == length) {
               return false;
            } else {
               ByteArrayBuffer3 offsetBuffer = (ByteArrayBuffer3)offsetsData;
               this.offset = this.chunkOffsetsAreLongs
                  ? offsetBuffer.readUnsignedLongToLong()
                  : offsetBuffer.readUnsignedInt();
               if (this.chunkIndex == this.nextSamplesPerChunkChangeIndex) {
                  ByteArrayBuffer3 stscBuffer = (ByteArrayBuffer3)stscData;
                  this.remainingSamplesPerChunk = stscBuffer.readUnsignedIntToInt();
                  stscBuffer.skipBytes(4);
                  int remainingChanges = this.remainingTimestampDeltaChanges - 1;
                  this.remainingTimestampDeltaChanges = remainingChanges;
                  if (remainingChanges > 0) {
                     nextIndex = stscBuffer.readUnsignedIntToInt() - 1;
                  }

                  this.nextSamplesPerChunkChangeIndex = nextIndex;
               }

               return true;
            }
      }
   }
}
