/*
 * Runs decoding on a worker thread that is started in the constructor and given this decoder, with
 * two input buffers and two output buffers cycling between the client and the decode loop. The
 * client takes an input with dequeueInputBuffer, fills it and hands it back with queueInputBuffer.
 * Each runDecodeLoop step pairs one queued input with one free output, decodes outside the lock
 * through decodeInto and decodeBytes, then queues the output for dequeueOutputBuffer. A single
 * lock guards all queues, counts and flags. A decode failure is stored and rethrown on the
 * client's next call. flush returns every buffer to the free stacks, and release stops the loop
 * and joins the thread.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public abstract class DecoderBase implements Decoder, Seekable {
    public final WorkerThread decoderThread;
    /**
     * Used as a stack whose top is freeInputCount; the next buffer handed out is at index
     * freeInputCount - 1.
     */
    public final DecoderInputBuffer[] freeInputBuffers;
    /**
     * Stack of free output buffers, topped by freeOutputCount in the same way.
     */
    public final DecoderOutputBuffer[] outputBuffers;
    /**
     * Filled inputs waiting for the decode loop, in first-in first-out order.
     */
    public final ArrayDeque inputQueue = new ArrayDeque<>();
    /**
     * Decoded outputs waiting for the client.
     */
    public final ArrayDeque outputQueue = new ArrayDeque<>();
    /**
     * Guards every queue, count and flag here; the decode loop also waits on it and is woken
     * through it.
     */
    public final Object lock = new Object();

    /**
     * The single input buffer currently handed to the client and not yet queued; null when none is
     * out.
     */
    public DecoderInputBuffer inputBuffer;
    public int freeInputCount;
    public int freeOutputCount;
    /**
     * Set by the decode loop on failure and thrown by the next dequeue or queue call.
     */
    public DecoderException pendingError;
    /**
     * Set by flush and taken by the decode loop as the next reset flag; outputs that finish while
     * it is set are discarded.
     */
    public boolean flushing;
    public boolean released;

    @Override
    public final void seekTo(long j) {}

    public DecoderBase() {
        // Two buffers each way cap how far input can run ahead of decoded output.
        InputBufferImpl[] inputBufs = new InputBufferImpl[2];
        OffsetSubtitle[] outputBufs = new OffsetSubtitle[2];

        freeInputBuffers = inputBufs;
        freeInputCount = inputBufs.length;
        for (int i = 0; i < freeInputCount; i++) {
            freeInputBuffers[i] = new InputBufferImpl(1);
        }

        this.outputBuffers = outputBufs;
        this.freeOutputCount = outputBufs.length;
        for (int i = 0; i < this.freeOutputCount; i++) {
            this.outputBuffers[i] = new ReleaseLockTask(new TaggedCallback((byte) 25, this));
        }

        decoderThread = new WorkerThread((byte) 2, this, false);
        decoderThread.start();

        DBUtil.checkState(freeInputCount == freeInputBuffers.length);
        for (DecoderInputBuffer buffer : freeInputBuffers) {
            // Each input buffer gets 1024 bytes of capacity up front.
            buffer.reserve(1024);
        }
    }

    @Override
    public final Object dequeueOutputBuffer()
    {
        synchronized (lock) {
            // Throws a stored decode failure even though the method declares no checked exception;
            // otherwise returns null when no output is ready.
            if (pendingError != null) throw sneakyThrow(pendingError);
            return outputQueue.isEmpty() ? null : (DecoderOutputBuffer) outputQueue.removeFirst();
        }
    }

    @Override
    public final Object dequeueInputBuffer()
    {
        synchronized (lock) {
            if (pendingError != null) throw sneakyThrow(pendingError);
            // Only one input buffer may be out at a time, so a second dequeue before queueing
            // fails this check; returns null when every buffer is in use.
            DBUtil.checkState(inputBuffer == null);
            inputBuffer = (freeInputCount != 0) ? freeInputBuffers[--freeInputCount] : null;
            return inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(InputBufferImpl inputBufferImpl)
    {
        synchronized (lock) {
            if (pendingError != null) throw sneakyThrow(pendingError);
            // Accepts only the buffer handed out by dequeueInputBuffer.
            DBUtil.checkArgument(inputBufferImpl == inputBuffer);
            inputQueue.addLast(inputBufferImpl);
            // Wakes the decode loop only if a free output exists; otherwise the loop keeps
            // waiting.
            if (!inputQueue.isEmpty() && freeOutputCount > 0) lock.notify();
            inputBuffer = null;
        }
    }

    /**
     * Decodes one input's bytes into the output buffer and returns any DecoderException instead of
     * throwing it, so the loop can store it.
     */
    public final DecoderException decodeInto(DecoderInputBuffer dataOut, DecoderOutputBuffer frameBuf, boolean reset)
    {
        InputBufferImpl inputBufferImpl = (InputBufferImpl) dataOut;
        OffsetSubtitle offsetSubtitle = (OffsetSubtitle) frameBuf;
        try {
            ByteBuffer byteBuffer = inputBufferImpl.data;
            // Fails with NullPointerException here if the buffer has no data, before any decoding
            // starts.
            byteBuffer.getClass();
            // Hands over the whole backing array with the limit as its length, plus the reset
            // flag.
            DecodedData underlyingData = decodeBytes(byteBuffer.array(), byteBuffer.limit(), reset);

            offsetSubtitle.timeUs = inputBufferImpl.timeUs;

            long j = inputBufferImpl.durationUs;
            // A durationUs of Long.MAX_VALUE falls back to the buffer's time, so offsetUs becomes
            // timeUs.
            if (j == Long.MAX_VALUE) {
                j = inputBufferImpl.timeUs;
            }
            long offsetUs = j;

            offsetSubtitle.delegate = underlyingData;
            offsetSubtitle.offsetUs = offsetUs;

            // Masking with Integer.MAX_VALUE clears only the sign bit, the Integer.MIN_VALUE flag,
            // and keeps every other flag.
            offsetSubtitle.flags &= Integer.MAX_VALUE;
            return null;
        } catch (DecoderException e) {
            return e;
        }
    }

    public abstract DecodedData decodeBytes(byte[] bytes, int len, boolean flag) throws DecoderException;

    @Override
    public final void flush()
    {
        synchronized (lock) {
            // Any decode already running still finishes, but its output is dropped because this
            // flag is checked afterwards.
            flushing = true;
            if (inputBuffer != null) {
                ((DecoderInputBuffer) inputBuffer).clear();
                freeInputBuffers[freeInputCount++] = (DecoderInputBuffer) inputBuffer;
                inputBuffer = null;
            }
            while (!inputQueue.isEmpty()) {
                DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) inputQueue.removeFirst();
                decoderInputBuffer.clear();
                freeInputBuffers[freeInputCount++] = decoderInputBuffer;
            }
            while (!outputQueue.isEmpty()) {
                DecoderOutputBuffer queuedOutput = (DecoderOutputBuffer) outputQueue.removeFirst();
                queuedOutput.clear();
                outputBuffers[freeOutputCount++] = queuedOutput;
            }
        }
    }

    /**
     * One step of the worker: wait for a queued input and a free output, decode outside the lock,
     * then file the result. Returns false once released or after a failure, and true to go on.
     */
    public final boolean runDecodeLoop() throws InterruptedException
    {
        DecoderInputBuffer dataOut;
        DecoderOutputBuffer frameBuf;
        boolean reset;

        synchronized (lock) {
            // The loop guards against spurious wakeups; release ends the wait through its notify.
            while (!released && (inputQueue.isEmpty() || freeOutputCount <= 0)) {
                lock.wait();
            }

            if (released) {
                return false;
            }

            dataOut = (DecoderInputBuffer) inputQueue.removeFirst();
            frameBuf = outputBuffers[--freeOutputCount];
            // Takes and clears the flush flag, so only the first decode after a flush sees reset
            // as true.
            reset = flushing;
            flushing = false;
        }

        DecoderException decoderException = null;
        // Input carrying flag 4 is not decoded; only the flag is copied to the output.
        if (dataOut.hasFlag(4)) {
            frameBuf.flags |= 4;
        } else {
            // Copying Integer.MIN_VALUE makes the output be recycled below instead of queued.
            if (dataOut.hasFlag(Integer.MIN_VALUE)) {
                frameBuf.flags |= Integer.MIN_VALUE;
            }

            try {
                decoderException = decodeInto(dataOut, frameBuf, reset);
            } catch (RuntimeException e) {
                decoderException = new DecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e) {
                decoderException = new DecoderException("Unexpected decode error", e);
            }

            if (decoderException != null) {
                synchronized (lock) {
                    // Stores the failure for the client's next call and stops the loop.
                    pendingError = decoderException;
                }
                return false;
            }
        }

        synchronized (lock) {
            // A flush during decoding makes the result stale, so it goes back to the free stack
            // cleared.
            if (flushing) {
                frameBuf.clear();
                outputBuffers[freeOutputCount++] = frameBuf;
            } else {
                // Outputs flagged Integer.MIN_VALUE are freed without reaching the client.
                if (frameBuf.hasFlag(Integer.MIN_VALUE)) {
                    frameBuf.clear();
                    outputBuffers[freeOutputCount++] = frameBuf;
                } else {
                    outputQueue.addLast(frameBuf);
                }
            }

            // The input is cleared and recycled on every path that reaches here.
            dataOut.clear();
            freeInputBuffers[freeInputCount++] = dataOut;
        }

        return true;
    }

    @Override
    public final void release()
    {
        synchronized (lock) {
            // Setting the flag and notifying ends the loop's wait; join then blocks until the
            // worker thread exits.
            released = true;
            lock.notify();
        }
        try {
            decoderThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    // Throws a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
