/* Stand-in for the AppsFlyer Purchase Connector's store names (see PurchaseClient.kt). */
package com.appsflyer.api

enum class Store {
    GOOGLE
}
