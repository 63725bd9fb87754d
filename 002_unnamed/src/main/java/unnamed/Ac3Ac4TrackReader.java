/*
 * Splits a stream of AC-3/E-AC-3 or AC-4 audio into frames and passes each frame to a track output
 * as one sample, with a format and timestamp. consume runs a three-state machine: state 0 scans
 * for a two-byte sync pattern, state 1 collects a fixed-size header (128 bytes in mode 0, 16 in
 * mode 1) and parses it for format, frame size and sample duration, and state 2 copies the rest of
 * the frame until frameSize bytes are written, then emits sample metadata and returns to state 0.
 * createTracks must run before consume, because consume requires trackOutput. packetStarted must
 * supply a timestamp before the first frame completes, and seek resets the machine.
 */
package unnamed;

import java.util.Objects;

public final class Ac3Ac4TrackReader implements PacketReader {
    /**
     * Copied into every format this reader builds.
     */
    public final int roleFlags;
    /**
     * Bytes of the current frame gathered so far, including the two sync bytes. State 1 leaves it
     * equal to the header length, so state 2 continues counting toward frameSize from there rather
     * than from zero.
     */
    public int bytesRead;
    /**
     * Last format sent to the track output; a new one is sent only when channel count, sample rate
     * or MIME type changes.
     */
    public ImageStyle format;
    /**
     * Total byte length of the current frame, header included, taken from the parsed header.
     */
    public int frameSize;
    /**
     * Read from the track id generator in createTracks and written into each built format's id
     * field.
     */
    public String language;
    /**
     * Microseconds added to timeUs after each emitted frame, computed from the header's sample
     * count and sample rate.
     */
    public long sampleDurationUs;
    /**
     * 0 while scanning for sync, 1 while filling the header buffer, 2 while copying the frame
     * body.
     */
    public byte state;
    /**
     * True when the last byte read matched the first sync byte; it persists across consume calls
     * so a sync pattern split over two buffers is still found.
     */
    public boolean syncByteFound;
    /**
     * Timestamp for the next emitted sample; holds the sentinel -9223372036854775807 until
     * packetStarted supplies a time.
     */
    public long timeUs;
    /**
     * Written into each built format's language field.
     */
    public final String trackId;
    public TrackOutput2 trackOutput;
    /**
     * Reads bits from the same array that sampleBuffer wraps, so header bytes copied into
     * sampleBuffer.data are parsed in place without another copy.
     */
    public final BitReader2 bitReader;
    public final ByteArrayBuffer3 sampleBuffer;
    // 0 reads AC-3 / E-AC-3 frames, 1 reads AC-4 frames
    public byte mode;

    /**
     * Mode 0 with no track id and no role flags.
     */
    public Ac3Ac4TrackReader() {
        this(null, 0, (byte) 0);
    }

