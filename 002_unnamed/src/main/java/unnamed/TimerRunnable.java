/*
 * Two-step timer callback. Kind 0 runs while holding the owner's lock and posts a kind-1 copy to
 * the owner's handler; that copy then notifies the owner's listener, if one is set.
 */
package unnamed;

public final class TimerRunnable implements Runnable {
    public final TimerOwner owner;
    public final byte kind;

    public TimerRunnable(TimerOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TimerOwner timerOwner = this.owner;
        switch (kind) {
            case 0: {
                synchronized (timerOwner) {
                    timerOwner.handler.post(new TimerRunnable(timerOwner, (byte) 1));
                }
                break;
            }
            default: {
                // Read once into a local, so the null check and the call use the same listener.
                TimerListener listener = timerOwner.listener;
                if (listener != null) {
                    listener.timerEventTriggered();
                    break;
                }
            }
        }
    }
}
