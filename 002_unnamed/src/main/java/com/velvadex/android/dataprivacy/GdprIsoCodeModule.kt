package com.velvadex.android.dataprivacy

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import unnamed.ConsentAcceptanceStore
import unnamed.GdprIsoCodeSource

/**
 * Binds [GdprIsoCodeSource] and [ConsentAcceptanceStore].
 * [SignupGdprIsoCodeProvider] uses cached UACF data and
 * [UserCreationModelManager].
 */
@Module
abstract class GdprIsoCodeModule {

    /**
     * Singleton scope makes every injection of GdprIsoCodeSource share one
     * SignupGdprIsoCodeProvider instance.
     */
    @Binds
    @Singleton
    abstract fun bindGdprIsoCodeProvider(impl: SignupGdprIsoCodeProvider): GdprIsoCodeSource

    /**
     * Consent choices made during signup land in the signup store rather than a server call.
     */
    @Binds
    @Singleton
    abstract fun bindConsentAcceptanceStore(impl: SignupConsentAcceptanceStore): ConsentAcceptanceStore
}
