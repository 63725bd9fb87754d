/*
 * Callbacks for switching a delay time on or off and for picking its value.
 */
package unnamed;

public interface DelayTimeListener {

    public abstract void delayTimeOnOffToggled(final boolean enabled);

    public abstract void onDelayTimeSelected(final long delayTime);
}
