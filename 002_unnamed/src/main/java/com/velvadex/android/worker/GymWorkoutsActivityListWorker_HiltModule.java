/*
 * Dagger module that binds ExtendedFeatureMarker to WorkerAssistedFactory; @Binds requires
 * ExtendedFeatureMarker to be a subtype of that type.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.ExtendedFeatureMarker;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface GymWorkoutsActivityListWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(ExtendedFeatureMarker factory);
}
