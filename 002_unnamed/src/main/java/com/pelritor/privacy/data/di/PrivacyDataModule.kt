package com.pelritor.privacy.data.di

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource
import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import com.pelritor.privacy.domain.repository.PrivacyRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Dagger module for privacy data layer dependencies
 */
@Module
internal abstract class PrivacyDataModule {

    /**
     * Binds UacfPrivacyDataSource to PrivacyDataSource interface
     */
    @Binds
    @Singleton
    abstract fun bindPrivacyDataSource(
        impl: UacfPrivacyDataSource
    ): PrivacyDataSource

    /**
     * Binds PrivacyRepositoryImpl to PrivacyRepository interface
     * @Singleton ensures single instance across the app
     */
    @Binds
    @Singleton
    abstract fun bindPrivacyRepository(
        impl: PrivacyRepositoryImpl
    ): PrivacyRepository
}
