package com.pelritor.premium.domain.usecase

import unnamed.SubscriptionReceipt
import com.pelritor.premium.domain.model.SubscriptionSubmissionResult
import com.pelritor.premium.domain.repository.SubscriptionReceiptRepository
import javax.inject.Inject

/**
 * UseCase for submitting Google Play subscription receipts to the server.
 */
class SubmitGoogleSubscriptionReceiptUseCase
/**
 * This is a pass-through. Submission failures arrive as a Result from the repository, so callers
 * check the Result instead of catching; cancellation still propagates.
 */
@Inject
constructor(
    private val repository: SubscriptionReceiptRepository
) {
    /**
     * Submits a subscription receipt to the server for verification.
     *
     * @param receipt The subscription receipt from Google Play
     * @return Result containing SubscriptionSubmissionResult on success, or the failure
     */
    suspend operator fun invoke(receipt: SubscriptionReceipt): Result<SubscriptionSubmissionResult> = repository.submitReceipt(receipt)

}
