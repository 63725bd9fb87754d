/*
 * Declares the single hook that hands an AddPhotosDialog its dependencies.
 */
package com.velvadex.android.record.finish.dialog;

public interface AddPhotosDialog_GeneratedInjector {
  void injectAddPhotosDialog(AddPhotosDialog addPhotosDialog);
}
