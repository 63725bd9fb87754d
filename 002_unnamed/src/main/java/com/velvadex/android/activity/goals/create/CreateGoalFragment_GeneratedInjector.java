package com.velvadex.android.activity.goals.create;

/**
 * Entry point through which the component fills a CreateGoalFragment's injected fields.
 */
public interface CreateGoalFragment_GeneratedInjector {
  void injectCreateGoalFragment(CreateGoalFragment createGoalFragment);
}
