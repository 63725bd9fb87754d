package unnamed;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.gear.user.UserGear;

/**
 * The manager of the user's gear (shoes ...), as the app's modules take it.
 */
public interface UserGearManager {

    /** The user gear at the ref, read as the policy says (e.g. cache first, then the network). */
    UserGear fetchUserGear(EntityRef<UserGear> ref, CachePolicy policy) throws ActivityTypeException;
}
