/*
 * A store of resources that can be looked up by reference, checked by resource or by reference,
 * added, removed one at a time or cleared.
 */
package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

public interface ResourceStore {

    Resource getResource(Reference reference);

    boolean contains(Resource resource);

    void put(Resource resource);

    boolean remove(Resource resource);

    boolean containsReference(Reference reference);

    void removeAll();
}
