/*
 * Builds PhotoAttachmentUrlResolverImpl objects, which take no constructor arguments, so the
 * factory holds no providers and one shared factory serves every caller.
 */
package com.velvadex.android.record.finish.photos;

import dagger.internal.Factory;

public final class PhotoAttachmentUrlResolverImpl_Factory implements Factory {

    // Holds the single shared factory instance.
    public abstract static class InstanceHolder {
        /**
         * Created when the holder class is first initialized on the first create() call, and JVM
         * class initialization makes that happen once.
         */
        static final PhotoAttachmentUrlResolverImpl_Factory INSTANCE = new PhotoAttachmentUrlResolverImpl_Factory();
    }

    public static PhotoAttachmentUrlResolverImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhotoAttachmentUrlResolverImpl newInstance() {
        return new PhotoAttachmentUrlResolverImpl();
    }

    @Override
    public PhotoAttachmentUrlResolverImpl get() {
        // Only the factory is shared; each get() still builds a fresh resolver.
        return newInstance();
    }
}
