/*
 * Writes PCM audio to a track output in whole blocks. Each constructor checks the declared block
 * size against bitsPerFrame × channels / 8, sizes a buffer of about a tenth of a second, and
 * builds the output format. kind records which constructor ran and picks the concrete types used
 * by writeFrame, seek and the two write methods. The write methods collect bytes in pending and
 * emit one sample for each run of whole blocks, timed from the base set by seek plus the frames
 * already written.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * Helper class to write integer number of frames (blocks) into a track output.
 */
public final class FrameWriter implements FrameSink, SeekableSink {
    /**
     * encoder, output, format and codec are typed Object and cast by kind on each use.
     */
    public final Object encoder;
    public final Object output;
    public final byte kind;
    public final Object format;
    public final int bufferSize;
    public final Object codec;
    /**
     * Bytes read into the output but not yet covered by sample metadata. After each write call it
     * is below one block.
     */
    public int pending;
    /**
     * Holds the value passed to seek, which is added as a base to every emitted sample time.
     */
    public long bytesWritten;
    /**
     * Frames emitted since the last seek; scaled by sampleRate to give the next sample's time.
     */
    public long framesWritten;

    public FrameWriter(
            SampleRenderer encoder,
            TrackOutput output,
            RawAudioFormat format,
            String codecMimeType,
            int encoding) {
        this.kind = 0;
        this.encoder = encoder;
        this.output = output;
        this.format = format;

        int channels = format.channelCount;
        int sampleRate = format.sampleRate;
        // Example: 16 bits × 2 channels / 8 = 4 bytes per frame. The format's blockSize must equal
        // this, or construction fails.
        int expectedBlockSize = format.bitsPerFrame * channels / 8;
        int blockSize = format.blockSize;
        if (blockSize != expectedBlockSize) {
            ArgumentChecks.fail(50, "Expected block size: ", expectedBlockSize, "; got: ", blockSize);
            throw null;
        }
        int sampleRateBytes = sampleRate * expectedBlockSize;
        // Both average and peak bitrate get this one rate: 44100 Hz × 4 bytes = 176400 bytes/s,
        // times 8 = 1,411,200 bit/s.
        int averageBitrate = sampleRateBytes * 8;
        // A tenth of a second, but never less than one block: 176400 / 10 = 17640 bytes in the
        // example above.
        bufferSize = Math.max(expectedBlockSize, sampleRateBytes / 10);
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = codecMimeType;
        builder.averageBitrate = averageBitrate;
        builder.peakBitrate = averageBitrate;
        builder.maxInputSize = bufferSize;
        builder.channelCount = channels;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = encoding;
        codec = new Format(builder);
    }

    public FrameWriter(
            SampleRenderer2 input,
            TrackOutput2 output,
            EditingBuffer format,
            String codecId,
            int pcmEncoding) throws MalformedDataException {
        // Same checks and sizing as the first constructor, but a mismatch becomes a
        // MalformedDataException and the MIME type is resolved from codecId.
        kind = 1;
        this.encoder = input;
        this.output = output;
        this.format = format;
        int numChannels = format.channelCount;
        int sampleRate = format.sampleRate;
        int bytesPerFrame = format.bitsPerFrame * numChannels / 8;
        if (format.blockSize != bytesPerFrame) {
            throw MalformedDataException.fromRuntimeException(
                    "Expected block size: " + bytesPerFrame + "; got: " + format.blockSize, null);
        }
        int bytesPerSecond = sampleRate * bytesPerFrame;
        int bitsPerSecond = bytesPerSecond * 8;
        bufferSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        StyleBuilder builder = new StyleBuilder();
        builder.sampleMimeType = MimeUtil.resolveSampleMimeType(codecId);
        builder.averageBitrate = bitsPerSecond;
        builder.peakBitrate = bitsPerSecond;
        builder.maxInputSize = bufferSize;
        builder.channelCount = numChannels;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        codec = new ImageStyle(builder);
    }

