/*
 * Hilt module in the singleton component that binds the PrivacyCenterNavigator interface to
 * PrivacyCenterNavigationController.
 */
package com.pelritor.privacy.presentation.di

import com.pelritor.privacy.presentation.navigation.PrivacyCenterNavigationController
import com.pelritor.privacy.presentation.navigation.PrivacyCenterNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PrivacyCenterNavigationModule {

    @Binds
    @Singleton
    abstract fun bindPrivacyCenterNavigationController(impl: PrivacyCenterNavigationController): PrivacyCenterNavigator
}
