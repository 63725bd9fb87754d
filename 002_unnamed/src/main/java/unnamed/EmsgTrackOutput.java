/*
 * A track output that passes format and sample data into its own `SampleQueue`. After each
 * sample's metadata it reads every ready sample and parses it through `host.queue`. For an event
 * with scheme "urn:mpeg:dash:event:2012" and value "1", "2" or "3", it reads a long from the
 * message data. It then posts a `ManifestExpiryEventInfo` of the sample time and that long to the
 * host's handler as message 1. Finally it reports the queue's last sample time, or -1, to the
 * queue's upstream position sink.
 */
package unnamed;

import android.os.Handler;

public final class EmsgTrackOutput implements TrackOutput {
    public final SampleBuffer buffer;
    public final InputBuffer inputBuffer;
    public long lastSampleTimeUs;
    public final TimeRangeHandler host;
    public final SampleQueue sampleQueue;

    public EmsgTrackOutput(TimeRangeHandler timeRangeHandler, BufferPool bufferPool) {
        this.host = timeRangeHandler;
        this.sampleQueue = new SampleQueue(bufferPool, null, null, null);
        this.buffer = new SampleBuffer((byte) 20, false);
        this.inputBuffer = new InputBuffer(1);
        // This constant is the same one used below as the marker for a long that could not be
        // read.
        this.lastSampleTimeUs = -9223372036854775807L;
    }

    @Override
    public final void format(Format format) {
        this.sampleQueue.format(format);
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoData) {
        SampleQueue sampleQueue = this.sampleQueue;
        sampleQueue.sampleMetadata(j, i, i2, i3, cryptoData);
        // Drains every sample the queue can hand out now, so no event waits for the next metadata
        // call.
        while (sampleQueue.hasNextSample(false)) {
            InputBuffer inputBuffer = this.inputBuffer;
            // One `InputBuffer` is reused for every read, so it is cleared before each fill.
            inputBuffer.clear();
            InputBuffer inputBuffer2 = null;
            // Only a read result of -4 yields a filled buffer; any other result moves on to the
            // next sample.
            if (sampleQueue.read(this.buffer, inputBuffer, 0, false) == -4) {
                inputBuffer.flip();
                inputBuffer2 = inputBuffer;
            }
            if (inputBuffer2 == null) {
                continue;
            } else {
                long j2 = inputBuffer2.timeUs;
                TimeRangeHandler timeRangeHandler = this.host;
                EntryList parseEvent = timeRangeHandler.queue.parseEvent(inputBuffer2);
                // Samples that do not parse into an event list are skipped.
                if (parseEvent == null) {
                    continue;
                } else {
                    // Only the first entry of the parsed list is examined.
                    Metadata3 metadata3 = (Metadata3) parseEvent.items[0];
                    String str = metadata3.schemeIdUri;
                    String str2 = metadata3.value;
                    if ("urn:mpeg:dash:event:2012".equals(str) && ("1".equals(str2) || "2".equals(str2) || "3".equals(str2))) {
                        long j3 = -9223372036854775807L;
                        // A `SerializationHelper3` thrown while reading the long leaves `j3` at
                        // the marker, so no message is sent for that event.
                        try {
                            if (false) {
                                throw (SerializationHelper3) null;
                            }
                            j3 = ArrayUtils.readLong(ArrayUtils.toBytes(metadata3.messageData));
                        } catch (SerializationHelper3 unused) {
                        }
                        if (j3 != -9223372036854775807L) {
                            ManifestExpiryEventInfo longPair3 = new ManifestExpiryEventInfo(j2, j3);
                            Handler handler = timeRangeHandler.handler;
                            handler.sendMessage(handler.obtainMessage(1, longPair3));
                        }
                    }
                }
            }
        }
        SampleQueue sampleQueue2 = this.sampleQueue;
        PositionSink positionSink = sampleQueue2.upstream;
        long j4 = -1L;
        // `lastIndex` is read under the queue's lock. When it is 0 no sample time is looked up,
        // and -1 is passed to `setPosition`.
        synchronized (sampleQueue2) {
            int i4 = sampleQueue2.lastIndex;
            if (i4 != 0) {
                j4 = sampleQueue2.getSampleTimeUs(i4);
            }
        }
        positionSink.setPosition(j4);
    }

    @Override
    public final int readSampleData(SampleDataReader dataReader, int i, boolean z) throws ReadException {
        return this.sampleQueue.readSampleData(dataReader, i, z);
    }

    @Override
    public final void sampleData(int i, BitReader bitReader) {
        this.sampleQueue.sampleData(i, bitReader);
    }
}
