/*
 * Implements ResourceDiskCache as a store that keeps nothing: lookups return null or 0, and every
 * save, bind, update, removal or eviction is ignored, so reads never find what was written.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

public class EmptyResourceStore<T extends Resource> implements ResourceDiskCache<T> {

    @Override
    public final Resource fetch(Reference reference) {
        // Callers must handle null here, since nothing is ever stored.
        return null;
    }

    @Override
    public final long resolveId(Reference reference) {
        // Every reference yields 0, so the id cannot tell resources apart.
        return 0;
    }

    @Override
    public final long idOf(Resource resource) {
        return 0;
    }

    @Override
    public final void bindId(long id, Resource resource) {
    }

    @Override
    public final void save(Resource resource) {
    }

    @Override
    public final void saveList(EntityListRef ref, EntityList list, boolean deep) {
    }

    @Override
    public final void remove(Resource resource) {

    }

    @Override
    public final void update(Resource resource) {
    }

    @Override
    public final void delete(Reference reference) {
    }

    @Override
    public final void evict(Reference reference) {

    }

    @Override
    public final EntityList getList(EntityListRef ref) {
        // Returns null rather than an empty list, even right after saveList.
        return null;
    }
}
