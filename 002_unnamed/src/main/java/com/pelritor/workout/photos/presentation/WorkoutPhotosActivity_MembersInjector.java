package com.pelritor.workout.photos.presentation;

import com.pelritor.workout.photos.presentation.composer.PickedPhotoPersister;

import dagger.MembersInjector;

import unnamed.WorkoutPhotosBranding;
import unnamed.CameraUriProvider;
import unnamed.FeatureLogger;
import javax.inject.Provider;

/**
 * Parameter order for create() is featureLogger, cameraUri, pickedPhotoPersister, branding, which
 * differs from the field declaration order.
 */
public final class WorkoutPhotosActivity_MembersInjector implements MembersInjector<WorkoutPhotosActivity> {
    private final Provider brandingProvider;
    private final Provider cameraUriProvider;
    private final Provider featureLoggerProvider;
    private final Provider pickedPhotoPersisterProvider;

    /**
     * Each positional provider is bound to one field; reordering the arguments in create() would
     * mismatch the casts in injectMembers.
     */
    private WorkoutPhotosActivity_MembersInjector(Provider provider2, Provider provider22, Provider provider23, Provider provider24) {
        this.featureLoggerProvider = provider2;
        this.cameraUriProvider = provider22;
        this.pickedPhotoPersisterProvider = provider23;
        this.brandingProvider = provider24;
    }

    public static MembersInjector<WorkoutPhotosActivity> create(Provider provider2, Provider provider22, Provider provider23, Provider provider24) {
        return new WorkoutPhotosActivity_MembersInjector(provider2, provider22, provider23, provider24);
    }

    public static void injectBranding(WorkoutPhotosActivity workoutPhotosActivity, WorkoutPhotosBranding branding2) {
        workoutPhotosActivity.branding = branding2;
    }

    public static void injectCameraUriProvider(WorkoutPhotosActivity workoutPhotosActivity, CameraUriProvider cameraUriProvider2) {
        workoutPhotosActivity.cameraUriProvider = cameraUriProvider2;
    }

    public static void injectFeatureLogger(WorkoutPhotosActivity workoutPhotosActivity, FeatureLogger featureLogger2) {
        workoutPhotosActivity.featureLogger = featureLogger2;
    }

    /**
     * The target field is named photoPersister, not pickedPhotoPersister, so renaming either side
     * needs both updated together.
     */
    public static void injectPickedPhotoPersister(WorkoutPhotosActivity workoutPhotosActivity, PickedPhotoPersister pickedPhotoPersister) {
        workoutPhotosActivity.photoPersister = pickedPhotoPersister;
    }

    @Override
    public void injectMembers(WorkoutPhotosActivity workoutPhotosActivity) {
        // Assignment runs in constructor order; a failure partway through leaves the earlier
        // fields set and the later ones unset.
        injectFeatureLogger(workoutPhotosActivity, (FeatureLogger) this.featureLoggerProvider.get());
        injectCameraUriProvider(workoutPhotosActivity, (CameraUriProvider) this.cameraUriProvider.get());
        injectPickedPhotoPersister(workoutPhotosActivity, (PickedPhotoPersister) this.pickedPhotoPersisterProvider.get());
        injectBranding(workoutPhotosActivity, (WorkoutPhotosBranding) this.brandingProvider.get());
    }
}
