/*
 * Listener for flow events; overriding onFlowCancelled is optional because its default does
 * nothing.
 */
package unnamed;

public interface FlowListener extends FragmentCallbacks {

    void onFlowEvent(LayoutInput event);

    default void onFlowCancelled() {
    }
}
