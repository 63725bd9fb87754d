/*
 * Checks for and reads a raw audio stream framed by the 0xAC40/0xAC41 sync words. sniff only
 * peeks: it totals the sizes of any leading ID3 tags, then walks frame to frame from the end of
 * the tags. init gives the shared reader a single track and publishes an unseekable map. Each read
 * then copies up to 16384 bytes from the input into the buffer and passes them to that reader.
 */
package unnamed;

public final class Ac4Extractor implements Extractor {
    /**
     * The only consumer of the stream's bytes; its track is created in init and its state is
     * cleared in seek.
     */
    public final Ac3Ac4TrackReader reader = new Ac3Ac4TrackReader(null, 0, (byte) 1);
    public final ByteArrayBuffer3 buffer = new ByteArrayBuffer3(16384);
    public boolean initialized;

    static {
        Object shared = RuntimeChecks.SHARED;
    }

    @Override
    public boolean sniff(ExtractorInputStream extractorInputStream) {
        ByteArrayBuffer3 scratch = new ByteArrayBuffer3(10);
        int id3Bytes = 0;
        BufferedExtractorInput extractorInput = (BufferedExtractorInput) extractorInputStream;
        // Skips any ID3 tags in front of the stream.
        while (true) {
            byte[] bArr = scratch.data;
            extractorInput.peekFully(bArr, 0, 10, false);
            scratch.setPosition(0);
            // The tag scan stops at the first 10-byte peek whose leading three bytes are not the
            // tag marker.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int syncSafeInt = scratch.readSynchSafeInt();
            // Each tag counts its sync-safe body size plus its 10-byte header; for example, a body
            // of 1000 bytes adds 1010.
            id3Bytes += syncSafeInt + 10;
            extractorInput.advanceBy(syncSafeInt, false);
        }
        // Rewinds the peek so that frame scanning starts right after the last tag.
        extractorInput.readPosition = 0;
        extractorInput.advanceBy(id3Bytes, false);
        int validFrameCount = 0;
        int validFrameCount2 = id3Bytes;
        while (true) {
            byte[] bArr2 = scratch.data;
            extractorInput.peekFully(bArr2, 0, 7, false);
            scratch.setPosition(0);
            int readUnsignedShort = scratch.readUnsignedShort();
            // 0xAC40 and 0xAC41 are the two sync words.
            if (readUnsignedShort == 44096 || readUnsignedShort == 44097) {
                validFrameCount++;
                // The stream is accepted once four sync words are found in a row, each at the
                // place where the previous frame's size said the next frame should start.
                if (validFrameCount >= 4) {
                    return true;
                }
                int frameSize = parseSyncframeSize(scratch.data, readUnsignedShort);
                if (frameSize == -1) {
                    return false;
                }
                // The 7 header bytes have already been peeked, so only the rest of the frame is
                // skipped.
                extractorInput.advanceBy(frameSize - 7, false);
            } else {
                // On a miss the frame count restarts, and the scan tries again one byte further
                // on, counted from the start of the stream. After 8192 failed offsets past the
                // tags, the stream is rejected.
                extractorInput.readPosition = 0;
                validFrameCount = 0;
                validFrameCount2++;
                if (validFrameCount2 - id3Bytes >= 8192) {
                    return false;
                }
                extractorInput.advanceBy(validFrameCount2, false);
            }
        }
    }

    /**
     * The full frame length is a 16-bit size at bytes 2-3 plus a 4-byte header. If that field is
     * 0xFFFF, it is instead a 24-bit size at bytes 4-6 plus a 7-byte header, and sync word 0xAC41
     * adds 2 bytes. For example, 0x01,0x00 at bytes 2-3 under 0xAC41 gives 256+4+2=262.
     */
    private static int parseSyncframeSize(byte[] header, int syncWord) {
        if (header.length < 7) {
            return -1;
        }
        int headerSize = 7;
        int frameSize = (header[2] & 255) << 8 | header[3] & 255;
        if (frameSize == 65535) {
            frameSize = (header[4] & 255) << 16 | (header[5] & 255) << 8 | header[6] & 255;
        } else {
            headerSize = 4;
        }
        if (syncWord == 44097) {
            headerSize += 2;
        }
        return frameSize + headerSize;
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackIds trackIds = new TrackIds((byte) 1, 0, 1);
        this.reader.createTracks(output, trackIds);
        output.endTracks();
        output.seekMap(new UnseekableMap(-9223372036854775807L));
    }

    /**
     * Clears initialized so that the next read resets the reader's time to zero.
     */
    @Override
    public void seek(long position, long timeUs) {
        this.initialized = false;
        this.reader.seek();
    }

    @Override
    public int read(ExtractorInputStream extractorInput, SeekPosition seekPosition) {
        ByteArrayBuffer3 byteArrayBuffer3 = this.buffer;
        // A -1 from the input ends extraction. Otherwise the bytes just read become the buffer's
        // readable window for consume.
        int read = extractorInput.read(byteArrayBuffer3.data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        byteArrayBuffer3.setPosition(0);
        byteArrayBuffer3.setLimit(read);
        if (!this.initialized) {
            this.reader.timeUs = 0L;
            this.initialized = true;
        }
        this.reader.consume(byteArrayBuffer3);
        return 0;
    }

    @Override
    public void release() {
    }
}
