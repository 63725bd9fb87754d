/*
 * Runnable that refreshes the manager's friend autocomplete cache and then requests each user in
 * the given list from the network, one after another.
 */
package com.ua.zenvenix.user;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.UaLog;
import com.ua.zenvenix.autocomplete.Autocomplete;

import java.util.Iterator;
import java.util.List;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;

class FetchUserRefsTask implements Runnable {
    final UserManagerImpl userManager;
    final List userRefs;

    public FetchUserRefsTask(UserManagerImpl userManager, List userRefs) {
        this.userManager = userManager;
        this.userRefs = userRefs;
    }

    @Override
    public final void run() {
        // The refresh runs before any per-user fetch and uses the manager's cache through a static
        // accessor.
        UserManagerImpl.getAutocompleteCache(this.userManager).refresh(Autocomplete.Type.FRIEND);
        @SuppressWarnings({ "unchecked", "rawtypes" })
        Iterator iter = this.userRefs.iterator();
        while (iter.hasNext()) {
            EntityRef<User> userRef = (EntityRef) iter.next();
            try {
                // The returned user is discarded, so the call matters only for what it does inside
                // the manager.
                this.userManager.getUser(userRef, CachePolicy.NETWORK_ONLY, true);
            } catch (ActivityTypeException e) {
                // A failed fetch is logged and the loop moves on, so one bad ref does not stop the
                // rest.
                UaLog.error("Could not fetch user: " + userRef.getId(), e);
            }
        }
    }
}
