/*
 * Declares one method that injects dependencies into a given TrainingTabFragment.
 */
package com.velvadex.android.activity.dashboard.tab;

public interface TrainingTabFragment_GeneratedInjector {
  void injectTrainingTabFragment(TrainingTabFragment fragment);
}
