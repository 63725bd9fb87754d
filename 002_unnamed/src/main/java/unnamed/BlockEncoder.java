/*
 * Writes one block's header data to a TrackOutput2: a length prefix byte, the block data, then
 * either an 8-byte trailer or a copied subsample table. activeSegment picks the block from the
 * shared EncoderState or the config, currentCode builds the flag word for blockIndex, and advance
 * walks blockIndex through the state's run lengths; the constructor sets the output format and
 * then resets.
 */
package unnamed;

/** Writes the per-block header data of a track to its output. */
public final class BlockEncoder {
  public final TrackOutput2 output;
  public final EncoderState state;
  public final ByteArrayBuffer3 scratch;
  public EncoderConfig2 config;
  public BlockHeader header;

  public boolean active;
  public int blockIndex;
  public int runIndex;
  public int runLength;

  public int pendingValue;

  public final ByteArrayBuffer3 prefixBuffer;

  public final ByteArrayBuffer3 literalBuffer;

  public BlockEncoder (TrackOutput2 output, EncoderConfig2 config, BlockHeader header) {
    this.output = output;
    this.config = config;
    this.header = header;
    this.state = new EncoderState();
    this.scratch = new ByteArrayBuffer3();
    this.prefixBuffer = new ByteArrayBuffer3(1);
    this.literalBuffer = new ByteArrayBuffer3();
    this.config = config;
    this.header = header;
    output.setFormat(config.track.format);
    reset();
  }


  /**
   * Returns the bytes written: 0 when no block is active, else 1 prefix byte plus the data plus
   * any extra bytes. Example: 8 data bytes with i = 0 and no subsample flag give prefix 0x08 and
   * return 9.
   */
  public final int outputHeader (int maxSize, int i) {
    EncodedBlock header = activeSegment();
    if (header == null) {
      return 0;
    } else {
      int imageToWrite = header.byteCount;
      ByteArrayBuffer3 p;
      // A non-zero byteCount means the data already sits in state.payload; otherwise the block's
      // own bytes are loaded into literalBuffer and their length is used.
      if (imageToWrite != 0) {
        p = state.payload;
      } else {
        byte[] packedData = header.bytes;
        int platformVersion = PlatformInfo.version;
        int dataLength = packedData.length;
        p = literalBuffer;
        p.setData(dataLength, packedData);
        imageToWrite = packedData.length;
      }
      int segmentIndex = blockIndex;
      // Extra data follows when the current block's subsample flag is set or i is non-zero.
      int run = state.hasSubsamples && state.subsampleFlags[segmentIndex] ? 1 : 0;
      int size = run != 0 || i != 0 ? 1 : 0;
      ByteArrayBuffer3 prefix = prefixBuffer;
      // first byte: length of the block data, high bit set when extra data follows
      prefix.data[0] = (byte)((size != 0 ? 128 : 0) | imageToWrite);
      prefix.setPosition(0);
      TrackOutput2 trackOutput2 = output;
      trackOutput2.write(prefix, 1, 1);
      trackOutput2.write(p, imageToWrite, 1);
      if (size == 0) {
        return imageToWrite + 1;
      } else {
        ByteArrayBuffer3 buf = scratch;
        // Without subsamples an 8-byte trailer is written: 0, 1, 0, the low byte of i, then
        // maxSize big-endian; i = 3 and maxSize = 1000 give 00 01 00 03 00 00 03 E8, and 8 data
        // bytes return 17.
        if (run == 0) {
          buf.reset(8);
          byte[] bufArr = buf.data;
          bufArr[0] = 0;
          bufArr[1] = 1;
          bufArr[2] = 0;
          bufArr[3] = (byte)(i & 0xff);
          bufArr[4] = (byte)(maxSize >> 24 & 0xff);
          bufArr[5] = (byte)(maxSize >> 16 & 0xff);
          bufArr[6] = (byte)(maxSize >> 8 & 0xff);
          bufArr[7] = (byte)(maxSize & 0xff);
          trackOutput2.write(buf, 8, 1);
          imageToWrite = imageToWrite + 1 + 8;
        } else {
          ByteArrayBuffer3 payload = state.payload;
          // Peeks the 16-bit entry count and rewinds so the table is written from its start; it is
          // 2 bytes plus 6 per entry, so a count of 2 gives 14.
          int count = payload.readUnsignedShort();
          payload.skip(-2);
          int length = 2 + 6 * count;
          if (i != 0) {
            buf.reset(length);
            byte[] buf2 = buf.data;
            payload.readBytes(0, length, buf2);
            // Adds i to the big-endian 16-bit value at bytes 2 and 3 of a copy, leaving the
            // payload itself untouched.
            int value = ((buf2[2] & 0xff) << 8 | buf2[3] & 0xff) + i;
            buf2[2] = (byte)(value >> 8 & 0xff);
            buf2[3] = (byte)(value & 0xff);
          } else {
            buf = payload;
          }

          trackOutput2.write(buf, length, 1);
          imageToWrite = imageToWrite + 1 + length;
        }

        return imageToWrite;
      }
    }
  }

  /**
   * Inactive encoders take the configured flag for blockIndex, active ones 1 or 0 from syncFlags;
   * bit 30 is added only when activeSegment finds an enabled block, which requires active.
   */
  public final int currentCode() {
    int code;
    if (!active) {
      code = config.flags[blockIndex];
    } else {
      code = state.syncFlags[blockIndex] ? 1 : 0;
    }
    if (activeSegment() != null) {
      code |= (1 << 30);
    }
    return code;
  }

  public final EncodedBlock activeSegment() {
    if (!active) {
      return null;
    }
    BlockHeader blockHeader = state.header;
    int platformVersion = PlatformInfo.version;
    final int headerIndex = blockHeader.index;
    // a block set on the state takes precedence over the configured one
    EncodedBlock header = state.override;
    if (header == null) {
      header = config.track.blocks[headerIndex];
    }
    return (header != null && header.enabled) ? header : null;
  }

  /**
   * blockIndex always moves; when active, returns true while inside the current run and false on
   * the call that completes it, then starts the next run. A run length of 3 gives true, true,
   * false.
   */
  public final boolean advance() {
    ++blockIndex;
    if (!active) {
      return false;
    }
    if (++runLength != state.runLengths[runIndex]) {
      return true;
    }
    ++runIndex;
    runLength = 0;
    return false;
  }

  public final void reset() {
    state.sampleCount = 0;
    state.nextTime = 0L;
    state.nextTimeSet = false;
    state.hasSubsamples = false;
    state.dataReady = false;
    state.override = null;
    blockIndex = 0;
    runIndex = 0;
    runLength = 0;
    pendingValue = 0;
    active = false;
  }

}
