/*
 * Builds PhotoShareLauncherImpl objects from an Android Context. create stores a Provider of
 * Context, and each get() takes a Context from it, casts it and constructs a new launcher through
 * newInstance.
 */
package com.velvadex.android.record.finish.photos;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoShareLauncherImpl_Factory implements Factory {
    private final Provider contextProvider;

    private PhotoShareLauncherImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PhotoShareLauncherImpl_Factory create(Provider contextProvider) {
        return new PhotoShareLauncherImpl_Factory(contextProvider);
    }

    public static PhotoShareLauncherImpl newInstance(Context context) {
        return new PhotoShareLauncherImpl(context);
    }

    @Override
    public PhotoShareLauncherImpl get() {
        // Which Context arrives here is decided by the provider's binding, not by this factory.
        return newInstance((Context) this.contextProvider.get());
    }
}
