/*
 * Runnable that carries its delay in milliseconds and whether it repeats.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
    public long delayMillis;
    public boolean repeating;

    public DelayedTask(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}
