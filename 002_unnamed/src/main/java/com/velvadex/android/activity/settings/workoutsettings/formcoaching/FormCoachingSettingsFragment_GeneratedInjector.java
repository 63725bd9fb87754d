/*
 * Declares the method a component implements to inject dependencies into a
 * FormCoachingSettingsFragment.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

public interface FormCoachingSettingsFragment_GeneratedInjector {
  void injectFormCoachingSettingsFragment(FormCoachingSettingsFragment formCoachingSettingsFragment);
}
