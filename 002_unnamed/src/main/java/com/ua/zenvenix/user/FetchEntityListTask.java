/*
 * Runnable that looks up an entity list through the user manager by its reference and reports it
 * to a result handler, so the lookup can run on a worker thread.
 */
package com.ua.zenvenix.user;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

import unnamed.ActivityTypeException;
import unnamed.CallbackResourceHandler;

class FetchEntityListTask implements Runnable {
    final UserManagerImpl userManager;
    final EntityListRef ref;
    final CallbackResourceHandler request;
    
    public FetchEntityListTask(UserManagerImpl userManager, EntityListRef ref, CallbackResourceHandler request) {
        this.userManager = userManager;
        this.ref = ref;
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        try{
            EntityList ret = this.userManager.getEntityList(ref);
            request.onResult(ret, null);
        } catch(ActivityTypeException e) {
            // Failures reach the handler as a null list plus the exception instead of escaping
            // run, so the handler hears back in this case too.
            request.onResult(null, e);
        }
    }
}
