package unnamed

/**
 * Values are copied once here; later changes to userLocation are not reflected.
 */
class LocationDto(userLocation: PostalAddress){
    private val region : String? = userLocation.region
    private val postalCode : String? = userLocation.postalCode
    val country : String? = userLocation.country
}
