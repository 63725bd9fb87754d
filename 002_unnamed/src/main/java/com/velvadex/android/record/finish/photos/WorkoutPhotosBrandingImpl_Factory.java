/*
 * Builds WorkoutPhotosBrandingImpl objects from AppConfig. create stores a Provider of AppConfig,
 * and each get() reads a config from it, casts it and passes it to newInstance for a new branding
 * object.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.config.AppConfig;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WorkoutPhotosBrandingImpl_Factory implements Factory {
    private final Provider appConfigProvider;

    private WorkoutPhotosBrandingImpl_Factory(Provider appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static WorkoutPhotosBrandingImpl_Factory create(Provider appConfigProvider) {
        return new WorkoutPhotosBrandingImpl_Factory(appConfigProvider);
    }

    public static WorkoutPhotosBrandingImpl newInstance(AppConfig appConfig) {
        return new WorkoutPhotosBrandingImpl(appConfig);
    }

    @Override
    public WorkoutPhotosBrandingImpl get() {
        // The config is fetched on every get() and never cached here.
        return newInstance((AppConfig) this.appConfigProvider.get());
    }
}
