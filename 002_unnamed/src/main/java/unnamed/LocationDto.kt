/*
 * Copies region, postal code and country from a UserLocation at construction. Only country is
 * readable outside the class.
 */
package unnamed

import io.uacf.identity.internal.model.UserLocation

class LocationDto(userLocation: UserLocation){
    private val region : String? = userLocation.region
    private val postalCode : String? = userLocation.postalCode
    val country : String? = userLocation.country
}
