package com.velvadex.android.record.finish.photos;

import com.velvadex.android.config.AppConfig;

import unnamed.ao9;
import unnamed.z44;

/**
 * Builds a new WorkoutPhotosBrandingImpl per get(), using the AppConfig its provider returns then.
 */
public final class WorkoutPhotosBrandingImpl_Factory implements z44 {
    private final ao9 appConfigProvider;

    private WorkoutPhotosBrandingImpl_Factory(ao9 appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static WorkoutPhotosBrandingImpl_Factory create(ao9 appConfigProvider) {
        return new WorkoutPhotosBrandingImpl_Factory(appConfigProvider);
    }

    public static WorkoutPhotosBrandingImpl newInstance(AppConfig appConfig) {
        return new WorkoutPhotosBrandingImpl(appConfig);
    }

    @Override
    public WorkoutPhotosBrandingImpl get() {
        // The AppConfig is resolved per call, so the factory itself keeps no config.
        return newInstance((AppConfig) this.appConfigProvider.get());
    }
}
