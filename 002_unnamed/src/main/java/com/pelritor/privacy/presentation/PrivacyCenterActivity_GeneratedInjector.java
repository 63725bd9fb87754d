/*
 * Declares the method through which a component injects dependencies into an existing
 * PrivacyCenterActivity.
 */
package com.pelritor.privacy.presentation;

public interface PrivacyCenterActivity_GeneratedInjector {
  void injectPrivacyCenterActivity(PrivacyCenterActivity activity);
}
