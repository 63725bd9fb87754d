/*
 * Declares the method through which a component injects dependencies into an existing
 * DidomiActivity.
 */
package com.pelritor.privacy.presentation.didomi;

public interface DidomiActivity_GeneratedInjector {
  void injectDidomiActivity(DidomiActivity activity);
}
