/*
 * Ties a Provider of UserManager2 to SocialBarHostImpl for dependency injection. create captures
 * the provider, and get() casts whatever it yields before forwarding it to newInstance.
 */
package com.velvadex.android.record.finish.photos;

import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.UserManager2;

/**
 * Yields a new SocialBarHostImpl per get(), built on the UserManager2 supplied at that moment.
 */
public final class SocialBarHostImpl_Factory implements Factory {
    private final Provider userManagerProvider;

    private SocialBarHostImpl_Factory(Provider userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static SocialBarHostImpl_Factory create(Provider userManagerProvider) {
        return new SocialBarHostImpl_Factory(userManagerProvider);
    }

    /**
     * Constructs the host straight from a UserManager2, for callers that already hold one.
     */
    public static SocialBarHostImpl newInstance(UserManager2 userManager) {
        return new SocialBarHostImpl(userManager);
    }

    @Override
    public SocialBarHostImpl get() {
        // A ClassCastException here means the provider was bound to a type other than
        // UserManager2.
        return newInstance((UserManager2) this.userManagerProvider.get());
    }
}
