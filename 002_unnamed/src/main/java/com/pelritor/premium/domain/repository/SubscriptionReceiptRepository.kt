package com.pelritor.premium.domain.repository

import com.pelritor.premium.domain.model.SubscriptionSubmissionResult
import unnamed.SubscriptionReceipt

/**
 * Sends the store's subscription receipts to the server; a failure comes back in the Result.
 */
interface SubscriptionReceiptRepository {
    suspend fun submitReceipt(receipt: SubscriptionReceipt): Result<SubscriptionSubmissionResult>
}
