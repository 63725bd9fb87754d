/*
 * Single-method contract that supplies a raw Set of tags.
 */
package unnamed;

import java.util.Set;

public interface TagsProvider {
    public Set getTags();
}
