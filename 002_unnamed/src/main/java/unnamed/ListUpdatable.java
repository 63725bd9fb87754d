/*
 * A list observer that can also be handed a list through update.
 */
package unnamed;

import java.util.List;

public interface ListUpdatable extends ListObserver {
    void update(List list);
}
