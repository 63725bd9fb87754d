/* Stand-in for the AppsFlyer Purchase Connector's error when the AppsFlyer SDK is missing (see com/appsflyer/api/PurchaseClient.kt). */
package com.appsflyer.exceptions

class SDKMissingException(message: String) : IllegalStateException(message)
