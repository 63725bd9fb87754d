/*
 * Drives one RepeatingTimer tick in two hops: a type 0 instance posts a type 1 instance to the
 * owner's handler while holding the owner's lock, and the type 1 instance then calls the owner's
 * task on that handler.
 */
package unnamed;

/**
 * Runnable that posts a tick to the owner's handler (type 0) or calls
 * {@link TimerCallback#timerEventTriggered()} (any other type).
 */
public final class TimerTickRunnable implements Runnable {
    public final byte type;
    public final RepeatingTimer owner;

    public TimerTickRunnable(RepeatingTimer owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                {
                    RepeatingTimer owner = this.owner;
                    // Holding the owner's monitor keeps the post from interleaving with other
                    // blocks synchronized on the same timer.
                    synchronized (owner) {
                        owner.handler.post(new TimerTickRunnable(owner, (byte) 1));
                    }
                }
                break;
            }
            default: {
                // The task is read once into a local, so the null check and the call see the same
                // reference; a null task makes the tick do nothing.
                TimerCallback task = this.owner.task;
                if (task != null) {
                    task.timerEventTriggered();
                }
                break;
            }
        }
    }
}
