/*
 * Binds ShareIntentPresenterImpl and ShareContentGatewayImpl to their interfaces, so injecting
 * either interface gives these implementations.
 */
package com.velvadex.android.social.bridge

import dagger.Binds
import dagger.Module

import unnamed.ShareContentGateway
import unnamed.ShareIntentPresenter

@Module
abstract class WorkoutShareActivityBridgeModule {

    @Binds
    internal abstract fun bindShareIntentPresenter(impl: ShareIntentPresenterImpl): ShareIntentPresenter

    @Binds
    abstract fun bindShareContentGateway(impl: ShareContentGatewayImpl): ShareContentGateway
}
