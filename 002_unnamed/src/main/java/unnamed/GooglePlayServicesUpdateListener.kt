package unnamed

/** Told when the user turns down the request to install or update Google Play services. */
interface GooglePlayServicesUpdateListener {
    fun onUserRefusedGooglePlayServicesUpdate()
}
