/*
 * Extends FragmentCallbacks with a way to attach a PlayerEventListener.
 */
package unnamed;

public interface PlayerEventSource extends FragmentCallbacks
{
    void attachListener(PlayerEventListener playerEventListener);
}
