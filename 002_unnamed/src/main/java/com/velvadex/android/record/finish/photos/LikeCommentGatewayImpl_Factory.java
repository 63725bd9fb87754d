/*
 * Builds LikeCommentGatewayImpl objects for dependency injection. create wraps a Provider of
 * LikeCommentHelper, and each get() fetches a helper from it, casts it and passes it to
 * newInstance, so every call yields a new gateway.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.activity.social.LikeCommentHelper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LikeCommentGatewayImpl_Factory implements Factory {
    private final Provider helperProvider;

    private LikeCommentGatewayImpl_Factory(Provider helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static LikeCommentGatewayImpl_Factory create(Provider helperProvider) {
        return new LikeCommentGatewayImpl_Factory(helperProvider);
    }

    /**
     * Callers that already hold a LikeCommentHelper can use this directly and skip the provider.
     */
    public static LikeCommentGatewayImpl newInstance(LikeCommentHelper likeCommentHelper) {
        return new LikeCommentGatewayImpl(likeCommentHelper);
    }

    @Override
    public LikeCommentGatewayImpl get() {
        return newInstance((LikeCommentHelper) this.helperProvider.get());
    }
}
