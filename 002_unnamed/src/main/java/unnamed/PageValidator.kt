package unnamed

object PageValidator {

    /** Pairs the package-name [needle] with the destination [name] of the given [type]. */
    fun destinationOf(
        name: String,
        type: String,
        needle: String,
    ): Pair<String, ShareDestination> = needle to ShareDestination(name, type)
}
