/*
 * Adds setters to an ExpandableItem for its expanded state and for showing only while expanded.
 */
package unnamed;

public interface ExpandableView extends ExpandableItem {
    void setExpanded(boolean expanded);
    void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);
}
