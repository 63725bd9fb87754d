/*
 * Dagger module that makes each injection of UserRouteGateway resolve to LegacyUserRouteGateway.
 */
package com.velvadex.android.config.module

import com.velvadex.android.activity.route.bridge.LegacyUserRouteGateway
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import unnamed.UserRouteGateway

/**
 * Binds [LegacyUserRouteGateway] as the [UserRouteGateway] implementation.
 */
@Module
abstract class RoutesBridgeModule {

    /**
     * Singleton scope makes the component share one gateway instance across injections.
     */
    @Binds
    @Singleton
    abstract fun bindUserRouteGateway(impl: LegacyUserRouteGateway): UserRouteGateway
}
