package com.velvadex.android.record.finish.photos;

import com.ua.zenvenix.premium.user.UserManager;
import unnamed.ao9;
import unnamed.z44;

/**
 * Yields a new SocialBarHostImpl per get(), built on the UserManager supplied at that moment.
 */
public final class SocialBarHostImpl_Factory implements z44 {
    private final ao9 userManagerProvider;

    private SocialBarHostImpl_Factory(ao9 userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static SocialBarHostImpl_Factory create(ao9 userManagerProvider) {
        return new SocialBarHostImpl_Factory(userManagerProvider);
    }

    public static SocialBarHostImpl newInstance(UserManager userManager) {
        return new SocialBarHostImpl(userManager);
    }

    @Override
    public SocialBarHostImpl get() {
        // An unchecked cast means a wrongly bound provider throws ClassCastException here.
        return newInstance((UserManager) this.userManagerProvider.get());
    }
}
