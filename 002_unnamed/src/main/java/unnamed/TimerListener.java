package unnamed;

/**
 * Single-method callback for a timer event.
 */
public interface TimerListener {

	public void timerEventTriggered();

}
