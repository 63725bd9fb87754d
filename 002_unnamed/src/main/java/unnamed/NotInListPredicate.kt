package unnamed

/**
 * Returns true when the given string is not among the values of [source].
 */
class NotInListPredicate(val source: ValueListSource<*>) : (Any?) -> Boolean {
    /**
     * Throws ClassCastException when value is not a String, including null.
     */
    override fun invoke(value: Any?): Boolean = value as String !in source.values()
}
