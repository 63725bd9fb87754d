/*
 * Parses a text firmware image line by line into a list of CodeBlock objects and then feeds those
 * blocks out as 20-byte FCP packets. fromFile reads the lines and loadLines dispatches each one:
 * '@' lines open a block at a hex address, ';' lines carry checksums, full-flash values,
 * encryption flags or a version, 'q' lines are skipped and any other line holds hex data bytes.
 * Before sending, resetCodePointer must rewind the blocks, and setBootloadCommandVersion picks the
 * end-of-transfer layout, defaulting to the full-flash one. Each encodeDataPacket call then
 * advances one step of a per-block start, data, end cycle, finishing with one end-of-transfer
 * packet.
 */
package com.ralrevio.connector.firmware;

import com.ralrevio.common.io.FileHelper;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to allow conversion of firmware content in WF .bin file format to FCPs.
 * 
 * It is used to take the raw code lines in a firmware string and ready them to be sent in packets.
 * 
 * The actual task of sending of packets happens elsewhere.
 */

public class WBFirmware {
    private static final Logger log = new Logger("WBFirmware");

    /**
     * Every packet is built in an array of this size; a data packet holds 2 header bytes and up to
     * 18 code bytes.
     */
    public static final int WF_WFCP_MAX_PACKET_SIZE = 20;

    // ---------------------------------------------------------------------
    // Inner Classes
    // ---------------------------------------------------------------------

    /**
     * Class to hold simple descriptive data about a firmware file/version.
     */
    public static class WBFirmwareVersionDescriptor {
        public String firmwareName;
        public String firmwareVersion;
        public String firmwareVendor;
        public boolean currentVersion = false;
        public String firmwareVersionComment;
        public long firmwareFileCRC32;
    }

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    private ArrayList<CodeBlock> blocks = new ArrayList<CodeBlock>(32); // Result, a collection of code blocks.
    /**
     * Block being filled while parsing and being sent while encoding; an '@' line has to come
     * before any data line so that appendByte has a block to fill.
     */
    private CodeBlock currentBlock = null;

    /**
     * Counts blocks while parsing, ending equal to blocks.size(), and indexes the block being sent
     * once resetCodePointer sets it to 0.
     */
    private int blockIndex = 0;
    /**
     * Data packet counter within one block, reset on each block start; only its low 8 bits go into
     * the packet, so it wraps after 255.
     */
    private char sequenceNumber;
    /**
     * Set once the end-of-transfer packet has been produced; after that hasDataToSend is false and
     * encodeDataPacket writes nothing.
     */
    private boolean transferEnded;

    /**
     * This and the next four fields hold 16-bit values from the a:, b: and i:/v: header lines,
     * sent in the end-of-transfer packet when the bootload version is 2 or more.
     */
    private int checksumA = 0;
    private int checksumB = 0;
    private int checksumB2 = 0;
    private int checksumIv = 0;
    private int checksumA2 = 0;
    /**
     * Full-flash addresses and checksums from a_full: and b_full: headers, sent in their place
     * when the bootload version is below 2.
     */
    private int fullAddressA;
    private int fullAddressB;
    private int fullChecksumA;
    private int fullChecksumB;
    /**
     * Stays 0 until setBootloadCommandVersion is called, which keeps the full-flash
     * end-of-transfer layout.
     */
    private int bootloadVersion = 0;
    private boolean encrypted;

    // ---------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------

    boolean loadLines(List<String> lines) {
        // An empty list fails; blank lines are skipped; the first line parseLine rejects stops the
        // load with false, leaving the blocks parsed so far in place.
        boolean ok = false;

        if (lines.size() > 0) {
            ok = true;

            for (String line : lines) {
                if (line.length() != 0) // Allow blank lines.
                {
                    if (!parseLine(line)) {
                        ok = false;
                        break;
                    }
                }
            }
        }
        return ok;
    }

    public int blockPercent() {
        // Whole-number percent, e.g. blockIndex 3 of 12 blocks gives 25 after integer truncation;
        // with no blocks the division throws ArithmeticException.
        return 100 * (int) this.blockIndex / this.blocks.size();
    }

    public int codeSize() {
        // Sum of the byte sizes CodeBlock reports for every parsed block.
        int size = 0;
        for (CodeBlock block : blocks) {
            size += block.getSize();
        }
        return size;
    }

    public boolean hasDataToSend() {
        // True from a successful parse until the end-of-transfer packet is produced;
        // resetCodePointer clears transferEnded again.
        return this.blocks.size() > 0 && !this.transferEnded;
    }

