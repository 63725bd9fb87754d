/*
 * Parses a binary container made of headed frames into one optional signature block and a list of
 * data blocks. parse reads the whole stream into memory and walks it frame by frame, calling
 * parseHeader to decode a 20-byte little-endian header at the current offset. A frame whose flagsA
 * byte is 12 becomes the SignatureBlock, and every other frame is copied whole into a
 * DataContainer. After each frame the offset advances by the header's size, rounded up to a
 * multiple of 8. Problems are logged under containerTypes and either stop the walk or skip the
 * frame; only an IOException makes parse return null.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SignatureParser {

    /**
     * Tag list passed to every log call in this class.
     */
    public static final List<UaLogTags> containerTypes = Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE);

    public static SignatureContainer parse(InputStream inputStream, String filePath) {
        SignatureBlock signature = null;
        ArrayList<DataContainer> dataContainers = null;

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] readBuffer = new byte[4096];
            int readCount;
            // The stream is read to its end but not closed here, so the caller keeps ownership of
            // it.
            while ((readCount = inputStream.read(readBuffer)) != -1) {
                outputStream.write(readBuffer, 0, readCount);
            }
            byte[] chunk = outputStream.toByteArray();
            int bytesAvailable = chunk.length;

            int parseIndex = 0;

            // Parse each segment
            while (parseIndex < bytesAvailable) {
                DataContainer dataContainer = null;
                ContainerHeader header = SignatureParser.parseHeader(parseIndex, chunk);
                // Null means fewer than 20 bytes remain, so trailing bytes too short for a header
                // are ignored.
                if (header == null) {
                    break;
                }
                int blkSize = header.size; // the header itself is 4+4+1+1+1+1+2+2+4 = 20 bytes
                // The size is read from the file and includes the header; a zero, negative or
                // overrunning value stops parsing and keeps the frames found so far. For example,
                // at offset 96 in a 200-byte file a size of 120 is rejected because only 104 bytes
                // remain.
                if (blkSize <= 0 || blkSize > bytesAvailable - parseIndex) {
                    Logger3.logError(containerTypes, "h92", "Invalid container size");
                    break;
                }
                // Determine which type of frame it is

                // Type 12 frames hold the signature block
                if (header.flagsA == 12) {
                    // Each type-12 frame first clears any signature found earlier, so only the
                    // last such frame counts, and a later invalid one leaves no signature at all.
                    signature = null;

                    // Header (20) + key checksum (4) + six 16-byte blocks = 120 bytes
                    if (bytesAvailable >= 120 && blkSize >= 20) {
                        byte[] sigChunk = Arrays.copyOfRange(chunk, parseIndex, parseIndex + blkSize);

                        byte[] fwCheckSum = null;
                        byte[] placeHolder16Bytes = new byte[16];
                        byte[] digest0 = null;
                        byte[] digest1 = null;
                        byte[] sig0 = null;
                        byte[] sig1 = null;
                        byte[] sig2 = null;
                        byte[] trailer = null;

                        byte[] dataClone = sigChunk.clone();

                        ByteBuffer byteBuffer = ByteBuffer.wrap(sigChunk);
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                        // Skip the header
                        ((Buffer) byteBuffer).position(16+4);

                        // The frame copy needs 100 bytes after the header: a 4-byte key checksum
                        // and six 16-byte fields.
                        if (byteBuffer.remaining() < (16*6+4)) {
                            Logger3.logError(containerTypes, "h92", "Insufficient Buffer to parse from");
                        } else {
                            fwCheckSum = new byte[4];
                            byteBuffer.get(fwCheckSum);
                            fwCheckSum = fwCheckSum.clone();

                            // placeHolder16Bytes is reused for every field, so each read is cloned
                            // before the next one overwrites it.
                            byteBuffer.get(placeHolder16Bytes);
                            digest0 = placeHolder16Bytes.clone();

                            byteBuffer.get(placeHolder16Bytes);
                            digest1 = placeHolder16Bytes.clone();

                            byteBuffer.get(placeHolder16Bytes);
                            sig0 = placeHolder16Bytes.clone();

                            byteBuffer.get(placeHolder16Bytes);
                            sig1 = placeHolder16Bytes.clone();

                            byteBuffer.get(placeHolder16Bytes);
                            sig2 = placeHolder16Bytes.clone();

                            byteBuffer.get(placeHolder16Bytes);
                            trailer = placeHolder16Bytes.clone();

                        }

                        if ((fwCheckSum == null) || (digest0 == null) || (digest1 == null) ||
                                (sig0 == null) || (sig1 == null) || (sig2 == null) || (trailer == null)) {
                            Logger3.logError(containerTypes, "leb", "Signature Container must not have null fields");
                        } else if (dataClone.length != 120) {
                            Logger3.logMessage("Signature Does Not Have Enough Data");
                        }
                        // We will do some verification here
                        else if (fwCheckSum.length != 4) {
                            Logger3.logError(containerTypes, "leb", "Key Checksum Does not have enough data");
                        } else if (digest0.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Digest 0 Does not have enough data");

                        } else if (digest1.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Digest 1 Does not have enough data");

                        } else if (sig0.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Signature 0 Does not have enough data");

                        } else if (sig1.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Signature 1 Does not have enough data");

                        } else if (sig2.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Signature 2 Does not have enough data");

                        } else if (trailer.length != 16) {
                            Logger3.logError(containerTypes, "leb", "Signature 3 Does not have enough data");

                        } else {
                            signature = new SignatureBlock();
                            signature.header = header;
                            signature.data = dataClone;
                            signature.keyChecksum = fwCheckSum;
                            signature.digest = digest0;
                            signature.digestAux = digest1;
                            signature.signature = sig0;
                            signature.signatureAux = sig1;
                            signature.signatureExtra = sig2;
                            signature.trailer = trailer;

                        }

                    } else {
                        Logger3.logError(containerTypes, "h92", "Not enough data to parse signature");
                    }
                }
                // Any other frame is a data block
                else {
                    // A header needs at least 20 bytes
                    if (bytesAvailable < 20) {
                        Logger3.logError(containerTypes, "h92", "Not Enough data to parse from");
                    } else {
                        // The bytesAvailable check above compares the whole file length; this
                        // second parse of the same offset yields the same values as header.
                        ContainerHeader dataHeader = SignatureParser.parseHeader(parseIndex, chunk);
                        if (dataHeader == null) {
                            Logger3.logError(containerTypes, "h92", "Could Not Parse Header for Data Container");
                        } else {
                            // Lets get the data section
                            byte[] dataBlock = Arrays.copyOfRange(chunk, parseIndex, parseIndex+dataHeader.size).clone();

                            dataContainer = new DataContainer();
                            dataContainer.header = dataHeader;
                            dataContainer.data = dataBlock;
                        }
                    }


                    // The list is created on the first non-signature frame even if its container
                    // could not be built, so payloads stays null only when the file has no such
                    // frame.
                    if (dataContainers == null) {
                        dataContainers = new ArrayList<>();
                    }

                    if (dataContainer != null) {
                        dataContainers.add(dataContainer);
                    }
                }

                // blkSize was validated above, so the offset stays within the file before padding;
                // for example offset 0 and size 45 give 45, 45 % 8 = 5, padding 3, and the next
                // frame at 48, while a size of 120 needs no padding.
                parseIndex += blkSize;
                // Frames are aligned to 8-byte boundaries
                byte missingSpace = (byte) (parseIndex % 8);
                if (missingSpace != 0) {

                    byte padding =  (byte) (8 - missingSpace);
                    parseIndex += padding;
                }
            }

        } catch (IOException exception) {
            Logger3.logException(containerTypes, "h92", exception, "Error reading File");
            // A read failure discards everything parsed; otherwise a container is returned even
            // when it holds neither a signature nor payloads.
            return null;
        }

        SignatureContainer segment = new SignatureContainer();
        segment.filePath = filePath;
        segment.signature = signature;
        segment.payloads = dataContainers;

        return segment;
    }

    /**
     * Returns null instead of reading past the array when the offset is negative or fewer than 20
     * bytes follow it.
     */
    public static ContainerHeader parseHeader(int skipCount, byte[] dataBytes) {
        // Parse Header
        ContainerHeader header = null;

        if (skipCount < 0 || dataBytes.length < 20 || dataBytes.length - skipCount < 20) {
            Logger3.logError(containerTypes, "h92", "Not enough data to parse header");
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(dataBytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) byteBuffer).position(skipCount);

        // The field order and widths fix the layout: address and size as 32-bit ints, four single
        // bytes, two 16-bit values and a 32-bit crc, all little-endian; size is signed, so a value
        // above 0x7FFFFFFF reads as negative.
        int address = byteBuffer.getInt();
        int size = byteBuffer.getInt();
        byte version = byteBuffer.get();
        byte flagsA = byteBuffer.get();
        byte id = byteBuffer.get();
        byte flagsB = byteBuffer.get();
        short build = byteBuffer.getShort();
        short userBuild = byteBuffer.getShort();
        int crc = byteBuffer.getInt();

        header = new ContainerHeader();
        header.address = address;
        header.size = size;
        header.version = version;
        header.flagsA = flagsA;
        header.id = id;
        header.flagsB = flagsB;
        header.build = build;
        header.userBuild = userBuild;
        header.crc = crc;

        return header;
    }
}
