/*
 * Decodes one binary metadata sample into a TimedEntryList holding at most one parsed entry. A bit
 * reader pulls the packed header fields and a byte reader, reset over the same array, reads the
 * command body that follows. The command type chooses the result: an empty entry, a raw payload, a
 * time signal, one event, or a list of events. Times read from the body are passed through a
 * TimestampMapper kept in a field across calls and rebuilt whenever the sample's subsample offset
 * changes. Unknown command types yield an empty list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetadataParser extends SharedUtils {
    /**
     * Both readers are reused on every call and reset over the current buffer's backing array
     * before reading.
     */
    public final ByteArrayBuffer3 byteReader = new ByteArrayBuffer3();
    public final BitReader2 bitReader = new BitReader2((byte) 3);
    /**
     * Persists between decode calls, so consecutive samples with the same subsample offset share
     * one mapper.
     */
    public TimestampMapper timestampMapper;

    @Override
    public final TimedEntryList decodeInternal(TrackSample trackSample, ByteBuffer byteBuffer) {
        ParsedMetadata parsedMetadata;
        ByteArrayBuffer3 byteReader = this.byteReader;
        BitReader2 bitReader = this.bitReader;
        TimestampMapper mapper = this.timestampMapper;
        boolean offsetMatches = false;
        // The mapper's offset is read while holding the mapper's own lock, since other code may
        // change it.
        if (mapper != null) {
            long offset;
            synchronized (mapper) {
                offset = mapper.timestampOffset;
            }
            offsetMatches = trackSample.subsampleOffsetUs == offset;
        }
        // With no mapper yet, or with a changed offset, a fresh mapper replaces the old one, so by
        // the later branches this.timestampMapper is never null.
        if (!offsetMatches) {
            TimestampMapper newMapper = new TimestampMapper(trackSample.timeUs);
            this.timestampMapper = newMapper;
            newMapper.adjustSampleTimestamp(trackSample.timeUs - trackSample.subsampleOffsetUs);
        }
        int limit = byteBuffer.limit();
        byte[] array = byteBuffer.array();
        // byteBuffer.array() requires an accessible backing array; reading always starts at index
        // 0 and stops at the buffer's limit.
        byteReader.reset(limit, array);
        bitReader.reset(limit, array);
        bitReader.skipBits(39);
        // Joins one high bit with 32 low bits into a 33-bit unsigned value, which is passed on as
        // the time adjustment for every time read below.
        long timeAdjustment = ((long) bitReader.readBits(1) << 32) | bitReader.readBits(32);
        bitReader.skipBits(20);
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so this
        // moves the byte reader to the first byte of the command body.
        byteReader.skipBytes(14);
        // -9223372036854775807L marks a time that is not set
        if (commandType == 0) {
            parsedMetadata = new EmptyParcelable();
        } else if (commandType == 255) {
            long identifier = byteReader.readUnsignedInt();
            // The 4-byte identifier just read counts toward commandLength, so a length of 10
            // leaves 6 payload bytes; a length below 4 makes the array allocation throw.
            int payloadLength = commandLength - 4;
            byte[] payload = new byte[payloadLength];
            byteReader.readBytes(0, payloadLength, payload);
            parsedMetadata = new BinaryPayloadEntry(identifier, payload, timeAdjustment);
        } else {
            // Type 4 builds a list of events, type 5 a single event, type 6 a time signal; any
            // other value gives null and an empty result.
            if (commandType != 4) {
                if (commandType != 5) {
                    if (commandType != 6) {
                        parsedMetadata = null;
                    } else {
                        long readTimeSignalTime = TimeSignalCommand2.readTimeSignalTime(timeAdjustment, byteReader);
                        // Keeps the time as read alongside the mapper's adjusted value.
                        parsedMetadata = new TimeSignalCommand2(readTimeSignalTime, this.timestampMapper.adjustTimestamp(readTimeSignalTime));
                    }
                } else {
                    long eventId = byteReader.readUnsignedInt();
                    // With the top bit of this byte set the event is cancelled and no further
                    // event fields are read.
                    boolean cancelIndicator = (byteReader.readUnsignedByte() & 128) != 0;
                    List emptyList = Collections.emptyList();
                    boolean outOfNetwork;
                    boolean programSplice;
                    boolean spliceImmediate;
                    boolean autoReturn;
                    int programId;
                    int availNum;
                    int availsExpected;
                    long programSpliceTime;
                    long breakDuration = -9223372036854775807L;
                    if (!cancelIndicator) {
                        int flags = byteReader.readUnsignedByte();
                        outOfNetwork = (flags & 128) != 0;
                        programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        spliceImmediate = (flags & 16) != 0;
                        // A time is read only for a program-wide splice that is not immediate;
                        // otherwise it stays unset and the byte reader does not advance.
                        programSpliceTime = (programSplice && !spliceImmediate) ? TimeSignalCommand2.readTimeSignalTime(timeAdjustment, byteReader) : -9223372036854775807L;
                        // Per-component entries exist only when the splice is not program-wide;
                        // otherwise the list stays empty.
                        if (!programSplice) {
                            int componentCount = byteReader.readUnsignedByte();
                            ArrayList components = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                int componentTag = byteReader.readUnsignedByte();
                                // Immediate splices carry no per-component time, yet the unset
                                // value is still passed to adjustTimestamp.
                                long componentTime = !spliceImmediate ? TimeSignalCommand2.readTimeSignalTime(timeAdjustment, byteReader) : -9223372036854775807L;
                                components.add(new IndexedSample(componentTag, componentTime, this.timestampMapper.adjustTimestamp(componentTime)));
                            }
                            emptyList = components;
                        }
                        if (hasDuration) {
                            long durationHigh = byteReader.readUnsignedByte();
                            autoReturn = (durationHigh & 128L) != 0L;
                            // Bit 0 of the high byte is bit 32 of the tick count, and bit 7 is the
                            // auto-return flag. For example, a high byte of 0x80 with a low value
                            // of 90000 gives autoReturn true and 90000 * 1000 / 90 = 1000000.
                            breakDuration = (((durationHigh & 1L) << 32) | byteReader.readUnsignedInt()) * 1000L / 90L;
                        } else {
                            autoReturn = false;
                        }
                        // These three fields follow the optional duration and are read for every
                        // event that is not cancelled.
                        programId = byteReader.readUnsignedShort();
                        availNum = byteReader.readUnsignedByte();
                        availsExpected = byteReader.readUnsignedByte();
                    } else {
                        outOfNetwork = false;
                        programSplice = false;
                        spliceImmediate = false;
                        autoReturn = false;
                        programId = 0;
                        availNum = 0;
                        availsExpected = 0;
                        programSpliceTime = -9223372036854775807L;
                        breakDuration = -9223372036854775807L;
                    }
                    // The splice time is stored both as read and as adjusted by the mapper.
                    parsedMetadata = new ExtendedPartition(eventId, cancelIndicator, outOfNetwork, programSplice, spliceImmediate, programSpliceTime, this.timestampMapper.adjustTimestamp(programSpliceTime), emptyList, autoReturn, breakDuration, programId, availNum, availsExpected);
                }
            } else {
                // Each event in the list uses the same layout as type 5, except that times are
                // read as plain 32-bit values, not through readTimeSignalTime, and are not mapped.
                int eventCount = byteReader.readUnsignedByte();
                ArrayList arrayList2 = new ArrayList(eventCount);
                for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                    long eventId = byteReader.readUnsignedInt();
                    boolean cancelIndicator = (byteReader.readUnsignedByte() & 128) != 0;
                    // Stays empty for cancelled events and for program-wide splices.
                    ArrayList arrayList3 = new ArrayList();
                    boolean outOfNetwork;
                    boolean programSplice;
                    boolean autoReturn;
                    int programId;
                    int availNum;
                    int availsExpected;
                    long spliceTime;
                    long breakDuration;
                    if (!cancelIndicator) {
                        int flags = byteReader.readUnsignedByte();
                        outOfNetwork = (flags & 128) != 0;
                        programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        spliceTime = programSplice ? byteReader.readUnsignedInt() : -9223372036854775807L;
                        if (!programSplice) {
                            int componentCount = byteReader.readUnsignedByte();
                            arrayList3 = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                // Each component holds its tag byte and a raw 32-bit value.
                                arrayList3.add(new IndexedOffset(byteReader.readUnsignedByte(), byteReader.readUnsignedInt()));
                            }
                        }
                        if (hasDuration) {
                            long durationHigh = byteReader.readUnsignedByte();
                            autoReturn = (durationHigh & 128L) != 0L;
                            breakDuration = (((durationHigh & 1L) << 32) | byteReader.readUnsignedInt()) * 1000L / 90L;
                        } else {
                            autoReturn = false;
                            breakDuration = -9223372036854775807L;
                        }
                        programId = byteReader.readUnsignedShort();
                        availNum = byteReader.readUnsignedByte();
                        availsExpected = byteReader.readUnsignedByte();
                    } else {
                        outOfNetwork = false;
                        programSplice = false;
                        autoReturn = false;
                        programId = 0;
                        availNum = 0;
                        availsExpected = 0;
                        spliceTime = -9223372036854775807L;
                        breakDuration = -9223372036854775807L;
                    }
                    arrayList2.add(new SampleEntry(eventId, cancelIndicator, outOfNetwork, programSplice, arrayList3, spliceTime, autoReturn, breakDuration, programId, availNum, availsExpected));
                }
                parsedMetadata = new PartitionList(arrayList2);
            }
        }
        // A null result, from an unknown command type, becomes an empty list rather than a list
        // containing null.
        if (parsedMetadata == null) {
            return new TimedEntryList();
        }
        return new TimedEntryList(new ParsedEntry[]{parsedMetadata});
    }
}
