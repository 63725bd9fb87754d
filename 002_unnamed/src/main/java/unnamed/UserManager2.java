package unnamed;

import com.ua.zenvenix.user.User;

/**
 * The signed-in user of the web API.
 */
public interface UserManager2 {

    /**
     * The signed-in user, or null before one is loaded.
     */
    User getCurrentUser();
}
