/*
 * Callbacks fired when an action view is collapsed or expanded.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
