/*
 * Entity manager for Group that passes its data store, database helper, loader, inspector and
 * caching executor unchanged to CachingEntityManager. It adds no behaviour beyond implementing
 * GroupManager.
 */
package unnamed;

import com.ua.zenvenix.group.Group;

import java.util.concurrent.ExecutorService;

/**
 * Manager for {@link Group} entities.
 */
public class GroupLoader extends CachingEntityManager<Group> implements GroupManager {
    public GroupLoader(DataStore dataStore, DbHelper dbHelper, EntityLoader<Group> groupLoader, EntityInspector<Group> groupInspector, ExecutorService cachingExecutorService) {
        super(dataStore, dbHelper, groupLoader, groupInspector, cachingExecutorService);
    }
}
