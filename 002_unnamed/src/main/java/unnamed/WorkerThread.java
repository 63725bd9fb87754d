/*
 * Thread whose run does one job, chosen by the type byte, on the payload object. The jobs are
 * clearing signals, running a decode loop until it reports false, or invoking a Function0. The
 * three-argument constructor gives the thread a fixed name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WorkerThread extends Thread {
    public final byte type;
    public final Object payload;

    public WorkerThread(byte type2, Object payload2) {
        this.type = type2;
        this.payload = payload2;
    }

    public WorkerThread(byte type2, Object payload2, boolean flag) {
        super("ExoPlayer:SimpleDecoder");
        this.type = type2;
        this.payload = payload2;
    }

    @Override
    public final void run() {
        // The payload must match the type, or its cast throws ClassCastException.
        byte type2 = this.type;
        Object payload2 = this.payload;
        // Type 0 clears one signal. Type 1 clears two signals and marks the dispatcher not
        // running. Types 2 and 3 loop until their step returns false, and any other byte runs the
        // payload as a Function0.
        switch (type2) {
            case 0:
                NetworkStateHolder networkStateHolder = (NetworkStateHolder) payload2;
                networkStateHolder.completion.signal.set(null);
                return;
            case 1:
                TaskDispatcher taskDispatcher = (TaskDispatcher) payload2;
                taskDispatcher.stopSignal.set(null);
                taskDispatcher.startSignal.set(null);
                taskDispatcher.running = false;
                return;
            case 2:
                DecoderBase simpleDecoder = (DecoderBase) payload2;
                try {
                    // The catch sits outside the loop, so an interrupt leaves decoding and passes
                    // the exception to Tint.wrapIllegalState.
                    while (simpleDecoder.runDecodeLoop()) {
                    }
                } catch (InterruptedException e) {
                    Tint.wrapIllegalState(e);
                }
                return;
            case 3:
                MediaDecoder mediaCodecRenderer = (MediaDecoder) payload2;
                while (true) {
                    try {
                        // Each frame that returns true goes round again. A false result or an
                        // interrupt ends the thread's work.
                        if (mediaCodecRenderer.decodeNextFrame()) {
                        } else {
                            return;
                        }
                    } catch (InterruptedException e2) {
                        Tint.wrapIllegalState(e2);
                        return;
                    }
                }
            default:
                ((Function0) payload2).invoke();
                return;
        }
    }
}
