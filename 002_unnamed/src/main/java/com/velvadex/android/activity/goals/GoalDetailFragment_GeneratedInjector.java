/*
 * Declares a single method that accepts a GoalDetailFragment for injection.
 */
package com.velvadex.android.activity.goals;

public interface GoalDetailFragment_GeneratedInjector {
  void injectGoalDetailFragment(GoalDetailFragment goalDetailFragment);
}
