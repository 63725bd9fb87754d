package unnamed

/**
 * Each property binds to the JSON key named in its annotation and stays null until set.
 */
class JsonWebKey {

    @JsonFieldName("e")
    @Exposed
    var exponent: String? = null
        private set

    @JsonFieldName("alg")
    @Exposed
    var alg: String? = null
        private set

    @JsonFieldName("n")
    @Exposed
    var modulus: String? = null
        private set

    @JsonFieldName("use")
    @Exposed
    var use: String? = null
        private set

    @JsonFieldName("k")
    @Exposed
    var keyValue: String? = null
        private set

    @JsonFieldName("kid")
    @Exposed
    var kid: String? = null
        private set
}