    /**
     * Sizes the shared header array by mode: 16 bytes for mode 1 and 128 bytes for every other
     * value, matching the header length each consume path collects before parsing.
     */
    public Ac3Ac4TrackReader(String trackId, int roleFlags, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    BitReader2 reader = this.bitReader = new BitReader2(new byte[16], 16, (byte) 3);
                    this.sampleBuffer = new ByteArrayBuffer3(reader.data);
                    this.state = 0;
                    this.bytesRead = 0;
                    this.syncByteFound = false;
                    // The sentinel makes consume's state check fail if a frame completes before
                    // any packetStarted call.
                    this.timeUs = -9223372036854775807L;
                    this.trackId = trackId;
                    this.roleFlags = roleFlags;
                    return;
                }
            default:
                {
                    BitReader2 reader = this.bitReader = new BitReader2(new byte[128], 128, (byte) 3);
                    this.sampleBuffer = new ByteArrayBuffer3(reader.data);
                    this.state = 0;
                    this.timeUs = -9223372036854775807L;
                    this.trackId = trackId;
                    this.roleFlags = roleFlags;
                    return;
                }
        }
    }

    private void noOpFirst(boolean flag) {}

    private void noOpSecond(boolean flag) {}

    @Override // unnamed.PacketReader
    public void seek() {
        int i = this.mode;
        if (i == 0) {
            this.state = (byte) 0;
            this.bytesRead = 0;
            this.syncByteFound = false;
            this.timeUs = -9223372036854775807L;
            return;
        }
        this.state = (byte) 0;
        this.bytesRead = 0;
        this.syncByteFound = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.PacketReader
    public void packetStarted(int flags, long pesTimeUs) {
        if (this.mode == 0) {
            this.timeUs = pesTimeUs;
        } else {
            this.timeUs = pesTimeUs;
        }
    }

    @Override // unnamed.PacketReader
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        if (this.mode == 0) {
            trackIdGenerator.reset();
            trackIdGenerator.generateNewId();
            this.language = trackIdGenerator.language;
            trackIdGenerator.generateNewId();
            this.trackOutput = extractorOutput.track(trackIdGenerator.trackId, 1);
            return;
        }
        trackIdGenerator.reset();
        trackIdGenerator.generateNewId();
        this.language = trackIdGenerator.language;
        trackIdGenerator.generateNewId();
        this.trackOutput = extractorOutput.track(trackIdGenerator.trackId, 1);
    }

    @Override // unnamed.PacketReader
    public void packetFinished(boolean endOfInput) {
        byte mode = this.mode;
    }

    @Override // unnamed.PacketReader
    public void consume(ByteArrayBuffer3 data) {
        byte mode = this.mode;
        int roleFlags = this.roleFlags;
        String trackId = this.trackId;
        BitReader2 bitReader = this.bitReader;
        ByteArrayBuffer3 sampleBuffer = this.sampleBuffer;
        if (mode == 0) {
            // Fails when createTracks has not run yet.
            ArrangementValues.checkNotNull(this.trackOutput);
            while (data.bytesLeft() > 0) {
                byte state = this.state;
                if (state != 0) {
                    if (state == 1) {
                        byte[] header = sampleBuffer.data;
                        // Takes only what is needed to reach 128 header bytes; with bytesRead 2
                        // and 50 bytes available, 50 are copied and parsing waits for more data.
                        int min = Math.min(data.bytesLeft(), 128 - this.bytesRead);
                        // Writes into the header array starting at bytesRead, after the sync bytes
                        // already placed there.
                        data.copyTo(this.bytesRead, min, header);
                        if ((this.bytesRead += min) == 128) {
                            bitReader.setPosition(0);
                            int[] channelCounts = FlowFactory.CHANNEL_COUNTS;
                            int[] sampleRates = FlowFactory.SAMPLE_RATES_MPEG1;
                            // Peeks a 5-bit field 40 bits into the header, then restores the
                            // position; values above 10 select the E-AC-3 parsing branch, so 16
                            // goes to E-AC-3 and 8 to AC-3.
                            int position = bitReader.getPosition();
                            bitReader.skipBits(40);
                            boolean isEac3 = bitReader.readBits(5) > 10;
                            bitReader.setPosition(position);
                            int sampleRate = -1;
                            int newFrameSize;
                            int sampleCount;
                            int channelCount;
                            String mimeType;
                            int bitrate;
                            if (isEac3) {
                                // Steps past the two sync bytes, which the peek above did not
                                // consume.
                                bitReader.skipBits(16);
                                // Codes 0, 1 and 2 map to themselves; code 3 becomes -1, which
                                // matches none of the later streamType checks.
                                int streamTypeBits = bitReader.readBits(2);
                                int streamType;
                                if (streamTypeBits != 0) {
                                    if (streamTypeBits != 1) {
                                        if (streamTypeBits != 2) {
                                            streamType = -1;
                                        } else {
                                            streamType = 2;
                                        }
                                    } else {
                                        streamType = 1;
                                    }
                                } else {
                                    streamType = 0;
                                }
                                bitReader.skipBits(3);
                                // Frame size in bytes is (11-bit field + 1) * 2; a field of 767
                                // gives 1536 bytes.
                                newFrameSize = (bitReader.readBits(11) + 1) * 2;
                                int sampleRateCode = bitReader.readBits(2);
                                int audioBlocks;
                                int blocksCode;
                                // Code 3 takes the rate from the second table via the next 2 bits
                                // and fixes 6 blocks with blocksCode 3; otherwise the next 2 bits
                                // pick the block count and the code picks the rate.
                                if (sampleRateCode == 3) {
                                    sampleRate = FlowFactory.SAMPLE_RATES_MPEG2[bitReader.readBits(2)];
                                    blocksCode = 3;
                                    audioBlocks = 6;
                                } else {
                                    blocksCode = bitReader.readBits(2);
                                    audioBlocks = FlowFactory.FRAME_MULTIPLIERS[blocksCode];
                                    sampleRate = sampleRates[sampleRateCode];
                                }
                                // Each block carries 256 samples, so 6 blocks give 1536 samples
                                // per frame.
                                sampleCount = audioBlocks * 256;
                                // Example: 1536 bytes at 48000 Hz with 6 blocks gives 1536 * 48000
                                // / 192 = 384000.
                                bitrate = newFrameSize * sampleRate / (audioBlocks * 32);
                                int codingMode = bitReader.readBits(3);
                                int lfeOn = bitReader.readBit() ? 1 : 0;
                                // Channel count is the table entry for the coding mode plus one
                                // when the LFE flag is set.
                                channelCount = channelCounts[codingMode] + lfeOn;
                                // The fields from here on are skipped only to land on the flag
                                // tested at the end; every bit read or skipped must match the
                                // header layout, or the final check reads the wrong bits.
                                bitReader.skipBits(10);
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(8);
                                }
                                if (codingMode == 0) {
                                    bitReader.skipBits(5);
                                    if (bitReader.readBit()) {
                                        bitReader.skipBits(8);
                                    }
                                }
                                if (streamType == 1 && bitReader.readBit()) {
                                    bitReader.skipBits(16);
                                }
                                if (bitReader.readBit()) {
                                    if (codingMode > 2) {
                                        bitReader.skipBits(2);
                                    }
                                    if ((codingMode & 1) != 0 && codingMode > 2) {
                                        bitReader.skipBits(6);
                                    }
                                    if ((codingMode & 4) != 0) {
                                        bitReader.skipBits(6);
                                    }
                                    if (lfeOn != 0 && bitReader.readBit()) {
                                        bitReader.skipBits(5);
                                    }
                                    if (streamType == 0) {
                                        if (bitReader.readBit()) {
                                            bitReader.skipBits(6);
                                        }
                                        if (codingMode == 0 && bitReader.readBit()) {
                                            bitReader.skipBits(6);
                                        }
                                        if (bitReader.readBit()) {
                                            bitReader.skipBits(6);
                                        }
                                        // Mix type 3 has a variable-length section: a 5-bit size,
                                        // optional flagged fields, then (size + 2) bytes of data,
                                        // followed by byte alignment.
                                        int mixType = bitReader.readBits(2);
                                        if (mixType == 1) {
                                            bitReader.skipBits(5);
                                        } else if (mixType == 2) {
                                            bitReader.skipBits(12);
                                        } else if (mixType == 3) {
                                            int mixDataSize = bitReader.readBits(5);
                                            if (bitReader.readBit()) {
                                                bitReader.skipBits(5);
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(4);
                                                }
                                                if (bitReader.readBit()) {
                                                    if (bitReader.readBit()) {
                                                        bitReader.skipBits(4);
                                                    }
                                                    if (bitReader.readBit()) {
                                                        bitReader.skipBits(4);
                                                    }
                                                }
                                            }
                                            if (bitReader.readBit()) {
                                                bitReader.skipBits(5);
                                                if (bitReader.readBit()) {
                                                    bitReader.skipBits(7);
                                                    if (bitReader.readBit()) {
                                                        bitReader.skipBits(8);
                                                    }
                                                }
                                            }
                                            bitReader.skipBits((mixDataSize + 2) * 8);
                                            bitReader.byteAlign();
                                        }
                                        if (codingMode < 2) {
                                            if (bitReader.readBit()) {
                                                bitReader.skipBits(14);
                                            }
                                            if (codingMode == 0 && bitReader.readBit()) {
                                                bitReader.skipBits(14);
                                            }
                                        }
                                        if (bitReader.readBit()) {
                                            if (blocksCode == 0) {
                                                bitReader.skipBits(5);
                                            } else {
                                                // One optional 5-bit field per audio block when
                                                // blocksCode is not 0.
                                                for (int block = 0; block < audioBlocks; block++) {
                                                    if (bitReader.readBit()) {
                                                        bitReader.skipBits(5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(5);
                                    if (codingMode == 2) {
                                        bitReader.skipBits(4);
                                    }
                                    if (codingMode >= 6) {
                                        bitReader.skipBits(2);
                                    }
                                    if (bitReader.readBit()) {
                                        bitReader.skipBits(8);
                                    }
                                    if (codingMode == 0 && bitReader.readBit()) {
                                        bitReader.skipBits(8);
                                    }
                                    if (sampleRateCode < 3) {
                                        bitReader.skipBit();
                                    }
                                }
                                if (streamType == 0 && blocksCode != 3) {
                                    bitReader.skipBit();
                                }
                                if (streamType == 2 && (blocksCode == 3 || bitReader.readBit())) {
                                    bitReader.skipBits(6);
                                }
                                // Short-circuit order matters: with the first bit clear, no more
                                // bits are read; only the values 1 and 1 in the 6- and 8-bit
                                // fields select the JOC type.
                                if (bitReader.readBit() && bitReader.readBits(6) == 1 && bitReader.readBits(8) == 1) {
                                    mimeType = "audio/eac3-joc";
                                } else {
                                    mimeType = "audio/eac3";
                                }
                            } else {
                                // AC-3 branch: skips the sync bytes and the 16 bits after them to
                                // reach the sample rate code.
                                bitReader.skipBits(32);
                                int sampleRateCode = bitReader.readBits(2);
                                // Code 3 leaves the MIME type null and sampleRate at -1, because
                                // the rate lookup below only runs for codes under 3.
                                mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                                int frameSizeCode = bitReader.readBits(6);
                                // Two consecutive frame size codes share one table entry, so code
                                // 14 or 15 both use entry 7, scaled by 1000.
                                bitrate = FlowFactory.BITRATES_MPEG1[frameSizeCode / 2] * 1000;
                                newFrameSize = FlowFactory.getAc3FrameSize(sampleRateCode, frameSizeCode);
                                bitReader.skipBits(8);
                                int codingMode = bitReader.readBits(3);
                                // These optional 2-bit fields depend on the coding mode and must
                                // be skipped to reach the LFE bit.
                                if ((codingMode & 1) != 0 && codingMode != 1) {
                                    bitReader.skipBits(2);
                                }
                                if ((codingMode & 4) != 0) {
                                    bitReader.skipBits(2);
                                }
                                if (codingMode == 2) {
                                    bitReader.skipBits(2);
                                }
                                if (sampleRateCode < 3) {
                                    sampleRate = sampleRates[sampleRateCode];
                                }
                                int lfeOn = bitReader.readBit() ? 1 : 0;
                                channelCount = channelCounts[codingMode] + lfeOn;
                                // AC-3 frames always carry a fixed 1536 samples in this path.
                                sampleCount = 1536;
                            }
                            ImageStyle format = this.format;
                            formatCheck:
                            {
                                // The existing format is kept only when channel count, sample rate
                                // and MIME type all match; breaking out skips sending a format to
                                // the output.
                                if (format != null && channelCount == format.channelCount && sampleRate == format.sampleRate) {
                                    String currentMimeType = format.sampleMimeType;
                                    int value = MediaConstants.VALUE;
                                    if (Objects.equals(mimeType, currentMimeType)) {
                                        break formatCheck;
                                    }
                                }
                                FormatBuilder formatBuilder = new FormatBuilder();
                                formatBuilder.id = this.language;
                                formatBuilder.sampleMimeType = MimeTypes.fromCodecName(mimeType);
                                formatBuilder.channelCount = channelCount;
                                formatBuilder.sampleRate = sampleRate;
                                formatBuilder.language = trackId;
                                formatBuilder.roleFlags = roleFlags;
                                formatBuilder.peakBitrate = bitrate;
                                // Only AC-3 gets an average bitrate; E-AC-3 formats carry just the
                                // peak bitrate.
                                if ("audio/ac3".equals(mimeType)) {
                                    formatBuilder.averageBitrate = bitrate;
                                }
                                ImageStyle newFormat = this.format = new ImageStyle(formatBuilder);
                                this.trackOutput.format(newFormat);
                            }
                            this.frameSize = newFrameSize;
                            // Example: 1536 samples at 48000 Hz gives 1536 * 1000000 / 48000 =
                            // 32000 microseconds per frame; this.format.sampleRate equals the
                            // parsed rate in both branches above.
                            this.sampleDurationUs = sampleCount * 1000000L / this.format.sampleRate;
                            // The header bytes were already taken from data, so they are appended
                            // here from the header buffer as the start of the sample.
                            sampleBuffer.setPosition(0);
                            this.trackOutput.appendSampleData(sampleBuffer, 128, 0);
                            this.state = (byte) 2;
                        }
                    } else if (state == 2) {
                        // Copies no further than the frame end; with frameSize 1536 and bytesRead
                        // 128, at most 1408 bytes go out, leaving later bytes for the next sync
                        // scan.
                        int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                        this.trackOutput.appendSampleData(data, min, 0);
                        if ((this.bytesRead += min) == this.frameSize) {
                            // Fails when no packetStarted time has been set since construction or
                            // seek.
                            ArrangementValues.checkState(this.timeUs != -9223372036854775807L);
                            // The sample size is frameSize, covering the header plus body bytes
                            // appended since the frame started.
                            this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            this.timeUs += this.sampleDurationUs;
                            this.state = (byte) 0;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // Scans byte by byte and breaks as soon as a full sync pattern is found,
                    // leaving the remaining bytes to the header state.
                    while (data.bytesLeft() > 0) {
                        if (!this.syncByteFound) {
                            // With no first byte pending, one byte is consumed and remembered if
                            // it is 11.
                            this.syncByteFound = data.readUnsignedByte() == 11;
                            continue;
                        }
                        int readUnsignedByte = data.readUnsignedByte();
                        // 11 followed by 119 starts a frame; both bytes are already consumed, so
                        // they are written into the header and bytesRead starts at 2.
                        if (readUnsignedByte == 119) {
                            this.syncByteFound = false;
                            this.state = (byte) 1;
                            byte[] header = sampleBuffer.data;
                            header[0] = 11;
                            header[1] = 119;
                            this.bytesRead = 2;
                            break;
                        }
                        // A non-matching second byte can itself start a new sync pattern.
                        this.syncByteFound = readUnsignedByte == 11;
                    }
                }
            }
            return;
        }
        // AC-4 path: same states, with a 16-byte header parsed by a helper.
        ArrangementValues.checkNotNull(this.trackOutput);
        while (data.bytesLeft() > 0) {
            byte state = this.state;
            if (state != 0) {
                if (state == 1) {
                    byte[] header = sampleBuffer.data;
                    int min = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                    data.copyTo(this.bytesRead, min, header);
                    if ((this.bytesRead += min) == 16) {
                        bitReader.setPosition(0);
                        // The helper supplies the sample rate, frame size and sample count that
                        // drive the format and timing below.
                        Ac4SyncFrameInfo frameInfo = BundleFactory.parseAc4Header(bitReader);
                        int sampleRate = frameInfo.sampleRate;
                        ImageStyle format = this.format;
                        // AC-4 formats here always report 2 channels; a new format is sent when
                        // none exists yet, the rate changes, or the previous type was not
                        // audio/ac4.
                        if (format == null || 2 != format.channelCount || sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.language;
                            formatBuilder.sampleMimeType = MimeTypes.fromCodecName("audio/ac4");
                            formatBuilder.channelCount = 2;
                            formatBuilder.sampleRate = sampleRate;
                            formatBuilder.language = trackId;
                            formatBuilder.roleFlags = roleFlags;
                            ImageStyle newFormat = this.format = new ImageStyle(formatBuilder);
                            this.trackOutput.format(newFormat);
                        }
                        this.frameSize = frameInfo.frameSize;
                        // Same timing formula as mode 0, using the helper's sample count.
                        this.sampleDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
                        sampleBuffer.setPosition(0);
                        this.trackOutput.appendSampleData(sampleBuffer, 16, 0);
                        this.state = (byte) 2;
                    }
                } else if (state == 2) {
                    int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.appendSampleData(data, min, 0);
                    if ((this.bytesRead += min) == this.frameSize) {
                        ArrangementValues.checkState(this.timeUs != -9223372036854775807L);
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        this.timeUs += this.sampleDurationUs;
                        this.state = (byte) 0;
                    }
                } else {
                    continue;
                }
            } else {
                while (data.bytesLeft() > 0) {
                    if (!this.syncByteFound) {
                        // The AC-4 pattern is 172 followed by 64 or 65.
                        this.syncByteFound = data.readUnsignedByte() == 172;
                        continue;
                    }
                    int readUnsignedByte = data.readUnsignedByte();
                    // Set before the second byte is checked, so an input such as 172, 172, 64
                    // still matches on the second 172.
                    this.syncByteFound = readUnsignedByte == 172;
                    int secondByte = 64;
                    if (readUnsignedByte != 64 && readUnsignedByte != 65) {
                        continue;
                    }
                    // A second byte of 65 is recorded as the CRC variant, which changes only the
                    // byte written back into the header.
                    boolean withCrc = readUnsignedByte == 65;
                    this.state = (byte) 1;
                    byte[] header = sampleBuffer.data;
                    // -84 is 172 stored as a signed byte, restoring the consumed first sync byte.
                    header[0] = -84;
                    if (withCrc) {
                        secondByte = 65;
                    }
                    header[1] = (byte) secondByte;
                    this.bytesRead = 2;
                    break;
                }
            }
        }
    }
}
