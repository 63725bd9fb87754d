/*
 * Callback interface with one no-argument method, timerEventTriggered, returning nothing.
 */
package unnamed;

public interface TimerEventListener {
    public abstract void timerEventTriggered();
}
