package com.velvadex.android.workout;

/**
 * Implemented by the generated component to fill a MapDetailsFragment's injected fields.
 */
public interface MapDetailsFragment_GeneratedInjector {
  void injectMapDetailsFragment(MapDetailsFragment mapDetailsFragment);
}
