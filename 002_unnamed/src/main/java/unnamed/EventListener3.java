/*
 * Listener interface that receives each ChatEvent through its onEvent method.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(ChatEvent chatEvent);
}
