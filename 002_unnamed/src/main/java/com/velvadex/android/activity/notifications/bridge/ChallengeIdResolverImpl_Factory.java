/*
 * Stateless factory for ChallengeIdResolverImpl, which takes no constructor arguments; get()
 * builds a fresh object on each call.
 */
package com.velvadex.android.activity.notifications.bridge;

import dagger.internal.Factory;

public final class ChallengeIdResolverImpl_Factory implements Factory<ChallengeIdResolverImpl> {
    public ChallengeIdResolverImpl_Factory() {
    }

    public static ChallengeIdResolverImpl_Factory create() {
        // Every caller of create shares one factory; the public constructor can still make others,
        // which behave the same.
        return InstanceHolder.INSTANCE;
    }

    public static ChallengeIdResolverImpl newInstance() {
        return new ChallengeIdResolverImpl();
    }

    @Override
    public ChallengeIdResolverImpl get() {
        return newInstance();
    }

    public static abstract class InstanceHolder {
        static final ChallengeIdResolverImpl_Factory INSTANCE = new ChallengeIdResolverImpl_Factory();
    }
}
