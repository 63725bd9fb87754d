package com.ua.zenvenix.gear;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearEntityManager;
import com.ua.zenvenix.gear.user.UserGearRef;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;

/**
 * The SDK's gear manager over the user gear repository: reads the pages of a user's gear from the
 * web API.
 */
public class GearManagerImpl implements GearManager {

    private final UserGearEntityManager userGearManager;

    public GearManagerImpl(UserGearEntityManager userGearManager) {
        this.userGearManager = userGearManager;
    }

    /**
     * One page of the user's gear; the page's next-page ref leads on. The repository keeps no
     * lists, so every policy reads the web API.
     */
    public EntityList<UserGear> fetchUserGearList(EntityListRef<UserGear> listRef, CachePolicy cachePolicy)
            throws ActivityTypeException {
        return userGearManager.getEntityList(listRef);
    }

    /** One of the user's gear, by its ref (SelectedGearManager's read of the selected gear, AtlasDeviceWrapper.getUserGear). */
    public UserGear fetchUserGear(Reference userGearRef) throws ActivityTypeException {
        return userGearManager.getResource(userGearRef);
    }
}
