/*
 * Binds the generic resource repository to UserGear and exposes single-entry lookups through
 * UserGearManager.
 */
package com.ua.zenvenix.gear.user;

import java.util.concurrent.ExecutorService;

import com.ua.zenvenix.EntityRef;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;

import unnamed.ActivityStoryObserver;
import unnamed.ActivityStoryMapper;
import unnamed.ResourceRepository;
import unnamed.UserGearManager;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;

/**
 * Every operation is inherited from ResourceRepository; this class binds it to UserGear and
 * exposes it through UserGearManager.
 */
public class UserGearEntityManager extends ResourceRepository<UserGear> implements UserGearManager{

    /**
     * All five collaborators go unchanged to the base class; the disk cache fills its
     * remoteEntityStore parameter.
     */
    public UserGearEntityManager(ActivityStoryMapper activityStoryMapper,
                                    ResourceStore localEntityStore,
                                    ResourceDiskCache<UserGear> remoteEntityStore,
                                    ActivityStoryObserver<UserGear> activityStoryObserver,
                                    ExecutorService executor) {
        super(activityStoryMapper,
                localEntityStore,
                remoteEntityStore,
                activityStoryObserver,
                executor);
    }

    @Override
    public UserGear fetchUserGear(EntityRef<UserGear> ref, CachePolicy policy) throws ActivityTypeException {
        return getResource(ref, policy, true);
    }
}
