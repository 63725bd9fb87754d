/*
 * Reassembles packets that may be split across input chunks. Each packet starts with a three-byte
 * header giving its length and a checksum flag, and is written to the PacketOutput once complete.
 * bytesRead, payloadSize and hasChecksum carry a partial packet from one call to the next.
 * needsResync is set by onComplete, onResult, a leading 255 or a checksum mismatch; while it is
 * set, data is dropped until a chunk flagged as a unit start arrives.
 */
package unnamed;

public final class PacketAssembler implements ResultCallback2 {

    public int payloadSize;
    public int bytesRead;
    public boolean hasChecksum;
    public boolean needsResync;
    public final PacketOutput output;
    public final ByteArrayBuffer3 buffer;

    public PacketAssembler(PacketOutput output) {
        this.output = output;
        this.buffer = new ByteArrayBuffer3(32);
    }

    @Override
    public final void onComplete() {
        this.needsResync = true;
    }

    @Override
    public final void onFailure(int flags, ByteArrayBuffer3 data) {
        // Bit 0 of flags marks a unit start, and its first byte is a pointer. Java reads the byte
        // before data.position, so at position 4 with pointer 10, the read moves to 5 and
        // pointerEnd is 15.
        boolean unitStart = (flags & 1) != 0;

        int pointerEnd = -1;
        if(unitStart) {
            pointerEnd = data.readUnsignedByte() + data.position;
        }

        // While resyncing, chunks without a unit start are dropped whole. With one, reading jumps
        // to pointerEnd and any partial packet is discarded.
        if(this.needsResync) {
            if(!unitStart) {
                return;
            }

            this.needsResync = false;
            data.setPosition(pointerEnd);
            this.bytesRead = 0;
        }

        while(data.bytesLeft() > 0) {
            // The first three bytes hold the header with the payload length
            if(this.bytesRead < 3) {
                // The first header byte is peeked and the position stepped back so that it still
                // gets copied into the buffer. A value of 255 there stops parsing and forces a
                // resync.
                if(this.bytesRead == 0) {
                    int first = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    if(first == 255) {
                        this.needsResync = true;
                        return;
                    }
                }

                // A header can be split across chunks, so only the bytes still needed and
                // available are copied.
                int length = Math.min(data.bytesLeft(), 3 - this.bytesRead);
                data.readInto(this.bytesRead, length, this.buffer.data);
                this.bytesRead += length;
                if(this.bytesRead == 3) {
                    this.buffer.setPosition(0);
                    this.buffer.setLimit(3);
                    // The first header byte is skipped. Bit 7 of the second byte flags a checksum,
                    // and its low four bits with the third byte form a 12-bit length, plus 3 for
                    // the header. For example, bytes 129 and 4 set the checksum flag and give
                    // payloadSize (1 << 8 | 4) + 3 = 263.
                    this.buffer.skip(1);
                    int high = this.buffer.readUnsignedByte();
                    int low = this.buffer.readUnsignedByte();
                    this.hasChecksum = (high & 128) != 0;
                    this.payloadSize = ((high & 15) << 8 | low) + 3;
                    // Growth is to at least the packet size and at least double the current
                    // capacity, capped at 4098. That cap equals the largest 12-bit length plus the
                    // header (4095 + 3).
                    if(this.buffer.data.length < this.payloadSize) {
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(this.payloadSize, this.buffer.data.length * 2)));
                    }
                }

                continue;
            }

            // Body bytes land right after the header at offset bytesRead, so the buffer holds the
            // whole packet from position 0.
            int length = Math.min(data.bytesLeft(), this.payloadSize - this.bytesRead);
            data.readInto(this.bytesRead, length, this.buffer.data);
            this.bytesRead += length;
            int payloadSize = this.payloadSize;
            if(this.bytesRead == payloadSize) {
                if(this.hasChecksum) {
                    // Any nonzero result from AudioUtil.computeChecksum over all payloadSize bytes
                    // drops the packet and forces a resync.
                    if(AudioUtil.computeChecksum(0, this.buffer.data, payloadSize, -1) != 0) {
                        this.needsResync = true;
                        return;
                    }

                    // Drop the trailing four checksum bytes
                    this.buffer.setLimit(this.payloadSize - 4);
                } else {
                    this.buffer.setLimit(payloadSize);
                }

                // The output receives the buffer at position 0 with the limit at the packet end,
                // header included. bytesRead then resets so the next byte starts a new header.
                this.buffer.setPosition(0);
                this.output.write(this.buffer);
                this.bytesRead = 0;
            }
        }
    }

    @Override
    public final void onResult(TimestampMapper mapper, ReadResult result, ResultSink sink) {
        // After passing the setup on to the output, parsing waits for the next unit start.
        this.output.onResult(mapper, result, sink);
        this.needsResync = true;
    }
}
