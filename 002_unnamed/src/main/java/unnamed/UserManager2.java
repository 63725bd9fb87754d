package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

/**
 * The signed-in user of the web API: the user manager under the name the app's module binds.
 */
public interface UserManager2 extends UserManager {

    /** A page of users. */
    EntityList<User> fetch(EntityListRef<User> ref) throws ActivityTypeException;
}
