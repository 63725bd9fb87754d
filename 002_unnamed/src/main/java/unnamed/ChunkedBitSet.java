/*
 * Several roles share the two fields delegate and bits, and the constructor used decides which
 * calls fit an instance. Bit-set methods treat bits as positions 0 to 63 and delegate as the child
 * set for the next 64, recursing with i minus 64 until they reach the right word. Wrapper methods
 * forward every call to delegate, shifting reported positions by bits. throwAfterDelay keeps a
 * pending exception in delegate and a deadline in bits, so it suits only an instance that is not
 * used for the other roles.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.os.SystemClock;


/**
 * Behaviour depends on kind. Kind 1 is a growable bit set chained in 64-bit words through
 * delegate. The offset constructor makes positions relative to a wrapped input.
 */
public final class ChunkedBitSet implements ExtractorInputStream, ExtractorOutputSink {
    /**
     * After construction only toString reads this; 1 marks the bit set and the offset constructor
     * fixes 4.
     */
    public final byte kind;
    /**
     * Child word set, wrapped input or sink, pending exception or name string, depending on role;
     * each use casts it to the type that role expects.
     */
    public Object delegate;
    /**
     * Bit-set word, position offset of a wrapper, or throw deadline in elapsed-realtime
     * milliseconds.
     */
    public long bits;

    public ChunkedBitSet(long bits, Object delegate, byte kind) {
        this.kind = kind;
        this.bits = bits;
        this.delegate = delegate;
    }

    public ChunkedBitSet(ExtractorInputStream extractorInput, long offset) {
        this.kind = (byte) 4;
        this.delegate = extractorInput;
        // checkArgument is given position >= offset; with the wrapped input at 100 and offset 40,
        // getPosition then reports 60.
        ArrangementValues.checkArgument(extractorInput.getPosition() >= offset);
        this.bits = offset;
    }

    public ChunkedBitSet(byte kind) {
        this.kind = kind;
        // Kind 1 starts as an empty word with no child, kind 2 sets nothing, and every other kind
        // stores the simple class name in delegate.
        switch (kind) {
            case 1:
                this.bits = 0L;
                return;
            case 2:
                return;
            default:
                this.delegate = ChunkedBitSet.class.getSimpleName();
                return;
        }
    }

    /**
     * Reads, peeks and skips pass through unchanged; only getPeekPosition, getLength and
     * getPosition subtract the offset, so offset 40 turns a wrapped length of 500 into 460.
     */
    @Override // unnamed.ExtractorInputStream
    public final void writeBytes(int offset, int length, byte[] buffer) {
        ((ExtractorInputStream) this.delegate).writeBytes(offset, length, buffer);
    }

    @Override // unnamed.ExtractorInputStream
    public final int readBytes(int offset, int length, byte[] buffer) {
        return ((ExtractorInputStream) this.delegate).readBytes(offset, length, buffer);
    }

