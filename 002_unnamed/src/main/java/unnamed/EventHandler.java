/*
 * Result callback that also receives events through an EventContext.
 */
package unnamed;

public interface EventHandler extends ResultCallback6 {
    void handleEvent(EventContext eventContext);
}
