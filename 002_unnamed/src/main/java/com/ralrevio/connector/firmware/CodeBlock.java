package com.ralrevio.connector.firmware;

import com.ralrevio.common.codecs.Crc16;
import com.ralrevio.connector.packets.firmware.FCP_Packet;

import java.util.Arrays;

/**
 * Up to 1024 bytes of firmware code at one flash address, sent as a block start packet (op code,
 * address uint32, size uint16), data packets, and a block end packet (op code, CRC-16 of the
 * block's bytes).
 */
class CodeBlock {

    static final int BLOCK_SIZE = 1024;

    private final long address;
    private final byte[] data = new byte[BLOCK_SIZE];
    private int size = 0;
    private int readPosition = 0;
    private boolean started = false;
    private boolean complete = false;

    CodeBlock(long address) {
        this.address = address;
    }

    long getAddress() {
        return address;
    }

    int getSize() {
        return size;
    }

    boolean isFull() {
        return size >= BLOCK_SIZE;
    }

    void append(byte b) {
        data[size++] = b;
    }

    /** Ready to send again from the block start. */
    void rewind() {
        readPosition = 0;
        started = false;
        complete = false;
    }

    boolean isStarted() {
        return started;
    }

    boolean isComplete() {
        return complete;
    }

    /** True while code bytes are left to send. */
    boolean hasData() {
        return readPosition < size;
    }

    int writeBlockStart(byte[] packet) {
        packet[0] = FCP_Packet.FCP_OpCode.DATA_BLOCK_START.getCode();
        for (int i = 0; i < 4; i++) {
            packet[1 + i] = (byte) (address >> (8 * i));
        }
        packet[5] = (byte) size;
        packet[6] = (byte) (size >> 8);
        started = true;
        return 7;
    }

    /** Copies up to maxLength unsent code bytes into packet at offset; returns how many. */
    int writeData(int maxLength, byte[] packet, int offset) {
        int length = Math.min(maxLength, size - readPosition);
        System.arraycopy(data, readPosition, packet, offset, length);
        readPosition += length;
        return length;
    }

    int writeBlockEnd(byte[] packet) {
        int crc = new Crc16().addBytes(Arrays.copyOf(data, size)).finish();
        packet[0] = FCP_Packet.FCP_OpCode.DATA_BLOCK_END.getCode();
        packet[1] = (byte) crc;
        packet[2] = (byte) (crc >> 8);
        complete = true;
        return 3;
    }
}
