package com.ua.zenvenix.premium.user;

import com.ua.zenvenix.user.User;

/**
 * The SDK's user manager, as the app's classes inject it (also imported as unnamed.UserManager and
 * com.ua.zenvenix.user.UserManager); the app binds unnamed.UserManager2, which extends it, to
 * unnamed.UserManagerImpl over com.ua.zenvenix.user.UserManagerImpl.
 */
public interface UserManager {

    /**
     * The signed-in user, or null before one is loaded.
     */
    User getCurrentUser();
}
