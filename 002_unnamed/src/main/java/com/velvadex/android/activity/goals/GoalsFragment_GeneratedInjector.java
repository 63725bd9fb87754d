/*
 * Declares a single method that accepts a GoalsFragment for injection.
 */
package com.velvadex.android.activity.goals;

public interface GoalsFragment_GeneratedInjector {
  void injectGoalsFragment(GoalsFragment goalsFragment);
}
