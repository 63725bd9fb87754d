package com.ua.zenvenix.premium.user;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.user.User;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;
import unnamed.Cancelable;
import unnamed.TosFetchCallback;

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

    /**
     * The signed-in user as far as it is loaded, without waiting for its restore to end; null before.
     */
    User getCurrentUserAsync();

    /**
     * The signed-in user's reference; null while none is signed in.
     */
    default EntityRef<User> getCurrentUserRef() {
        User user = getCurrentUser();
        return user == null ? null : user.getRef();
    }

    default boolean isUserLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * Forgets the signed-in user; a manager that keeps none has nothing to forget.
     */
    default void logout() {
    }

    /**
     * Whether the web API holds a signed-in user's session.
     */
    boolean isAuthenticated();

    default boolean hasCurrentUser() {
        return getCurrentUser() != null;
    }

    /**
     * A new, unsaved user to fill in.
     */
    User newUser();

    User fetchUser(EntityRef<User> ref) throws ActivityTypeException;

    User fetchUser(EntityRef<User> ref, CachePolicy policy) throws ActivityTypeException;

    User fetchUser(EntityRef<User> ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException;

    /**
     * Reads the user off the calling thread and hands it to the callback.
     */
    Cancelable fetchUser(EntityRef<User> ref, CachePolicy policy, TosFetchCallback<User> callback);

    /**
     * Creates the account that signs in with the email and password, for the user's fields; the
     * created user is returned.
     */
    User createUser(String email, String password, User user) throws ActivityTypeException;

    /**
     * Saves the user; the saved signed-in user becomes the current one.
     */
    User updateUser(User user) throws ActivityTypeException;

    /**
     * Saves the user off the calling thread and hands the result to the callback, if any.
     */
    Cancelable updateUser(User user, SaveCallback<User> callback);

    /**
     * Saves the signed-in user's changes off the calling thread, as updateUser does.
     */
    default Cancelable saveCurrentUser(User user, SaveCallback<User> callback) {
        return updateUser(user, callback);
    }
}
