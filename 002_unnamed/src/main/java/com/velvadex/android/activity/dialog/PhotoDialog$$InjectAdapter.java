/*
 * Builds PhotoDialog instances for Dagger and fills in their imageCache field. attach must run
 * first, because it resolves the ImageCache binding that get and injectMembers later read.
 * getDependencies reports that binding as a members-injection dependency only. get creates the
 * dialog with its no-argument constructor and then injects it.
 */
package com.velvadex.android.activity.dialog;

import com.velvadex.android.common.ImageCache;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code members/com.velvadex.android.activity.dialog.PhotoDialog}
 */
public final class PhotoDialog$$InjectAdapter extends Binding<PhotoDialog> {

    /**
     * Stays null until attach runs, and injectMembers dereferences it.
     */
    private Binding<ImageCache> imageCache;

    public PhotoDialog$$InjectAdapter() {
        super("com.velvadex.android.activity.dialog.PhotoDialog",
                        "members/com.velvadex.android.activity.dialog.PhotoDialog",
                        NOT_SINGLETON,
                        PhotoDialog.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        this.imageCache = (Binding<ImageCache>) linker
                        .requestBinding("com.velvadex.android.common.ImageCache",
                                        PhotoDialog.class,
                                        getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                    Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(imageCache);
    }

    @Override
    public PhotoDialog get() {
        PhotoDialog result = new PhotoDialog();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PhotoDialog object) {
        // Each injection asks the ImageCache binding for a value, so whether dialogs share one
        // cache depends on that binding's scope.
        object.imageCache = imageCache.get();
    }
}
