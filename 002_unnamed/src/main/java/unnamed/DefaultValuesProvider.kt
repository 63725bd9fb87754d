/*
 * Each call builds a new ErrorCheckingMap, passing Defaults.value in both argument positions.
 */
package unnamed

internal object DefaultValuesProvider : Function0<Any> {
    override fun invoke(): Any {
        val initial = Defaults.value
        return ErrorCheckingMap(initial, initial)
    }
}
