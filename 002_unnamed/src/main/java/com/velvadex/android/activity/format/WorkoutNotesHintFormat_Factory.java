/*
 * Creates WorkoutNotesHintFormat objects for Dagger by constructor injection. get takes one
 * ActivityTypeManagerHelper from the stored provider and passes it to the constructor, so every
 * call builds a new object.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutNotesHintFormat_Factory implements Factory<WorkoutNotesHintFormat> {
  private final Provider activityTypeManagerHelperProvider;

  private WorkoutNotesHintFormat_Factory(Provider activityTypeManagerHelperProvider) {
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  @Override
  public WorkoutNotesHintFormat get() {
    // The raw provider's value is cast here, so a binding of another type fails with a
    // ClassCastException on each get.
    return newInstance((ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
  }

  public static WorkoutNotesHintFormat_Factory create(Provider activityTypeManagerHelperProvider) {
    return new WorkoutNotesHintFormat_Factory(activityTypeManagerHelperProvider);
  }

  public static WorkoutNotesHintFormat newInstance(
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    return new WorkoutNotesHintFormat(activityTypeManagerHelper);
  }
}
