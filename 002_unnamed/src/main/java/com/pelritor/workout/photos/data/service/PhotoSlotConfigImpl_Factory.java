/*
 * Supplies PhotoSlotConfigImpl objects for Dagger; they need no dependencies, and get builds a
 * fresh one on every call.
 */
package com.pelritor.workout.photos.data.service;

import unnamed.PhotoSlotConfigFactoryHolder;
import dagger.internal.Factory;

public final class PhotoSlotConfigImpl_Factory implements Factory {
    @Override
    public PhotoSlotConfigImpl get() {
        return newInstance();
    }

    public static PhotoSlotConfigImpl_Factory create() {
        // Returns the factory held in PhotoSlotConfigFactoryHolder rather than building a new one.
        return PhotoSlotConfigFactoryHolder.instance;
    }

    public static PhotoSlotConfigImpl newInstance() {
        return new PhotoSlotConfigImpl();
    }
}
