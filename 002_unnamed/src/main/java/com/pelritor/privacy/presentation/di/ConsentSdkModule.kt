/*
 * Hilt module in the singleton component that makes one shared DidomiConsentSdkImpl the instance
 * served wherever ConsentSdk is injected.
 */
package com.pelritor.privacy.presentation.di

import unnamed.ConsentSdk
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ConsentSdkModule {

    @Binds
    @Singleton
    abstract fun bindConsentSdk(impl: DidomiConsentSdkImpl): ConsentSdk
}
