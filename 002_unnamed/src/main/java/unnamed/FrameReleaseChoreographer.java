/*
 * Tracks display frame times on its own handler thread. The constructor starts the thread and
 * posts message 0, which fetches that thread's Choreographer. Messages 1 and 2 add and remove a
 * user. The frame callback stays registered only while the user count is above zero, and each
 * frame's time is stored in a volatile field that other threads can read.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

public final class FrameReleaseChoreographer implements Choreographer.FrameCallback, Handler.Callback {
    /**
     * One shared instance is created when the class loads, which also starts its handler thread.
     */
    public static final FrameReleaseChoreographer instance = new FrameReleaseChoreographer();

    /**
     * -9223372036854775807 is the sentinel for "no frame time known". It is restored whenever the
     * last user leaves.
     */
    public volatile long lastFrameTimeNs = -9223372036854775807L;

    public Choreographer choreographer;
    public final Handler handler;
    public int activeCount;

    public FrameReleaseChoreographer() {
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        int sdkInt = ArrayUtils.SDK_INT;
        this.handler = new Handler(looper, this);
        // Choreographer.getInstance returns the instance for the calling thread's Looper. Fetching
        // it inside the handler makes frame callbacks arrive on the handler thread, and messages 1
        // and 2 rely on it already being set.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNs = frameTimeNanos;
        Choreographer choreographer = this.choreographer;
        choreographer.getClass();
        // The callback re-registers itself with a 500 ms delay, so while active the stored time is
        // refreshed about twice a second rather than on every frame.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            this.choreographer = Choreographer.getInstance();
            return true;
        } else if (i == 1) {
            // Only the first user, taking the count from 0 to 1, registers the callback. Later
            // adds only raise the count, so the callback is never posted twice.
            int i2 = this.activeCount + 1;
            this.activeCount = i2;
            if (i2 == 1) {
                Choreographer choreographer = this.choreographer;
                choreographer.getClass();
                choreographer.postFrameCallback(this);
            }
            return true;
        } else if (i != 2) {
            // Any unknown message code returns false, so the Handler treats it as not handled.
            return false;
        } else {
            // When the count drops from 1 to 0, the callback is removed and the time is reset, so
            // readers do not see a stale frame time.
            int i3 = this.activeCount - 1;
            this.activeCount = i3;
            if (i3 == 0) {
                Choreographer choreographer2 = this.choreographer;
                choreographer2.getClass();
                choreographer2.removeFrameCallback(this);
                this.lastFrameTimeNs = -9223372036854775807L;
            }
            return true;
        }
    }
}
