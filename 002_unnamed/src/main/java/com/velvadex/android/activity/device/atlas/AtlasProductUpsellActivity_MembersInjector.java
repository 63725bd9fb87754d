/*
 * Fills the five @Inject fields of AtlasProductUpsellActivity through dagger's MembersInjector
 * contract. An instance holds one Provider per dependency and is built only through create. Each
 * injectMembers call asks every provider for a value and assigns it through the static inject
 * helpers. Those helpers write the activity's package-private fields directly, which is why the
 * fields cannot be private.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.record.CameraManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each Provider is kept rather than its value, so a value is requested only when injectMembers
 * runs.
 */
public final class AtlasProductUpsellActivity_MembersInjector implements MembersInjector<AtlasProductUpsellActivity> {
    private final Provider<VersionManager> versionManagerProvider;
    private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;
    private final Provider<RolloutManager> rolloutManagerProvider;
    private final Provider<MmfSystemTime> mmfSystemTimeProvider;
    private final Provider<CameraManager> cameraManagerProvider;

    /**
     * Private, so create is the only way to build one; each Provider parameter has a distinct
     * type, so a misordered argument fails to compile.
     */
    private AtlasProductUpsellActivity_MembersInjector(Provider<VersionManager> provider, Provider<AtlasShoeManagerImpl> provider2, Provider<RolloutManager> provider3, Provider<MmfSystemTime> provider4, Provider<CameraManager> provider5) {
        this.versionManagerProvider = provider;
        this.atlasShoeManagerProvider = provider2;
        this.rolloutManagerProvider = provider3;
        this.mmfSystemTimeProvider = provider4;
        this.cameraManagerProvider = provider5;
    }

    /**
     * Returns the interface type, so callers depend only on injectMembers.
     */
    public static MembersInjector<AtlasProductUpsellActivity> create(Provider<VersionManager> provider, Provider<AtlasShoeManagerImpl> provider2, Provider<RolloutManager> provider3, Provider<MmfSystemTime> provider4, Provider<CameraManager> provider5) {
        return new AtlasProductUpsellActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(AtlasProductUpsellActivity atlasProductUpsellActivity) {
        // Fields are assigned in this order: version manager, shoe manager, rollout manager,
        // clock, then camera manager; each provider's get is called once per call.
        injectVersionManager(atlasProductUpsellActivity, this.versionManagerProvider.get());
        injectAtlasShoeManager(atlasProductUpsellActivity, this.atlasShoeManagerProvider.get());
        injectRolloutManager(atlasProductUpsellActivity, this.rolloutManagerProvider.get());
        injectMmfSystemTime(atlasProductUpsellActivity, this.mmfSystemTimeProvider.get());
        injectCameraManager(atlasProductUpsellActivity, this.cameraManagerProvider.get());
    }

    /**
     * The static helpers can set a single field without an injector instance, for example in
     * tests, and they do no null check on the value.
     */
    public static void injectAtlasShoeManager(AtlasProductUpsellActivity atlasProductUpsellActivity, AtlasShoeManagerImpl atlasShoeManager) {
        atlasProductUpsellActivity.atlasShoeManager = atlasShoeManager;
    }

    public static void injectCameraManager(AtlasProductUpsellActivity atlasProductUpsellActivity, CameraManager cameraManager) {
        atlasProductUpsellActivity.cameraManager = cameraManager;
    }

    public static void injectMmfSystemTime(AtlasProductUpsellActivity atlasProductUpsellActivity, MmfSystemTime mmfSystemTime) {
        atlasProductUpsellActivity.mmfSystemTime = mmfSystemTime;
    }

    public static void injectRolloutManager(AtlasProductUpsellActivity atlasProductUpsellActivity, RolloutManager rolloutManager) {
        atlasProductUpsellActivity.rolloutManager = rolloutManager;
    }

    /**
     * Sets the manager that showVersionDialog uses to build the version dialog.
     */
    public static void injectVersionManager(AtlasProductUpsellActivity atlasProductUpsellActivity, VersionManager versionManager) {
        atlasProductUpsellActivity.versionManager = versionManager;
    }
}
