/*
 * Runs on the repository's executor to fill the cache from a supplied JSON stream, parsing it with
 * the repository's list parser and storing it only if nothing is cached yet.
 */
package com.ua.zenvenix.activitytype;

import com.ua.zenvenix.EntityList;

import java.io.InputStream;

import unnamed.InputStreamProvider;
import unnamed.Logger;

class DefaultActivityTypesLoader implements Runnable {

    final ActivityTypeRepository repository;
    final InputStreamProvider provider;

    public DefaultActivityTypesLoader(ActivityTypeRepository repository, InputStreamProvider provider) {
        this.repository = repository;
        this.provider = provider;
    }

    @Override
    public void run() {
        try {
            InputStream stream = provider.createInputStream();
            EntityList list;
            try {
                list = (EntityList) ActivityTypeRepository.getJsonParser(repository).parse(stream);
            } finally {
                stream.close();
            }
            ActivityTypeCache cache = ActivityTypeRepository.getActivityTypeCache(repository);
            // refreshActivityTypes stores under this same monitor, so a downloaded list cannot
            // land between this check and the store.
            synchronized (cache) {
                if (!cache.isCached()) {
                    if (!cache.storeList(list, false)) {
                        return;
                    }
                    // Records a cached date of zero, where a download records its fetch time.
                    cache.setCachedDate(0L);
                }
            }
        } catch (Exception e) {
            Logger.error("Exception with reading in default activity types stream", e);
        }
    }
}
