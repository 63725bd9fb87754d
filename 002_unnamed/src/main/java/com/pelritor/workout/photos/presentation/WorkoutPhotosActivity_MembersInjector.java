/*
 * Fills four injectable fields of a WorkoutPhotosActivity for Dagger: branding, camera URI
 * provider, feature logger and picked-photo persister. create stores one provider per dependency
 * in a fixed parameter order. injectMembers asks each provider once per injection, in that same
 * order, and hands each value to a static setter that writes the matching activity field. The
 * setters can be called directly to set a single field.
 */
package com.pelritor.workout.photos.presentation;

import com.pelritor.workout.photos.presentation.composer.PickedPhotoPersister;

import dagger.MembersInjector;

import unnamed.WorkoutPhotosBranding;
import unnamed.CameraUriProvider;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class WorkoutPhotosActivity_MembersInjector implements MembersInjector<WorkoutPhotosActivity> {
    private final Provider brandingProvider;
    private final Provider cameraUriProvider;
    private final Provider featureLoggerProvider;
    private final Provider pickedPhotoPersisterProvider;

    /**
     * The parameter order is logger, camera URI provider, photo persister, branding. It is not
     * alphabetical or the field order, and swapped raw providers fail only at injection time with
     * ClassCastException.
     */
    private WorkoutPhotosActivity_MembersInjector(Provider featureLoggerProvider, Provider cameraUriProvider, Provider pickedPhotoPersisterProvider, Provider brandingProvider) {
        this.featureLoggerProvider = featureLoggerProvider;
        this.cameraUriProvider = cameraUriProvider;
        this.pickedPhotoPersisterProvider = pickedPhotoPersisterProvider;
        this.brandingProvider = brandingProvider;
    }

    public static MembersInjector<WorkoutPhotosActivity> create(Provider featureLoggerProvider, Provider cameraUriProvider, Provider pickedPhotoPersisterProvider, Provider brandingProvider) {
        return new WorkoutPhotosActivity_MembersInjector(featureLoggerProvider, cameraUriProvider, pickedPhotoPersisterProvider, brandingProvider);
    }

    public static void injectBranding(WorkoutPhotosActivity workoutPhotosActivity, WorkoutPhotosBranding branding) {
        workoutPhotosActivity.branding = branding;
    }

    public static void injectCameraUriProvider(WorkoutPhotosActivity workoutPhotosActivity, CameraUriProvider cameraUriProvider) {
        workoutPhotosActivity.cameraUriProvider = cameraUriProvider;
    }

    public static void injectFeatureLogger(WorkoutPhotosActivity workoutPhotosActivity, FeatureLogger featureLogger) {
        workoutPhotosActivity.featureLogger = featureLogger;
    }

    public static void injectPickedPhotoPersister(WorkoutPhotosActivity workoutPhotosActivity, PickedPhotoPersister pickedPhotoPersister) {
        // The target field is named photoPersister, not pickedPhotoPersister, so renaming either
        // side must keep this assignment in step.
        workoutPhotosActivity.photoPersister = pickedPhotoPersister;
    }

    @Override
    public void injectMembers(WorkoutPhotosActivity workoutPhotosActivity) {
        // One provider failing midway leaves the fields assigned before it set and the later ones
        // untouched.
        injectFeatureLogger(workoutPhotosActivity, (FeatureLogger) this.featureLoggerProvider.get());
        injectCameraUriProvider(workoutPhotosActivity, (CameraUriProvider) this.cameraUriProvider.get());
        injectPickedPhotoPersister(workoutPhotosActivity, (PickedPhotoPersister) this.pickedPhotoPersisterProvider.get());
        injectBranding(workoutPhotosActivity, (WorkoutPhotosBranding) this.brandingProvider.get());
    }
}
