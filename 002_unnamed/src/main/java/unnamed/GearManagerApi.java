package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearListRef;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.gear.user.UserGear;

/**
 * The SDK gear manager's user gear operations, as the shoe's gear tasks call them on the injected
 * GearManager (GearManagerImpl implements it).
 */
public interface GearManagerApi {
    UserGear fetchUserGear(Reference userGearRef) throws ActivityTypeException;

    UserGear newUserGear();

    UserGear createUserGear(UserGear userGear) throws ActivityTypeException;

    UserGear updateUserGear(Reference userGearRef, UserGear userGear) throws ActivityTypeException;

    void deleteUserGear(Reference userGearRef, UserGearDeleteListener listener);

    // The gear catalogue, read by the shoe's gear creation (AtlasGearCreationTask, ShoeOobeGearCreationCallback)
    EntityList<Gear> fetchGearList(GearListRef gearListRef) throws ActivityTypeException;

    /** Reads the page off the calling thread; the callback hears it (or the error) on the main thread. */
    void fetchGearList(GearListRef gearListRef, TosFetchCallback<EntityList<Gear>> callback);

    Gear fetchGear(Reference gearRef) throws ActivityTypeException;
}
