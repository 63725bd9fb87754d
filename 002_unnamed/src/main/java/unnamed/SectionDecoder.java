/*
 * For type 0 it walks a bit-packed table section with a bit reader. It collects one
 * ApplicationEntry for each entry that carries both a prefix descriptor (tag 2, subtype 3) and a
 * suffix descriptor (tag 21). These are returned in a TimedEntryList, or null when the table id
 * differs or no entry qualifies. Any other type reads a single StreamEvent through readStreamEvent
 * and returns a one-element list. The position is reset after every descriptor and every entry, so
 * the lengths in the data, not the amount actually read, decide where parsing resumes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Decodes metadata from a buffer; the type selects the format that is parsed.
 */
public final class SectionDecoder extends SharedUtils {
    public final byte type;

    public SectionDecoder(byte type) {
        this.type = type;
    }

    /**
     * Reads two strings and then two longs, in that order, and copies every byte from the reader's
     * position up to its limit as the payload. getClass throws NullPointerException if either
     * string is null.
     */
    public static StreamEvent readStreamEvent(PayloadReader reader) {
        String firstText = reader.readString();
        firstText.getClass();
        String secondText = reader.readString();
        secondText.getClass();
        long firstNumber = reader.readLong();
        long secondNumber = reader.readLong();
        byte[] data = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new StreamEvent(firstText, secondText, firstNumber, secondNumber, data);
    }

    @Override
    public final TimedEntryList decodeInternal(TrackSample sample, ByteBuffer buffer) {
        switch (type) {
            case 0:
                {
                    byte tableId = buffer.get();
                    TimedEntryList result = null;
                    // Only sections with table id 116 are parsed.
                    if (tableId == 116) {
                        byte[] bytes = buffer.array();
                        int limit = buffer.limit();
                        BitReader2 reader = new BitReader2(bytes, limit, (byte) 3);
                        reader.skipBits(12);
                        int sectionLength = reader.readBits(12);
                        // The last 4 bytes covered by the length are excluded: a length of 40 read
                        // ending at byte 3 stops entry parsing at byte 39.
                        int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                        reader.skipBits(44);
                        // Skips a block whose byte length comes from the 12-bit field just read.
                        reader.skipBytes(reader.readBits(12));
                        reader.skipBits(16);
                        ArrayList list = new ArrayList<>();
                        while (reader.getBytePosition() < sectionEnd) {
                            reader.skipBits(48);
                            int entryId = reader.readBits(8);
                            reader.skipBits(4);
                            int descriptorsLength = reader.readBits(12);
                            int descriptorsEnd = reader.getBytePosition() + descriptorsLength;
                            // prefix and suffix are reset for each entry, because they are
                            // declared inside the entry loop.
                            String prefix = null;
                            String suffix = null;
                            while (reader.getBytePosition() < descriptorsEnd) {
                                int tag = reader.readBits(8);
                                int length = reader.readBits(8);
                                int descriptorEnd = reader.getBytePosition() + length;
                                if (tag == 2) {
                                    int subType = reader.readBits(16);
                                    reader.skipBits(8);
                                    if (subType == 3) {
                                        // When several prefix records appear, each one overwrites
                                        // prefix, so the last one wins; their extension lists are
                                        // only skipped.
                                        while (reader.getBytePosition() < descriptorEnd) {
                                            int prefixLength = reader.readBits(8);
                                            // US-ASCII decoding turns bytes above 127 into the
                                            // replacement character.
                                            Charset charset = StandardCharsets.US_ASCII;
                                            byte[] prefixBytes = new byte[prefixLength];
                                            reader.readBytes(prefixLength, prefixBytes);
                                            prefix = new String(prefixBytes, charset);
                                            int extensionCount = reader.readBits(8);
                                            for (int k = 0; k < extensionCount; k++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                    }
                                } else if (tag == 21) {
                                    // For tag 21 the whole descriptor body is the suffix.
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] suffixBytes = new byte[length];
                                    reader.readBytes(length, suffixBytes);
                                    suffix = new String(suffixBytes, charset);
                                }
                                // Repositioning in bits to the descriptor end skips unknown tags
                                // and any bytes left unread.
                                reader.setPosition(descriptorEnd * 8);
                            }
                            reader.setPosition(descriptorsEnd * 8);
                            // Entries missing either part are dropped; for example, prefix "ab"
                            // and suffix "cd" give "abcd".
                            if (prefix != null && suffix != null) {
                                String combined = prefix.concat(suffix);
                                list.add(new ApplicationEntry(entryId, combined));
                            }
                        }
                        if (!list.isEmpty()) {
                            result = new TimedEntryList(list);
                        }
                    }
                    return result;
                }
            default:
                {
                    ParsedEntry[] entries = {readStreamEvent(new PayloadReader(buffer.array(), buffer.limit()))};
                    return new TimedEntryList(entries);
                }
        }
    }
}
