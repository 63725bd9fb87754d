/*
 * Declares the entry point that injects dependencies into an existing EditDynamicPlanFragment.
 */
package com.velvadex.android.activity.trainingplan.edit;

public interface EditDynamicPlanFragment_GeneratedInjector {
  void injectEditDynamicPlanFragment(EditDynamicPlanFragment editDynamicPlanFragment);
}
