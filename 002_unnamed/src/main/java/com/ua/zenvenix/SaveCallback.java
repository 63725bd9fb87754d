package com.ua.zenvenix;

import unnamed.ActivityTypeException;

/**
 * Called when a background save ends, with the saved entity or the error.
 */
public interface SaveCallback<T> {

    void onSaved(T entity, ActivityTypeException exception);
}