    public long ulBaseAddress() {
        // Address of the first parsed block, or 0 when none were parsed.
        return blocks.size() > 0 ? blocks.get(0).getAddress() : 0L;
    }

    private CodeBlock newBlock(long address) {
        // Registers the block, makes it current and bumps blockIndex, so after parsing blockIndex
        // equals the number of blocks.
        CodeBlock currentBlock = new CodeBlock(address);
        blocks.add(currentBlock);
        this.blockIndex++;
        this.currentBlock = currentBlock;
        return this.currentBlock;
    }

    private void appendByte(byte b) {
        // Bytes overflow into a fresh block instead of being rejected; when a block counts as full
        // is decided by CodeBlock.
        if (!currentBlock.isFull()) {
            currentBlock.append(b);
        } else {
            // the next block starts 1024 addresses after the current one
            long address = currentBlock.getAddress() + 1024L;
            newBlock(address);
            currentBlock.append(b);
        }
    }

    // Parse the line data, which is in the form "@E000"
    private long parseAddress(String line) {
        // e.g. @E000 gives 0xE000, which is 57344; non-hex text throws NumberFormatException.
        String hexByteString = line.substring(1, line.length()); // skips the first char @
        long address = Long.parseLong(hexByteString, 16);
        return address;
    }

    private boolean parseHeaderLine(String line) {
        boolean ok = true;

        // Tokens are ';', an id such as 'a:', then two-character hex byte pairs, low byte first.
        String[] code_bytes = line.split(" ");

        if (code_bytes.length <= 3) // Invalid header.
        {
            return false;
        } else {
            String firstcodebyte = code_bytes[2];
            String secondcodebyte = code_bytes[3];

            if (firstcodebyte.length() != 2 || secondcodebyte.length() != 2) // Invalid header.
            {
                return false;
            } else {
                char b2 = (char) Integer.parseInt(firstcodebyte, 16);
                char b1 = (char) Integer.parseInt(secondcodebyte, 16);

                // Little-endian: '; a: 34 12' gives 0x1234.
                char s = (char) (b1 << 8 | b2);
                String rawHeaderId = code_bytes[1];
                if (rawHeaderId.equals("a:")) {
                    checksumA = s;
                    // The optional second value in tokens 4 and 5 is read only when both are
                    // present and two characters long; otherwise checksumA2 keeps its earlier
                    // value.
                    if (code_bytes.length > 5 && code_bytes[4].length() == 2 && code_bytes[5].length() == 2) {
                        char b3 = (char) Integer.parseInt(code_bytes[4], 16);
                        char b4 = (char) Integer.parseInt(code_bytes[5], 16);
                        checksumA2 = (char) (b4 << 8 | b3);
                    }
                    return ok;
                } else if (rawHeaderId.equals("b:")) {
                    checksumB = s;
                    if (code_bytes.length > 5 && code_bytes[4].length() == 2 && code_bytes[5].length() == 2) {
                        char b3 = (char) Integer.parseInt(code_bytes[4], 16);
                        char b4 = (char) Integer.parseInt(code_bytes[5], 16);
                        checksumB2 = (char) (b4 << 8 | b3);
                    }
                    return ok;
                } else if (rawHeaderId.equals("i:") || rawHeaderId.equals("v:")) {
                    checksumIv = s;
                    return ok;
                } else if (rawHeaderId.equals("a_enc:")) {
                    encrypted = true;
                    return ok;
                } else if (rawHeaderId.equals("b_enc:")) {
                    encrypted = true;
                    return ok;
                }
                // FULL FLASH SUPPORT
                else if (rawHeaderId.equals("a_full:")) {
                    fullAddressA = s;
                } else if (rawHeaderId.equals("b_full:")) {
                    fullAddressB = s;
                } else {
                    // Unhandled header id
                    return false;
                }

                char b3 = (char) Integer.parseInt(code_bytes[4], 16);
                char b4 = (char) Integer.parseInt(code_bytes[5], 16);
                char s2 = (char) (b4 << 8 | b3);

                if (rawHeaderId.equals("a_full:")) {
                    fullChecksumA = s2;
                } else if (rawHeaderId.equals("b_full:")) {
                    fullChecksumB = s2;
                }
            }
        }
        return ok;
    }

