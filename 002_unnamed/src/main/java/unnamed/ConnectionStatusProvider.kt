package unnamed

/** Tells RetrofitClient whether the device has a network connection. */
interface ConnectionStatusProvider {
    fun isConnected(): Boolean
}
