package unnamed

/**
 * Serialized under the key "value"; the toggle state is kept as a raw string.
 */
data class AutoCalculationToggled(
    @field:JsonField("value") @field:Exposed val toggleState: String,

    )
