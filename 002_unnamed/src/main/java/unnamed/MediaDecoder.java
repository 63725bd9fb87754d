/*
 * Pools input and output buffers around a decoding step, decodeNextFrame, which blocks on lock
 * until work exists. A WorkerThread built with this instance is started in the constructor and
 * joined on release. Callers take one input buffer, fill it and queue it, then take decoded
 * outputs and return them with releaseOutputBuffer. All pools, queues and flags are guarded by
 * lock. A decode failure is stored in pendingError and rethrown by the next call to dequeue or
 * queue.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class MediaDecoder implements Decoder, Releasable {
    /**
     * Free inputs occupy the first availableInputCount slots and are used as a stack.
     * dequeueInputBuffer pops the top slot, and flush and decodeNextFrame push buffers back.
     */
    public final BaseInputBuffer[] inputBuffers;
    /**
     * Free outputs form a stack in the same way, bounded by availableOutputCount and refilled by
     * releaseOutputBuffer.
     */
    public final AbstractPeriodSequence[] outputBuffers;

    public int availableInputCount;
    public int availableOutputCount;

    /**
     * The one input currently held by the caller. At most one can be out at a time, and it must be
     * queued before another is dequeued.
     */
    public BaseInputBuffer inputBuffer;

    public final ArrayDeque<BaseInputBuffer> queuedInputs = new ArrayDeque();
    public final ArrayDeque<AbstractPeriodSequence> queuedOutputs = new ArrayDeque();
    public final Object lock = new Object();
    public final WorkerThread decoderThread;

    /**
     * Set by flush and read and cleared by the next decodeNextFrame, which passes it to decode as
     * reset. If flush sets it again while decoding runs, that output is dropped.
     */
    public boolean flushed;
    public boolean released;
    /**
     * The value -9223372036854775807 (Long.MIN_VALUE + 1) means no position is set, and then every
     * input counts as being at or after the position.
     */
    public long seekPositionUs = -9223372036854775807L;
    /**
     * Once set, every later dequeueInputBuffer, enqueueInputBuffer and dequeueOutputBuffer call
     * rethrows it. No method in this class clears it.
     */
    public DecodeException pendingError;

    /**
     * 0 selects text buffers and Checks.decodeText. Any other value selects subtitle buffers and
     * the SubtitleParser held in owner.
     */
    public byte mode;
    /**
     * In subtitle mode this holds the SubtitleParser, and decode casts it back to that type. In
     * mode 0 it holds the Checks passed to that constructor.
     */
    public Object owner;

    /**
     * Subtitle mode with two inputs and two outputs. The state check confirms that all inputs are
     * still free before each one gets ensureCapacity(1024).
     */
    public MediaDecoder(SubtitleParser subtitleParser) {
        this((byte) 1, new SubtitleInputBuffer[2], new OffsetTimedSource[2]);
        ArrangementValues.checkState(this.availableInputCount == this.inputBuffers.length);
        for (BaseInputBuffer input : this.inputBuffers) {
            input.ensureCapacity(1024);
        }
        this.owner = subtitleParser;
    }

    /**
     * Text mode with one input and one output.
     */
    public MediaDecoder(Checks checks) {
        this((byte) 0, new BaseInputBuffer[1], new TextOutputBuffer[1]);
        this.owner = checks;
    }

    /**
     * Returns null when every input is queued or being decoded, so the caller has to try again
     * later.
     */
    @Override
    public final Object dequeueInputBuffer() {
        BaseInputBuffer input;

        synchronized (this.lock) {
            DecodeException decodeException = this.pendingError;
            if (decodeException != null) {
                throw sneakyThrow(decodeException);
            }

            // Fails if the caller still holds the buffer it took before.
            ArrangementValues.checkState(this.inputBuffer == null);
            if (this.availableInputCount == 0) {
                input = null;
            } else {
                input = this.inputBuffers[--this.availableInputCount];
            }

            this.inputBuffer = input;
        }

        return input;
    }

    @Override
    public void setOutputStartTimeUs(long timeUs) {
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        enqueueInputBuffer(inputBuffer);
    }

    public final void enqueueInputBuffer(BaseInputBuffer input) {
        synchronized (this.lock) {
            DecodeException decodeException = this.pendingError;
            if (decodeException != null) {
                throw sneakyThrow(decodeException);
            }

            // Only the buffer last handed out may be queued. Queuing the same buffer twice fails,
            // because inputBuffer is null after the first call.
            ArrangementValues.checkArgument(input == this.inputBuffer);
            this.queuedInputs.addLast(input);
            // Wakes the waiting decode step only while an output buffer is free. Otherwise
            // releaseOutputBuffer wakes it later.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
        synchronized (this.lock) {
            // A position may be set only while no input is out, queued or being decoded, or after
            // a flush.
            ArrangementValues.checkState(this.availableInputCount == this.inputBuffers.length || this.flushed);
            this.seekPositionUs = positionUs;
        }
    }

    /**
     * Wraps an unexpected throwable in the exception type of the current mode.
     */
    public final DecodeException createDecodeError(Throwable error) {
        switch (this.mode) {
            case 0:
                return new BaseDecodeException("Unexpected decode error", error);
            default:
                return new SubtitleDecodeException("Unexpected decode error", error);
        }
    }

    /**
     * Puts the held and queued inputs back on the free stack and releases decoded outputs that
     * nobody has taken. An input that is being decoded is left to decodeNextFrame, which sees
     * flushed and releases its output.
     */
    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            BaseInputBuffer inputBuffer = this.inputBuffer;
            if (inputBuffer != null) {
                inputBuffer.clear();
                this.inputBuffers[this.availableInputCount++] = inputBuffer;
                this.inputBuffer = null;
            }

            while (!this.queuedInputs.isEmpty()) {
                BaseInputBuffer input = this.queuedInputs.removeFirst();
                input.clear();
                this.inputBuffers[this.availableInputCount++] = input;
            }

            while (!this.queuedOutputs.isEmpty()) {
                this.queuedOutputs.removeFirst().release();
            }
        }
    }

    /**
     * Returns the failure instead of throwing it, or null on success. reset comes from the flushed
     * flag, so the parser is reset before the first input after a flush.
     */
    public final DecodeException decode(BaseInputBuffer inputBuffer, AbstractPeriodSequence outputBuffer, boolean reset) {
        DecodeException error = null;
        switch (this.mode) {
            case 0: {
                TextOutputBuffer textOutputBuffer = (TextOutputBuffer) outputBuffer;

                try {
                    ByteBuffer inputData = inputBuffer.data;
                    // decodeText receives the whole backing array with remaining as a count. So
                    // the buffer must have an accessible array that starts at offset 0.
                    ArrangementValues.checkState(inputData.hasArray());
                    ArrangementValues.checkArgument(inputData.arrayOffset() == 0);
                    byte[] array = inputData.array();
                    int remaining = inputData.remaining();
                    textOutputBuffer.text = Checks.decodeText(remaining, array);
                    textOutputBuffer.timeUs = inputBuffer.timeUs;
                } catch (BaseDecodeException e) {
                    error = e;
                }

                return error;
            }
            default: {
                SubtitleInputBuffer subInputBuffer = (SubtitleInputBuffer) inputBuffer;
                OffsetTimedSource subOutputBuffer = (OffsetTimedSource) outputBuffer;

                try {
                    // Makes the checked catch below legal.
                    if (false) {
                        throw (SubtitleDecodeException) null;
                    }
                    ByteBuffer inputData = subInputBuffer.data;
                    byte[] array = inputData.array();
                    // The parser reads from index 0 up to limit, whatever the buffer's position
                    // is.
                    int limit = inputData.limit();
                    SubtitleParser parser = (SubtitleParser) this.owner;
                    if (reset) {
                        parser.reset();
                    }

                    TimelineIndex subtitle = parser.parse(0, limit, array);
                    long eventTimeUs = subInputBuffer.timeUs;
                    long subsampleOffsetUs = subInputBuffer.subsampleOffsetUs;
                    subOutputBuffer.timeUs = eventTimeUs;
                    subOutputBuffer.delegate = subtitle;
                    // When subsampleOffsetUs is Long.MAX_VALUE, offsetUs takes the event time. For
                    // example, timeUs 5000 with offset MAX_VALUE gives offsetUs 5000. Any other
                    // offset is used as it is.
                    if (subsampleOffsetUs != Long.MAX_VALUE) {
                        eventTimeUs = subsampleOffsetUs;
                    }

                    subOutputBuffer.offsetUs = eventTimeUs;
                    subOutputBuffer.decodeOnly = false;
                } catch (SubtitleDecodeException e) {
                    error = e;
                }

                return error;
            }
        }
    }

    /**
     * Performs one decode step. Returns false after release or after a decode failure, and true
     * otherwise, so a loop that calls it can stop on false.
     */
    public final boolean decodeNextFrame() throws InterruptedException {
        BaseInputBuffer input;
        AbstractPeriodSequence output;
        boolean resetSequence;
        synchronized (this.lock) {
            // Waits in a loop so that a spurious wakeup is harmless. It goes on once released is
            // set, or once an input is queued and an output is free.
            while (!this.released && !(!this.queuedInputs.isEmpty() && this.availableOutputCount > 0)) {
                this.lock.wait();
            }

            if (this.released) {
                return false;
            }
            input = this.queuedInputs.removeFirst();
            output = this.outputBuffers[--this.availableOutputCount];
            // Reading and clearing flushed under the lock ties the reset to this input.
            resetSequence = this.flushed;
            this.flushed = false;
        }

        // An input with flag 4 only copies that flag to the output and is not decoded.
        if (input.isFlagSet(4)) {
            output.addFlag(4);
        } else {
            output.timeUs = input.timeUs;
            if (input.isFlagSet(134217728)) {
                output.addFlag(134217728);
            }

            long inputBufferTimeUs = input.timeUs;
            boolean atOrAfterPosition;
            synchronized (this.lock) {
                // Inputs before the seek position are still decoded, but their outputs are marked
                // decodeOnly and released below. With seekPositionUs 1000, an input at 900 is
                // decoded and then dropped.
                atOrAfterPosition = this.seekPositionUs == -9223372036854775807L || inputBufferTimeUs >= this.seekPositionUs;
            }

            if (!atOrAfterPosition) {
                output.decodeOnly = true;
            }

            DecodeException decodeException;
            try {
                // Both RuntimeException and OutOfMemoryError thrown by decode become the mode's
                // exception type.
                decodeException = this.decode(input, output, resetSequence);
            } catch (RuntimeException e) {
                decodeException = this.createDecodeError(e);
            } catch (OutOfMemoryError e) {
                decodeException = this.createDecodeError(e);
            }

            // On failure this returns before the input and the output are put back in their pools.
            if (decodeException != null) {
                synchronized (this.lock) {
                    this.pendingError = decodeException;
                }
                return false;
            }
        }

        synchronized (this.lock) {
            // Outputs decoded across a flush, or before the seek position, are released. Only the
            // others are queued for dequeueOutputBuffer.
            if (this.flushed) {
                output.release();
            } else if (output.decodeOnly) {
                output.release();
            } else {
                this.queuedOutputs.addLast(output);
            }

            input.clear();
            // Every path that gets here clears the input and pushes it back on the free stack.
            this.inputBuffers[this.availableInputCount++] = input;
        }

        return true;
    }

    /**
     * Returns decoded outputs in queue order, or null when none is ready. A pending error is
     * thrown first, even if outputs are waiting.
     */
    @Override
    public final AbstractPeriodSequence dequeueOutputBuffer() {
        synchronized (this.lock) {
            DecodeException decodeException = this.pendingError;
            if (decodeException != null) {
                throw sneakyThrow(decodeException);
            }
            if (!this.queuedOutputs.isEmpty()) {
                return this.queuedOutputs.removeFirst();
            }
        }
        return null;
    }

    /**
     * Clears the buffer and pushes it on the free stack, waking the decode step if input is
     * waiting. Each buffer must be returned only once, or the stack index runs past the end of the
     * array.
     */
    public final void releaseOutputBuffer(AbstractPeriodSequence outputBuffer) {
        synchronized (this.lock) {
            outputBuffer.clear();
            this.outputBuffers[this.availableOutputCount++] = outputBuffer;
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    /**
     * Sets released and wakes the waiting decode step, then joins the thread outside the lock. The
     * thread needs the lock to see the flag, so joining while holding it would block both sides.
     */
    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }

        try {
            this.decoderThread.join();
        } catch (InterruptedException e) {
            // An interrupt during join restores the thread's interrupt flag and returns without
            // waiting any longer.
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Always text mode, whatever the runtime types of the arrays. The output array must accept
     * TextOutputBuffer elements.
     */
    public MediaDecoder(BaseInputBuffer[] inputBuffers, AbstractPeriodSequence[] outputBuffers) {
        this((byte) 0, inputBuffers, outputBuffers);
    }

    // Sets the mode before the buffers are created, since their types depend on it.
    private MediaDecoder(byte mode, BaseInputBuffer[] inputBuffers, AbstractPeriodSequence[] outputBuffers) {
        this.mode = mode;
        this.inputBuffers = inputBuffers;
        this.availableInputCount = inputBuffers.length;

        // Every slot is replaced with a new buffer, so any elements passed in are discarded. In
        // subtitle mode the arrays must accept SubtitleInputBuffer and OffsetTimedSource, or the
        // store throws ArrayStoreException.
        for (int i = 0; i < this.availableInputCount; ++i) {
            BaseInputBuffer input;
            switch (this.mode) {
                case 0:
                    input = new BaseInputBuffer(1);
                    break;
                default:
                    input = new SubtitleInputBuffer(1);
                    break;
            }

            this.inputBuffers[i] = input;
        }

        this.outputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;

        for (int i = 0; i < this.availableOutputCount; ++i) {
            AbstractPeriodSequence output;
            switch (this.mode) {
                case 0:
                    output = new TextOutputBuffer(this);
                    break;
                default:
                    output = new OffsetTimedSource(this);
                    break;
            }

            this.outputBuffers[i] = output;
        }

        // Started last, after both pools are full.
        this.decoderThread = new WorkerThread((byte) 3, this, false);
        this.decoderThread.start();
    }

    // Rethrows a pending decode error without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end. This line always throws, so the method never returns.
        throw (T) thrown;
    }

}
