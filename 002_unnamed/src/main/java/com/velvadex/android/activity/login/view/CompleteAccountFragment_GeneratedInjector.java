/*
 * Declares the method a component implements to inject a CompleteAccountFragment.
 */
package com.velvadex.android.activity.login.view;

public interface CompleteAccountFragment_GeneratedInjector {
  void injectCompleteAccountFragment(CompleteAccountFragment completeAccountFragment);
}
