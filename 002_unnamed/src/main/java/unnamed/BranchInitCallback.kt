package unnamed

/** Told how the Branch session that the host screen starts ended: with the deep link it brought, or with none. */
interface BranchInitCallback {
    fun onBranchInitComplete(deeplink: String)

    fun onBranchInitError()
}
