/*
 * Runnable that sets up the user manager's current user. It checks authentication, restores the
 * saved user ref from shared preferences, then loads the user from the cache and, if needed, from
 * the network. It may also start a friend autocomplete fetch. The finally block counts down the
 * manager's init latch on every path, including early return and errors, so waiting threads are
 * released.
 */
package com.ua.zenvenix.user;

import com.ua.zenvenix.UaLog;
import com.ua.zenvenix.autocomplete.Autocomplete;
import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.ActivityTypeException;
import unnamed.AutoCompleteType;
import unnamed.CachePolicy;

class UserInitTask implements Runnable {
    final UserManagerImpl userManager;
    
    public UserInitTask(UserManagerImpl userManager) {
    this.userManager = userManager;
    }

    @Override
    public final void run() {
        try {
            boolean isAuthenticated = false;
            try {
                isAuthenticated = this.userManager.authManager.isAuthenticated();
                // An unauthenticated session is handed to the manager and ends the task early; the
                // latch is still counted down.
                if (!isAuthenticated) {
                    this.userManager.handleNotAuthenticated();
                    return;
                }
                // A ref already on the manager is kept. Otherwise it is rebuilt from the saved id
                // and href, where only a missing id is recorded as an error.
                if (this.userManager.currentUserRef == null) {
                    String str = this.userManager.sharedPrefs.getString("mmdk_user_id", null);
                    String userRef = this.userManager.sharedPrefs.getString("mmdk_user_href", null);
                    if (str != null) {
                        this.userManager.currentUserRef = new LinkEntityRef<User>(str, userRef);
                    } else {
                        this.userManager.setError(new ActivityTypeException("No user ref is saved"));
                    }
                }

                // Skipped when no ref could be restored or a user is already loaded.
                if (this.userManager.currentUser == null && this.userManager.currentUserRef != null) {
                    try {
                        // The cache is tried first while ignoring max age, so an old cached user
                        // is accepted. A cache error is recorded but does not block the network
                        // attempt.
                        this.userManager.currentUser = (User) this.userManager.getUser(this.userManager.currentUserRef, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, true);
                    } catch (ActivityTypeException e) {
                        UaLog.error("error fetching current user from cache", e);
                        this.userManager.setError(e);
                    }
                    if(this.userManager.currentUser == null) {
                        try {
                            this.userManager.currentUser = (User) this.userManager.getUser(this.userManager.currentUserRef, CachePolicy.NETWORK_ONLY, true);
                        } catch (ActivityTypeException e) {
                            UaLog.error("error fetching current user from network", e);
                            this.userManager.setError(e);
                        }
                    }
                    // This runs whenever the block is entered, even if both lookups failed.
                    if (this.userManager.enabledFeatures.contains(AutoCompleteType.USER_AUTO_COMPLETE)) {
                        this.userManager.fetchAutocomplete(Autocomplete.Type.FRIEND);
                    }
                }
            } catch (Exception e) {
                // Any other exception is logged and kept from propagating out of the task.
                UaLog.error("UserManagerImpl failed to init. fail.", e);
            }
        } finally {
            // Always release threads waiting for initialization to finish
            UserManagerImpl.getInitLatch(this.userManager).countDown();
        }
    }
}