    // Parse out the two hex char values and append them to a code buffer.
    private boolean parseDataLine(String line) {
        boolean ok = false;

        // Tokens that are not exactly two characters are ignored, so extra spaces are tolerated; a
        // line of only spaces splits to an empty array and fails the load.
        String[] byteCharStrings = line.split(" ");
        if (byteCharStrings.length > 0) { // Each line has multiple pairs of two hex chars .
            ok = true;

            for (String byteCharString : byteCharStrings) {
                if (byteCharString.length() == 2)  {
                    // Values above 7F keep their bit pattern as negative bytes, e.g. FF becomes
                    // -1.
                    byte b = (byte) Integer.parseInt(byteCharString, 16);
                    appendByte(b);
                }
            }
        }
        return ok;
    }

    private boolean parseLine(String line) {
        boolean ok = false;

        if (line.length() > 0) {
            ok = true;
            char firstChar = line.charAt(0);

            switch (firstChar) {
                case '@': {
                    long address = parseAddress(line);
                    // newBlock already sets currentBlock; the check below rejects the line if the
                    // block does not report the address it was given.
                    currentBlock = newBlock(address);
                    if (currentBlock.getAddress() != address) // These must be the same value;
                    {
                        ok = false;
                    }
                    break;
                }

                case 'q': {
                    break; // Line time stamp info - can be ignored.
                }

                case ';': {
                    // Version lines are only validated, never stored; any other line starting with
                    // ';' is a header.
                    if (line.startsWith("; v:")) {
                        ok = isVersionLine(line);
                    } else {
                        ok = parseHeaderLine(line);
                    }
                    break;
                }

                default: {
                    // Any other first character is treated as data and appended to the current
                    // block.
                    ok = parseDataLine(line);
                }
            }
        }
        return ok;
    }

    private boolean isVersionLine(String line) {
        boolean version = false;
        String[] codeBytes = line.split(" ");
        if (codeBytes.length > 2) {
            String version_number = codeBytes[2];
            String[] version_components = version_number.split("\\.");
            // The version has 4 number components. IF this is not true, it's a bogus version number!
            if (version_components.length > 3) {
                version = true;
            }
        }
        return version;
    }

    // After this the pointer is at the first firmware packet.
    public boolean resetCodePointer() {
        // Has to run before the first encodeDataPacket, because after parsing currentBlock is the
        // last block and blockIndex equals the block count; with no blocks it returns false and
        // changes nothing.
        boolean blocksOK = blocks.size() > 0;

        if (blocksOK) {
            for (CodeBlock block : blocks) {
                block.rewind();
            }
            currentBlock = blocks.get(0);
            blockIndex = 0;
            sequenceNumber = 0;
            transferEnded = false;
        }
        return blocksOK;
    }

    // Writes the next packet into packetData and returns its opcode:
    // block start, block data, block end or end of transfer.
    public byte encodeDataPacket(ByteBuffer packetData) {
        // NULL is returned when there is nothing left to send.
        byte packetStatus = FCP_Packet.FCP_OpCode.NULL.getCode();
        byte[] twentyBytes = new byte[WF_WFCP_MAX_PACKET_SIZE];

        int payloadLength = 0;
        // Per block the order is one DATA_BLOCK_START, then DATA_PACKET while the block has unsent
        // data, then DATA_BLOCK_END; the following call opens the next block or, after the last
        // one, sends END_TRANSFER once.
        if (currentBlock.hasData()) {

            if (!currentBlock.isStarted()) // Just started a new block.
            {
                log.v("encodeDataPacket block start", currentBlock.getAddress());

                payloadLength = currentBlock.writeBlockStart(twentyBytes);
                sequenceNumber = 0;
                packetStatus = FCP_Packet.FCP_OpCode.DATA_BLOCK_START.getCode();
            } else { // Send a packet of code data to MCU.
                log.v("encodeDataPacket packet", (int) sequenceNumber);
                // Data packet layout is opcode, sequence number, then up to 18 code bytes; the
                // count writeData returns plus the 2 header bytes is the length, e.g. 18 gives 20.
                twentyBytes[0] = FCP_Packet.FCP_OpCode.DATA_PACKET.getCode();
                twentyBytes[1] = (byte) sequenceNumber++;
                payloadLength = currentBlock.writeData(WF_WFCP_MAX_PACKET_SIZE - 2, twentyBytes, 2);
                payloadLength += 2;
                packetStatus = FCP_Packet.FCP_OpCode.DATA_PACKET.getCode();
            }
        } else {
            // Block drained: its end packet is sent first, and only after the block reports
            // complete does a later call move on.
            if (!currentBlock.isComplete()) {
                log.v("encodeDataPacket end of block", blockIndex, currentBlock.getSize());
                payloadLength = currentBlock.writeBlockEnd(twentyBytes);
                packetStatus = FCP_Packet.FCP_OpCode.DATA_BLOCK_END.getCode();
            } else {
                if (blockIndex < blocks.size() - 1) {
                    blockIndex++;
                    currentBlock = blocks.get(blockIndex);
                    sequenceNumber = 0;
                    log.v("encodeDataPacket new block", blockIndex, currentBlock.getAddress());
                    payloadLength = currentBlock.writeBlockStart(twentyBytes);
                    sequenceNumber = 0;
                    packetStatus = FCP_Packet.FCP_OpCode.DATA_BLOCK_START.getCode();
                } else {
                    if (!transferEnded) {
                        log.v("encodeDataPacket end of transfer");
                        payloadLength = writeEndOfTransfer(twentyBytes);
                        transferEnded = true;
                        packetStatus = FCP_Packet.FCP_OpCode.END_TRANSFER.getCode();
                    } else {
                        log.v("encodeDataPacket nothing to load", blocks.size(), blockIndex);
                        payloadLength = 0;
                    }
                }
            }
        }

        // All 20 bytes are copied, so packetData needs at least 20 bytes remaining; when the
        // payload is 0 nothing is copied.
        if (payloadLength > 0) {
            for (int i = 0; i < twentyBytes.length; i++) {
                packetData.put(twentyBytes[i]);
            }
        }

        // The position is set absolutely to the real length, e.g. 11 for end of transfer or 0 when
        // nothing is left, so it equals the byte count only if the buffer started at position 0.
        packetData.position(payloadLength);

        return packetStatus;
    }

