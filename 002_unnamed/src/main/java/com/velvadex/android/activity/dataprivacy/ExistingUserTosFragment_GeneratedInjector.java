/*
 * Declares the one method that injects an ExistingUserTosFragment's fields in place.
 */
package com.velvadex.android.activity.dataprivacy;

public interface ExistingUserTosFragment_GeneratedInjector {
  void injectExistingUserTosFragment(ExistingUserTosFragment existingUserTosFragment);
}
