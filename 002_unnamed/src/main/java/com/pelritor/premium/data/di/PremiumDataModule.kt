package com.pelritor.premium.data.di

import com.pelritor.premium.data.repository.SubscriptionReceiptRepositoryImpl
import com.pelritor.premium.domain.repository.SubscriptionReceiptRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Dagger module for premium data layer dependencies.
 * 
 * Provides:
 * - SubscriptionReceiptRepository
 */
@Module
internal abstract class PremiumDataModule {

  /**
   * Binds SubscriptionReceiptRepositoryImpl to SubscriptionReceiptRepository.
   *
   * Singleton-scoped so that all injection points receive the same
   * repository instance.
   */
  @Binds
  @Singleton
  abstract fun bindSubscriptionReceiptRepository(
      impl: SubscriptionReceiptRepositoryImpl
  ): SubscriptionReceiptRepository
}
