/*
 * Declares the single method a dependency component calls to fill an EditCustomPlanFragment's
 * injected fields.
 */
package com.velvadex.android.activity.trainingplan.edit;

public interface EditCustomPlanFragment_GeneratedInjector {
    void injectEditCustomPlanFragment(EditCustomPlanFragment editCustomPlanFragment);
}
