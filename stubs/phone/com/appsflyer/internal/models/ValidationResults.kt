/* Stand-in for the AppsFlyer Purchase Connector's validation results (see com/appsflyer/api/PurchaseClient.kt). */
package com.appsflyer.internal.models

class SubscriptionValidationResult(val success: Boolean)

class InAppPurchaseValidationResult(val success: Boolean)
