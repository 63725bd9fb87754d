/*
 * Abstract base holding a group's name, an enabled flag and a read-only view of its items.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemGroup implements ListTransform {

    public final String name;

    public final List items;

    public final boolean enabled;

    public NamedItemGroup(List items, String name, boolean enabled) {
        this.name = name;
        // The unmodifiable view blocks writes through items. Changes the caller makes to the
        // passed list still show through, and a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }
}
