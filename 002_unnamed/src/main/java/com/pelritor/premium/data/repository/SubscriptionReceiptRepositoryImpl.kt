package com.pelritor.premium.data.repository

import unnamed.DispatcherProvider
import com.pelritor.core.logging.CrashlyticsTag
import unnamed.FeatureLogger
import com.pelritor.core.logging.LoggingContext
import com.pelritor.core.network.ApiEndpointKey
import com.pelritor.core.network.NetworkRepository
import unnamed.RetrofitClient
import unnamed.ServerApiUrlBuilder
import com.pelritor.premium.data.mapper.ReceiptRequestMapper
import com.pelritor.premium.data.mapper.SubscriptionResponseMapper
import unnamed.SubscriptionReceipt
import com.pelritor.premium.domain.model.SubscriptionReceiptException
import com.pelritor.premium.domain.model.SubscriptionSubmissionResult
import com.pelritor.premium.domain.repository.SubscriptionReceiptRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

/**
 * Implementation of SubscriptionReceiptRepository.
 *
 * ## Architecture (Data Layer)
 * Part of the Data layer:
 * - Domain layer defines SubscriptionReceiptRepository interface
 * - Data layer provides this implementation (based on RetrofitClient)
 * - UseCase uses the repository via DI injection
 */
@Singleton
internal class SubscriptionReceiptRepositoryImpl
/**
 * urlBuilder supplies every URL part of the request, and featureLogger is used both inside execute
 * and for the error log in the catch block.
 */
@Inject
constructor(
    private val retrofitClient: RetrofitClient,
    private val urlBuilder: ServerApiUrlBuilder,
    private val responseMapper: SubscriptionResponseMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val featureLogger: FeatureLogger,
) : SubscriptionReceiptRepository, NetworkRepository {

    /**
     * Submits a subscription receipt to the server via RetrofitClient.
     *
     * @param receipt The subscription receipt from Google Play
     * @return Result containing SubscriptionSubmissionResult on success, or the failure
     */
    override suspend fun submitReceipt(
        receipt: SubscriptionReceipt
    ): Result<SubscriptionSubmissionResult> =
        withContext(dispatcherProvider.default) {
            // The try covers request mapping, the network call and response mapping, so a failure
            // in any of these becomes a failed Result.
            try {
                // Platform and product id go to the call's tags, so logs from execute can be told
                // apart by subscription.
                val extraTags = mutableListOf<CrashlyticsTag>()
                extraTags.add(CrashlyticsTag("subscription_platform", receipt.platform))
                extraTags.add(CrashlyticsTag("subscription_product_id", receipt.subscriptionId))

                // The same name labels both the execute call and the LoggingContext, which keeps
                // the two sets of logs matched.
                val actionName = "submitSubscriptionReceipt"
                // One key feeds all four urlBuilder lookups, so base URL, plan type, event type
                // and platform always come from the same endpoint.
                val endpointKey = ApiEndpointKey.SUBMIT_SUBSCRIPTION_RECEIPT
                val captureContext = LoggingContext("premium", actionName)
                // The DTO is built once, before the block, and the block only refers to it.
                val requestData = ReceiptRequestMapper.toDto(receipt)

                // The two lambdas differ only in input: a network failure wraps its cause, while a
                // server failure carries the HTTP code, message and error body, with errorId
                // always null.
                val response =
                    retrofitClient.execute(
                        block = {
                            premiumApi.submitSubscriptionReceipt(
                                userId = receipt.userId,
                                tid = receipt.transactionId,
                                baseUrl = urlBuilder.getBase(endpointKey),
                                showPlanType = urlBuilder.getShowPlanType(endpointKey),
                                eventType = urlBuilder.showEvent(endpointKey),
                                platform = urlBuilder.getPlatform(endpointKey),
                                body = requestData,
                            )
                        },
                        featureLogger = featureLogger,
                        actionName = actionName,
                        networkThrowable = { cause -> SubscriptionReceiptException(cause) },
                        serverThrowable = { httpCode, message, errorBody ->
                            SubscriptionReceiptException(
                                httpCode,
                                message,
                                errorBody,
                                errorId = null,
                            )
                        },
                        parseError = true,
                        extraTags = extraTags,
                        captureContext = captureContext,
                    )

                // Runs only if execute returned a response; a throw from execute skips straight to
                // the catch block.
                val result = responseMapper.toDomain(response)
                Result.success(result)
            } catch (e: Exception) {
                // Cancellation is rethrown so that the coroutine still stops, instead of being
                // reported as a failed submission.
                if (e is CancellationException) throw e
                // simpleName is null for anonymous classes, so error_type then reads "unknown".
                // Only the platform is tagged here, not the product id.
                featureLogger.error(
                    "SubscriptionRepository",
                    e,
                    "Failed to submit receipt",
                    CrashlyticsTag("error_type", e::class.simpleName ?: "unknown"),
                    CrashlyticsTag("subscription_platform", receipt.platform),
                )
                // The caught exception is returned unchanged, so it may be a
                // SubscriptionReceiptException from execute or any other exception thrown inside
                // the try.
                Result.failure(e)
            }
        }
}