    @Override // unnamed.ExtractorInputStream
    public final boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInputStream) this.delegate).peekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override // unnamed.ExtractorInputStream
    public final void resetPeekPosition() {
        ((ExtractorInputStream) this.delegate).resetPeekPosition();
    }

    @Override // unnamed.ExtractorInputStream
    public final boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInputStream) this.delegate).tryPeekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override // unnamed.ExtractorInputStream
    public final long getPeekPosition() {
        return ((ExtractorInputStream) this.delegate).getPeekPosition() - this.bits;
    }

    @Override // unnamed.ExtractorInputStream
    public final long getLength() {
        return ((ExtractorInputStream) this.delegate).getLength() - this.bits;
    }

    @Override // unnamed.ExtractorInputStream
    public final long getPosition() {
        return ((ExtractorInputStream) this.delegate).getPosition() - this.bits;
    }

    @Override // unnamed.ExtractorInputStream
    public final void skipFully(int length) {
        ((ExtractorInputStream) this.delegate).skipFully(length);
    }

    @Override // unnamed.ExtractorOutputSink
    public final void endTracks() {
        ((ExtractorOutputSink) this.delegate).endTracks();
    }

    @Override // unnamed.ExtractorInputStream
    public final void advancePeekPosition(int length) {
        ((ExtractorInputStream) this.delegate).advancePeekPosition(length);
    }

    @Override // unnamed.ExtractorOutputSink
    public final TrackSink track(int id, int type) {
        return ((ExtractorOutputSink) this.delegate).track(id, type);
    }

    @Override // unnamed.ExtractorInputStream
    public final int skipBytes(int length) {
        return ((ExtractorInputStream) this.delegate).skipBytes(length);
    }

    /**
     * With no child, indexes of 64 or more are already unset, so nothing happens; this method
     * never creates a child.
     */
    public final void clearBit(int i) {
        if (i >= 64) {
            ChunkedBitSet child = (ChunkedBitSet) this.delegate;
            if (child != null) {
                child.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Counts set bits below i: for word 0b1011 and i = 2, mask (1 << 2) - 1 = 0b11 leaves 2. From
     * 64 up the whole word counts and the child adds the rest; with no child the word's total is
     * returned.
     */
    public final int countBitsBelow(int i) {
        ChunkedBitSet child = (ChunkedBitSet) this.delegate;
        if (child == null) {
            long word = this.bits;
            if (i >= 64) {
                return Long.bitCount(word);
            }
            return Long.bitCount(((1L << i) - 1) & word);
        }
        if (i >= 64) {
            return Long.bitCount(this.bits) + child.countBitsBelow(i - 64);
        }
        return Long.bitCount(((1L << i) - 1) & this.bits);
    }

    /**
     * setBit, getBit, insertBit and removeBit call this for indexes of 64 or more, so even a read
     * can lengthen the chain.
     */
    public final void ensureChild() {
        if (((ChunkedBitSet) this.delegate) == null) {
            this.delegate = new ChunkedBitSet((byte) 1);
        }
    }

    @Override // unnamed.ExtractorOutputSink
    public final void setSeekableSource(SeekableSource seekableSource) {
        ((ExtractorOutputSink) this.delegate).setSeekableSource(new ForwardingSeekableSource(this, seekableSource, seekableSource));
    }

    @Override // unnamed.ExtractorInputStream
    public final int read(byte[] buffer, int offset, int length) {
        return ((ExtractorInputStream) this.delegate).read(buffer, offset, length);
    }

    @Override // unnamed.ExtractorInputStream
    public final void readFully(byte[] buffer, int offset, int length) {
        ((ExtractorInputStream) this.delegate).readFully(buffer, offset, length);
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((ChunkedBitSet) this.delegate).setBit(i - 64);
        } else {
            this.bits |= 1L << i;
        }
    }

    /**
     * The first exception is stored with a deadline 100 ms ahead, and the call returns. Calls
     * before the deadline return without storing theirs. The first call at or after the deadline
     * throws the stored exception, adding its own as suppressed when different, and clears
     * delegate so a new window can start; failures at 1000, 1050 and 1120 ms throw the first one
     * at 1120.
     */
    public final void throwAfterDelay(Exception exception) {
        try {
            long now = SystemClock.elapsedRealtime();
            Throwable pending = (Exception) this.delegate;
            if (pending == null) {
                this.delegate = exception;
                this.bits = now + 100;
                pending = exception;
            }
            if (now >= this.bits) {
                if (pending != exception) {
                    pending.addSuppressed(exception);
                }
                Exception toThrow = (Exception) this.delegate;
                this.delegate = null;
                throw toThrow;
            }
        } catch (Throwable thrown) {
            // The catch also takes the throw above, so the stored exception leaves through
            // sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Highest word first, joined by "xx"; toBinaryString drops leading zeros, so printed word
     * lengths vary. Other kinds use Object's default.
     */
    public final String toString() {
        switch (this.kind) {
            case 1:
                if (((ChunkedBitSet) this.delegate) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((ChunkedBitSet) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    public final boolean getBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((ChunkedBitSet) this.delegate).getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    /**
     * Shifts bits at i and above up one across the chain. For word 0b101, i = 1 and true, the low
     * part 0b1 stays and the rest shifts to 0b1000, giving 0b1001; setting bit 1 then gives
     * 0b1011.
     */
    public final void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((ChunkedBitSet) this.delegate).insertBit(i - 64, value);
            return;
        }
        long word = this.bits;
        boolean carry = (Long.MIN_VALUE & word) != 0;
        long lowMask = (1L << i) - 1;
        this.bits = ((word & (~lowMask)) << 1) | (word & lowMask);
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The old bit 63 becomes the child's bit 0. An existing child shifts even with no carry,
        // and a new child is created only for a set carry.
        if (carry || ((ChunkedBitSet) this.delegate) != null) {
            ensureChild();
            ((ChunkedBitSet) this.delegate).insertBit(0, carry);
        }
    }

    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((ChunkedBitSet) this.delegate).removeBit(i - 64);
        }
        long mask = 1L << i;
        long word = this.bits;
        boolean wasSet = (word & mask) != 0;
        long cleared = word & (~mask);
        this.bits = cleared;
        long lowMask = mask - 1;
        // The rotated value's lowest bit is either below i or is the cleared bit i, so it wraps in
        // as zero and this acts as an unsigned shift of the upper part; word 0b1011 with i = 1
        // becomes 0b101.
        this.bits = (cleared & lowMask) | Long.rotateRight((~lowMask) & cleared, 1);
        ChunkedBitSet child = (ChunkedBitSet) this.delegate;
        if (child != null) {
            // Bit 63 is zero after the shift, so copying the child's bit 0 into it before the
            // child removes that bit completes the shift.
            if (child.getBit(0)) {
                setBit(63);
            }
            ((ChunkedBitSet) this.delegate).removeBit(0);
        }
        return wasSet;
    }

    public final void clearAll() {
        this.bits = 0L;
        ChunkedBitSet child = (ChunkedBitSet) this.delegate;
        if (child != null) {
            child.clearAll();
        }
    }
}
