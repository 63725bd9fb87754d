/*
 * Assigns the activityFeedSyncEmitter field of a WorkoutEditViewModel. injectMembers pulls a value
 * from the stored provider and delegates to the static method, which the factory's get also calls
 * directly, so both paths set the field the same way.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutEditViewModel_MembersInjector implements MembersInjector<WorkoutEditViewModel> {
  private final Provider activityFeedSyncEmitterProvider;

  private WorkoutEditViewModel_MembersInjector(
      Provider activityFeedSyncEmitterProvider) {
    this.activityFeedSyncEmitterProvider = activityFeedSyncEmitterProvider;
  }

  @Override
  public void injectMembers(WorkoutEditViewModel instance) {
    injectActivityFeedSyncEmitter(instance, (ActivityFeedSyncEmitter) activityFeedSyncEmitterProvider.get());
  }

  public static MembersInjector<WorkoutEditViewModel> create(
      Provider activityFeedSyncEmitterProvider) {
    return new WorkoutEditViewModel_MembersInjector(activityFeedSyncEmitterProvider);
  }

  public static void injectActivityFeedSyncEmitter(WorkoutEditViewModel instance,
      ActivityFeedSyncEmitter activityFeedSyncEmitter) {
    // Writes the field directly, so it must be visible within this package; a later call replaces
    // the earlier value.
    instance.activityFeedSyncEmitter = activityFeedSyncEmitter;
  }
}
