/*
 * Runnable that asks the user manager whether an autocomplete type is filtered and hands the
 * answer to a callback, so the check can run off the caller's thread.
 */
package com.ua.zenvenix.user;

import com.ua.zenvenix.autocomplete.Autocomplete;

import unnamed.ActivityTypeException;
import unnamed.AutocompleteCallback;

class AutocompleteFilterTask implements Runnable {
    final UserManagerImpl userManager;
    final Autocomplete.Type filter;
    final AutocompleteCallback request;
    
    public AutocompleteFilterTask(UserManagerImpl userManager, Autocomplete.Type filter, AutocompleteCallback request) {
        this.userManager = userManager;
        this.filter = filter;
        this.request = request;
    }
    
    @Override
    public final void run() {
        try{
            Boolean ret = this.userManager.isAutocompleteFiltered(filter);
            request.handle(ret, null);
        } catch(ActivityTypeException e) {
            // On failure the callback gets a null result and the exception; on success the
            // exception argument is null.
            request.handle(null, e);
        }
    }
}
