/*
 * EventListener3 whose onEvent ignores every engine event.
 */
package unnamed;

public final class NoOpEventListener implements EventListener3 {
    @Override
    public void onEvent(EngineEvent engineEvent) {
    }
}
