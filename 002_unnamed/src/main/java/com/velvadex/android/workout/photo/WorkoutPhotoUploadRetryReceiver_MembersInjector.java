/*
 * Fills the retry receiver's retryNotificationHelper field on an instance that already exists.
 * injectMembers takes a helper from the provider and passes it to the static
 * injectRetryNotificationHelper, which assigns the field directly. The field therefore cannot be
 * private.
 */
package com.velvadex.android.workout.photo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkoutPhotoUploadRetryReceiver_MembersInjector implements MembersInjector<WorkoutPhotoUploadRetryReceiver> {
  // The provider is only read inside injectMembers, never when the injector is constructed.
  private final Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider;

  public WorkoutPhotoUploadRetryReceiver_MembersInjector(
      Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider) {
    this.retryNotificationHelperProvider = retryNotificationHelperProvider;
  }

  public static MembersInjector<WorkoutPhotoUploadRetryReceiver> create(
      Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider) {
    return new WorkoutPhotoUploadRetryReceiver_MembersInjector(retryNotificationHelperProvider);
  }

  // Calling this again on the same receiver overwrites the field with whatever the provider gives
  // next.
  @Override
  public void injectMembers(WorkoutPhotoUploadRetryReceiver instance) {
    injectRetryNotificationHelper(instance, retryNotificationHelperProvider.get());
  }

  // The annotation names the target field by its full name. The assignment has no null check, so a
  // null helper is stored as null.
  @InjectedFieldSignature("com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver.retryNotificationHelper")
  public static void injectRetryNotificationHelper(WorkoutPhotoUploadRetryReceiver instance,
      WorkoutPhotoUploadRetryNotificationHelper retryNotificationHelper) {
    instance.retryNotificationHelper = retryNotificationHelper;
  }
}
