/*
 * Parses and holds one TXMAC record: three ma values, a motion count with its time field, and up
 * to three optional fields. A flags byte at the start signals which optional fields are present.
 * Instances come either from plain values or from reading a Decoder in a fixed order. Getters then
 * expose the values, and the has* methods tell an absent optional field apart from a real zero.
 */
package com.ralrevio.connector.packets.txmac;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.packets.Packet;

public class TXMAC_Packet extends Packet {

    private final int maX;

    private final int maY;

    private final int maZ;

    private final int motionCount;

    private final int motionCountTime1024;

    /**
     * gctMs, tapCount and verticalOsc are boxed so that null can mean the field was absent from
     * the packet.
     */
    private final Integer gctMs;

    private final Integer tapCount;

    private final Integer verticalOsc;

    /**
     * The parameters list gctMs before tapCount, which is not the order in which these fields are
     * read from a Decoder.
     */
    public TXMAC_Packet(long receptionTimeMsSinceRef, int ma_x, int ma_y, int ma_z, int motionCount, int motionCountTime1024,
            Integer gctMs, Integer tapCount, Integer verticalOsc) {
        super(Type.TXMAC_Packet, receptionTimeMsSinceRef);
        this.maX = ma_x;
        this.maY = ma_y;
        this.maZ = ma_z;
        this.motionCount = motionCount;
        this.motionCountTime1024 = motionCountTime1024;
        this.gctMs = gctMs;
        this.tapCount = tapCount;
        this.verticalOsc = verticalOsc;
    }

    public TXMAC_Packet(Decoder decoder) {
        super(Type.TXMAC_Packet);

        // Reads depend on order, so the decoder must sit at the flags byte. The order is flags,
        // then motionCountTime1024 (uint16), motionCount (uint8), then the three uint24 ma values.
        int flags = decoder.uint8();

        motionCountTime1024 = decoder.uint16();
        motionCount = decoder.uint8();

        maX = decoder.uint24();
        maY = decoder.uint24();
        maZ = decoder.uint24();

        // Optional fields follow in the order tap count, GCT, vertical oscillation, and each is
        // read only if its bit is set. For example, flags 0x05 reads tapCount then verticalOsc and
        // leaves gctMs null. Bits above 0x04 are ignored.
        if ((flags & 0x01) > 0) {
            tapCount = decoder.uint8();
        } else {
            tapCount = null;
        }
        if ((flags & 0x02) > 0) {
            gctMs = decoder.uint16();
        } else {
            gctMs = null;
        }
        if ((flags & 0x04) > 0) {
            verticalOsc = decoder.uint16();
        } else {
            verticalOsc = null;
        }
    }

    /**
     * Returns 0 when the field is absent; use hasGct() to tell that apart from a measured 0.
     */
    public int getGctMs() {
        return (gctMs != null) ? gctMs : 0;
    }

    public int getMa_x() {
        return maX;
    }

    public int getMa_y() {
        return maY;
    }

    public int getMa_z() {
        return maZ;
    }

    public int getMotionCount() {
        return motionCount;
    }

    public int getMotionCountTime1024() {
        return motionCountTime1024;
    }

    public int getTapCount() {
        return (tapCount != null) ? tapCount : 0;
    }

    public int getVerticalOsc() {
        return (verticalOsc != null) ? verticalOsc : 0;
    }

    public boolean hasGct() {
        return gctMs != null;
    }

    public boolean hasTapCount() {
        return tapCount != null;
    }

    public boolean hasVerticalOsc() {
        return verticalOsc != null;
    }

    @Override
    public String toString() {
        return "TXMAC_Packet [ma_x=" + maX + ", ma_y=" + maY + ", ma_z=" + maZ + ", motionCount=" + motionCount + ", motionCountTime1024="
                + motionCountTime1024 + ", gctMs=" + gctMs + ", tapCount=" + tapCount + ", verticalOsc=" + verticalOsc + "]";
    }
}
