/*
 * Maps the three DataSourceManager calls onto inherited repository methods: fetchDataSource to
 * getResource, createDataSource to create and updateDataSource to save, each passing its argument
 * through and returning the result. Any ActivityTypeException they throw reaches the caller
 * unchanged.
 */
package com.ua.zenvenix.actigraphy.datasource;

import java.util.concurrent.ExecutorService;

import com.ua.zenvenix.EntityRef;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.ResourceRepository;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;

/**
 * Every operation is inherited from ResourceRepository; this class binds it to DataSource and
 * exposes it through DataSourceManager (fetch, create and update of one data source).
 */
public class DataSourceManagerImpl extends ResourceRepository<DataSource> implements DataSourceManager {

    /**
     * All five collaborators go straight to the ResourceRepository constructor; this class keeps
     * no state of its own.
     */
    public DataSourceManagerImpl(ActivityStoryMapper activityStoryMapper,
                                 ResourceStore localEntityStore,
                                 ResourceDiskCache<DataSource> diskCache,
                                 ActivityStoryObserver<DataSource> remoteEntityStore,
                                 ExecutorService executor) {
        super(activityStoryMapper, localEntityStore, diskCache, remoteEntityStore, executor);
    }

    @Override
    public DataSource fetchDataSource(EntityRef<DataSource> dataSourceRef) throws ActivityTypeException {
        return getResource(dataSourceRef);
    }

    @Override
    public DataSource createDataSource(DataSource dataSource) throws ActivityTypeException {
        return create(dataSource);
    }

    @Override
    public DataSource updateDataSource(DataSource dataSource) throws ActivityTypeException {
        return save(dataSource);
    }
}
