package com.velvadex.android.device.atlas;

/**
 * Generated entry point to allow field injection of Hilt classes in the
 * generated version of the service AtlasWorkoutImportIntentService.
 */
public interface AtlasWorkoutImportIntentService_GeneratedInjector {
  void injectAtlasWorkoutImportIntentService(
      AtlasWorkoutImportIntentService atlasWorkoutImportIntentService);
}
