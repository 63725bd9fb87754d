/*
 * Maps JSON number and type strings; both default to null and can only be set inside the class.
 */
package unnamed

class NumberTypeEntry {
    @JsonField
    @JsonName("number")
    var number: String? = null
        private set

    @JsonField
    @JsonName("type")
    var type: String? = null
        private set
}
