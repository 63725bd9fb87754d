/*
 * Keeps the last state and calls onChange only when an update differs by equality. onChange must
 * be set first.
 */
package unnamed

class ObservedValueHolder : az7(), ObservableValue {
    lateinit var onChange: (ObservedState?) -> Unit
    var value: ObservedState? = null

    override fun update(value: ObservedState?) {
        if (this.value != value) {
            this.value = value
            onChange(value)
        }
    }
}
