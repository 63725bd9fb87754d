/*
 * Callback for a click on a list item, identified by its integer index.
 */
package unnamed;

public interface HealthConnectItemListener {

    void onClick(int index);
}
