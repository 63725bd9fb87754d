package unnamed;

import com.ua.zenvenix.premium.user.UserManager;

/**
 * The signed-in user of the web API: the user manager under the name the app's module binds.
 */
public interface UserManager2 extends UserManager {
}
