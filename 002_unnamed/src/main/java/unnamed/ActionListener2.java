/*
 * Callback that receives a single action object of any type.
 */
package unnamed;

public interface ActionListener2 {
    void onAction(Object action);
}
