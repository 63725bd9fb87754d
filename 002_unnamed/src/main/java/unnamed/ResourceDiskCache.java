/*
 * Contract for a cache of Resource objects and EntityList pages, keyed by Reference, by numeric
 * id, or by list reference. T is declared but the methods take the Resource base type.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

public interface ResourceDiskCache<T extends Resource> {
    void bindId(long j, Resource t);
    Resource fetch(Reference reference);
    void delete(Reference reference);
    long idOf(Resource t);

    void evict(Reference reference);

    void save(Resource t);

    EntityList getList(EntityListRef entityListRef);

    void saveList(EntityListRef entityListRef, EntityList entityList, boolean z);

    void remove(Resource t);

    long resolveId(Reference reference);

    void update(Resource t);
}
