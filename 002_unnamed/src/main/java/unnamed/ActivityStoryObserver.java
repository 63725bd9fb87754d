/*
 * Declares a repository's remote operations for one resource type: fetch one entity or one page of
 * a list, then create, save, patch or delete. Every operation reports failure by throwing
 * ActivityTypeException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

/**
 * A repository's network side (EntityStoreBase is the one the SDK has).
 */
public interface ActivityStoryObserver<T extends Resource> {

    T fetch(Reference reference) throws ActivityTypeException;

    EntityList<T> fetchPage(EntityListRef entityListRef) throws ActivityTypeException;

    T create(T entity) throws ActivityTypeException;

    T save(T entity) throws ActivityTypeException;

    /**
     * Sends only the given entity's fields to the entity that the reference names.
     */
    T patch(Reference reference, T entity) throws ActivityTypeException;

    void delete(Reference reference) throws ActivityTypeException;
}
