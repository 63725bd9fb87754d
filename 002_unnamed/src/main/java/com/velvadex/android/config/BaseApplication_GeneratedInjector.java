/*
 * Declares the single method that injects a BaseApplication's dependencies.
 */
package com.velvadex.android.config;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
