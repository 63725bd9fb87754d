package com.pelritor.premium.data.mapper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapper for subscription receipt API responses.
 */
@Singleton
class SubscriptionResponseMapper @Inject constructor()
