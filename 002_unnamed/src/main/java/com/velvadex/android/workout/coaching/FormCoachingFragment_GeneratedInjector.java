package com.velvadex.android.workout.coaching;

/**
 * Implemented by the generated component to fill a FormCoachingFragment's injected fields.
 */
public interface FormCoachingFragment_GeneratedInjector {
  void injectFormCoachingFragment(FormCoachingFragment formCoachingFragment);
}
