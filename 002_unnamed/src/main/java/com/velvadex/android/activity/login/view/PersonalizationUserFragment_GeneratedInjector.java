/*
 * Declares the method a component implements to inject a PersonalizationUserFragment.
 */
package com.velvadex.android.activity.login.view;

public interface PersonalizationUserFragment_GeneratedInjector {
  void injectPersonalizationUserFragment(PersonalizationUserFragment personalizationUserFragment);
}
