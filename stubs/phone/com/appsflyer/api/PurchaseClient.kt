/*
 * Stand-in for the AppsFlyer Purchase Connector (com.appsflyer:purchase-connector), which no registry here serves:
 * it would log the Play Billing purchases it observes to AppsFlyer and report their validation. On the host no
 * billing service delivers a purchase, so once it observes, it receives none and reports no validation result.
 */
package com.appsflyer.api

import android.content.Context
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

class PurchaseClient private constructor(builder: Builder) {
    val store: Store = builder.store

    /** Whether it observes the billing transactions. */
    var isObserving = false
        private set

    fun startObservingTransactions() {
        isObserving = true
    }

    fun stopObservingTransactions() {
        isObserving = false
    }

    interface SubscriptionPurchaseValidationResultListener {
        fun onResponse(result: Map<String, SubscriptionValidationResult>?)
        fun onFailure(error: String, throwable: Throwable?)
    }

    interface InAppPurchaseValidationResultListener {
        fun onResponse(result: Map<String, InAppPurchaseValidationResult>?)
        fun onFailure(error: String, throwable: Throwable?)
    }

    class Builder(val context: Context, val store: Store) {
        fun logSubscriptions(log: Boolean) = this
        fun autoLogInApps(log: Boolean) = this
        fun setSandbox(sandbox: Boolean) = this
        fun setSubscriptionValidationResultListener(listener: SubscriptionPurchaseValidationResultListener) = this
        fun setInAppValidationResultListener(listener: InAppPurchaseValidationResultListener) = this
        fun build() = PurchaseClient(this)
    }
}