    // Fill in the end of transfer packet describing the firmware checksums.
    private int writeEndOfTransfer(byte[] data) {
        log.v("encodeEndOfTransferMessage" + bootloadVersion + " csa: " + checksumA + ", csb: " + checksumB
                + ", civ: " + checksumIv);

        data[0] = FCP_Packet.FCP_OpCode.END_TRANSFER.getCode();
        // Each 16-bit value goes low byte first into bytes 1 to 10, giving 11 bytes in either
        // layout; versions below 2, including the default 0, put the full-flash addresses and
        // checksums in the A and B slots while checksumIv keeps bytes 5 and 6.
        if (bootloadVersion >= 2) {
            data[1] = (byte) checksumA;
            data[2] = (byte) (checksumA >> 8);

            data[3] = (byte) checksumB;
            data[4] = (byte) (checksumB >> 8);

            data[5] = (byte) checksumIv;
            data[6] = (byte) (checksumIv >> 8);

            data[7] = (byte) checksumA2;
            data[8] = (byte) (checksumA2 >> 8);

            data[9] = (byte) checksumB2;
            data[10] = (byte) (checksumB2 >> 8);

        } else {
            /* FULL FLASH SUPPORT */
            data[1] = (byte) fullAddressA;
            data[2] = (byte) (fullAddressA >> 8);

            data[3] = (byte) fullAddressB;
            data[4] = (byte) (fullAddressB >> 8);

            data[5] = (byte) checksumIv;
            data[6] = (byte) (checksumIv >> 8);

            data[7] = (byte) fullChecksumA;
            data[8] = (byte) (fullChecksumA >> 8);
            data[9] = (byte) fullChecksumB;
            data[10] = (byte) (fullChecksumB >> 8);

        }
        return 11;
    }

    public byte getEncryptedByte() {
        // 1 when an a_enc: or b_enc: header was parsed, else 0.
        return (byte) (encrypted ? 1 : 0);
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setBootloadCommandVersion(byte bootloadCommandVersion) {
        log.d("setBootloadCommandVersion", bootloadCommandVersion);
        // The byte widens with its sign, so values above 127 become negative and select the
        // full-flash layout.
        this.bootloadVersion = bootloadCommandVersion;
    }

    public static WBFirmware fromFile(File file) {

        try {
            final ArrayList<String> alWffirmware = new ArrayList<String>();

            // A read result other than SUCCESS, a rejected line or any exception while parsing,
            // such as a bad hex token or a short full-flash header, makes the method return null.
            FileHelper.Result result = FileHelper.readLines(file, alWffirmware); // No need to use format here - WFFirmware is just a
                                                                      // char string.

            if (result != FileHelper.Result.SUCCESS) {
                log.e("fromFile reading file FAILED", file, result);
                return null;
            } else {
                final WBFirmware wbFirmware = new WBFirmware();
                if (!wbFirmware.loadLines(alWffirmware)) {  // Parse the lines into code blocks, ready to be sent as packets.
                    log.e("fromFile parsing file FAILED", file);
                    return null;
                }
                return wbFirmware;
            }
        } catch (Exception e) {
            log.e("fromFile", e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

}
