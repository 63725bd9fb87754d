package unnamed

/**
 * A coaching data point's field as a monitor reads it.
 */
object StudioField {
    /**
     * The type a coaching monitor reads its field's value as.
     */
    enum class FieldType {
        STRING, LONG, DOUBLE, BOOLEAN
    }
}
