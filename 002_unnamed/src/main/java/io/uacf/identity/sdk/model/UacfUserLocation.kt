/*
 * Copies the region, postal code and country of an internal UserLocation into a read-only public
 * model when it is constructed.
 */
package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.UserLocation

class UacfUserLocation(userLocation: UserLocation) {
    /**
     * The region.
     */
    val region: String?

    /**
     * The postal code.
     */
    val postalCode: String?

    /**
     * The country.
     */
    val country: String?

    /**
     * Default constructor.
     */
    init {
        // The fields are read once here, so later changes to the source are not seen.
        region = userLocation.region
        postalCode = userLocation.postalCode
        country = userLocation.country
    }
}
