/*
 * Stateless factory for AppVersionPortImpl, which takes no dependencies; every get() returns a new
 * object.
 */
package com.velvadex.android.activity.notifications.bridge;

import dagger.internal.Factory;

public final class AppVersionPortImpl_Factory implements Factory<AppVersionPortImpl> {
    public AppVersionPortImpl_Factory() {
    }

    public static AppVersionPortImpl_Factory create() {
        // Returns one shared factory, since the factory holds no state.
        return InstanceHolder.INSTANCE;
    }

    public static AppVersionPortImpl newInstance() {
        return new AppVersionPortImpl();
    }

    @Override
    public AppVersionPortImpl get() {
        return newInstance();
    }

    /**
     * INSTANCE is built lazily, when create() first touches this holder class.
     */
    public static abstract class InstanceHolder {
        static final AppVersionPortImpl_Factory INSTANCE = new AppVersionPortImpl_Factory();
    }
}
