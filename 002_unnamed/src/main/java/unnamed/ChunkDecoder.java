/*
 * Reassembles sections that can span several packets and hands each complete one to the
 * SectionHandler. consume first gathers a 3-byte header into the shared buffer and reads the
 * section's length and CRC flag from it. It then copies body bytes until that length is reached,
 * checks the CRC when flagged, and calls onSection before starting the next section. seek and pass
 * set errored, so bytes are dropped until a packet with the start flag arrives.
 */
package unnamed;

public final class ChunkDecoder implements PacketPayloadReader {
    public final SectionHandler output;
    public final BitReader buffer;
    /**
     * Bytes of the current section copied into buffer so far; a value below 3 means the header is
     * still incomplete.
     */
    public int state;
    public boolean hasCrc;
    public boolean errored;
    /**
     * Total section length including the header: the 12-bit length field plus 3.
     */
    public int windowPos;

    public ChunkDecoder(SectionHandler sectionHandler) {
        this.output = sectionHandler;
        this.buffer = new BitReader(32);
    }

    @Override
    public final void seek() {
        this.errored = true;
    }

    @Override
    public final void consume(int i, BitReader bitReader) {
        // Bit 0 marks a packet where a section starts; its first byte is a pointer to that start,
        // which is used here only to resynchronise after an error.
        boolean z = (i & 1) != 0;
        int payloadStart = -1;
        if (z) {
            int p = bitReader.readUnsignedByte();
            payloadStart = bitReader.position + p;
        }
        if (this.errored) {
            if (z) {
                this.errored = false;
                // Skips the tail of the earlier section so parsing resumes exactly at the new
                // section.
                bitReader.setPosition(payloadStart);
                this.state = 0;
            } else {
                return;
            }
        }
        while (bitReader.bytesLeft() > 0) {
            int i3 = this.state;
            BitReader bitReader2 = this.buffer;
            if (i3 < 3) {
                if (i3 == 0) {
                    int p2 = bitReader.readUnsignedByte();
                    bitReader.setPosition(bitReader.position - 1);
                    // A first byte of 255 ends parsing of this packet; later bytes are dropped
                    // until the next start-flagged packet.
                    if (p2 == 255) {
                        this.errored = true;
                        return;
                    }
                }
                int min = Math.min(bitReader.bytesLeft(), 3 - this.state);
                bitReader.readBytes(this.state, min, bitReader2.data);
                int i5 = this.state + min;
                this.state = i5;
                if (i5 == 3) {
                    bitReader2.setPosition(0);
                    bitReader2.setLimit(3);
                    bitReader2.skipBytes(1);
                    int p3 = bitReader2.readUnsignedByte();
                    int p4 = bitReader2.readUnsignedByte();
                    this.hasCrc = (p3 & 128) != 0;
                    // Example: header bytes 0xB0 and 0x0D give hasCrc true and a length of 13 + 3
                    // = 16.
                    int i6 = (((p3 & 15) << 8) | p4) + 3;
                    this.windowPos = i6;
                    byte[] bArr = bitReader2.data;
                    if (bArr.length < i6) {
                        // Grows by doubling but never past 4098, the largest value the 12-bit
                        // field plus 3 can give.
                        bitReader2.ensureCapacity(Math.min(4098, Math.max(i6, bArr.length * 2)));
                    }
                }
            } else {
                int min2 = Math.min(bitReader.bytesLeft(), this.windowPos - this.state);
                bitReader.readBytes(this.state, min2, bitReader2.data);
                int i9 = this.state + min2;
                this.state = i9;
                int i10 = this.windowPos;
                if (i9 == i10) {
                    if (this.hasCrc) {
                        byte[] bArr2 = bitReader2.data;
                        // CRC over the whole section including its stored CRC; a valid section yields zero.
                        int crc = -1;
                        for (int i11 = 0; i11 < i10; i11++) {
                            crc = CrcUtil.CRC32_TABLE[((crc >>> 24) ^ (bArr2[i11] & 255)) & 255] ^ (crc << 8);
                        }
                        if (crc != 0) {
                            this.errored = true;
                            return;
                        }
                        // Hides the 4 trailing CRC bytes from the handler, so the 16-byte example
                        // shows 12.
                        bitReader2.setLimit(this.windowPos - 4);
                    } else {
                        bitReader2.setLimit(i10);
                    }
                    bitReader2.setPosition(0);
                    this.output.onSection(bitReader2);
                    this.state = 0;
                }
            }
        }
    }

    @Override
    public final void pass(TimeOffsetAdjuster timeOffsetAdjuster, SampleRenderer sampleRenderer, TrackIds trackIds) {
        this.output.prepare(timeOffsetAdjuster, sampleRenderer, trackIds);
        this.errored = true;
    }
}
