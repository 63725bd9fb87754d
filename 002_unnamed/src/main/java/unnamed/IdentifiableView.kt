package unnamed

/**
 * A view that hands an automation id on to the inner view that should carry it.
 */
interface IdentifiableView {
    fun assignId(id: Int)
}
