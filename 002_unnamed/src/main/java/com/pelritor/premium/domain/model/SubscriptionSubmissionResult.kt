package com.pelritor.premium.domain.model

/**
 * The server's answer to a submitted subscription receipt.
 */
class SubscriptionSubmissionResult
