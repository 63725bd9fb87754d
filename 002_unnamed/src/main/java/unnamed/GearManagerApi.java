package unnamed;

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
}