    /**
     * Submits an event with the raw format, count 1, the frame count and the time, then sets the
     * built format on the output.
     */
    @Override
    public final void writeFrame(int frameCount, long timeUs) {
        switch (this.kind) {
            case 0: {
                ((SampleRenderer)encoder).submit(new SampleEvent((RawAudioFormat)format, 1, frameCount, timeUs));
                ((TrackOutput)output).format((Format)codec);
                return;
            }
            default: {
                ((SampleRenderer2)encoder).submit(new BufferEvent((EditingBuffer)format, 1, frameCount, timeUs));
                ((TrackOutput2)output).setFormat((ImageStyle)codec);
            }
        }
    }

    /**
     * Both kinds reset the same way: the argument becomes the time base, and the pending and frame
     * counters return to zero, dropping any partial block.
     */
    @Override
    public final void seek(long bytesWritten) {
        switch (this.kind) {
            case 1: {
                this.bytesWritten = bytesWritten;
                pending = 0;
                framesWritten = 0;
                return;
            }
            default: {
                this.bytesWritten = bytesWritten;
                pending = 0;
                framesWritten = 0;
            }
        }
    }

    @Override
    public boolean writeFromStream(SampleInput input, long size) throws DataSourceException {
        // Reads until size is used up or pending reaches bufferSize. A return of -1 means the
        // input ended, and setting size to 0 stops the loop.
        while (size > 0 && pending < bufferSize) {
            // The int cast cannot overflow, because the minimum never exceeds bufferSize −
            // pending.
            int bytesToRead = (int) Math.min(bufferSize - pending, size);
            // We request sample data from the input stream even if pending bytes have not reached
            // bufferSize.
            int bytesRead = ((TrackOutput)output).readSampleData(input, bytesToRead, true);
            if (bytesRead == -1) {
                size = 0;
            } else {
                pending += bytesRead;
                size -= bytesRead;
            }
        }
        RawAudioFormat format = (RawAudioFormat)this.format;
        int blockSize = format.blockSize;
        // Only whole blocks are emitted and the remainder stays in pending. Example: pending 17641
        // with 4-byte blocks gives 4410 frames, 17640 bytes, and leaves 1.
        int framesToWrite = pending / blockSize;
        if (framesToWrite > 0) {
            // Example: 44100 frames written at 44100 Hz adds 1,000,000 µs to the seek base.
            long startTimeUs = bytesWritten + ArrayUtils.scaleTimestamp(framesWritten, 1000000L, format.sampleRate);
            int bytesToWrite = framesToWrite * blockSize;
            // pending is reduced before the metadata call, so the leftover byte count, not the
            // total, is passed after the sample size.
            pending -= bytesToWrite;
            ((TrackOutput)output)
                    .sampleMetadata(startTimeUs, 1, bytesToWrite, pending, null);
            framesWritten += framesToWrite;
        }
        // True once the requested size was used up or the input ended. False means the loop
        // stopped at bufferSize with bytes still requested.
        return size <= 0;
    }

    /**
     * Mirrors writeFromStream for the second constructor's types; the time scaling rounds down.
     */
    @Override
    public boolean writeFromExtractor(ExtractorInputStream extractorInput, long size) {
        while (size > 0 && pending < bufferSize) {
            int bytesToRead = (int) Math.min(bufferSize - pending, size);
            // We request sample data from the extractor even if pending bytes have not reached
            // bufferSize.
            int bytesRead = ((TrackOutput2)output).readSampleData(extractorInput, bytesToRead, true);
            if (bytesRead == -1) {
                size = 0;
            } else {
                pending += bytesRead;
                size -= bytesRead;
            }
        }
        EditingBuffer format = (EditingBuffer)this.format;
        int blockSize = format.blockSize;
        int framesToWrite = pending / blockSize;
        if (framesToWrite > 0) {
            long startTimeUs = bytesWritten + Util.scaleLargeTimestamp(framesWritten, 1000000L, format.sampleRate, RoundingMode.DOWN);
            int bytesToWrite = framesToWrite * blockSize;
            pending -= bytesToWrite;
            ((TrackOutput2)output)
                    .sampleMetadata(startTimeUs, 1, bytesToWrite, pending, null);
            framesWritten += framesToWrite;
        }
        return size <= 0;
    }
}
