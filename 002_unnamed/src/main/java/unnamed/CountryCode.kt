package unnamed

/**
 * A country/region that privacy rules are chosen by, with its ISO code.
 */
enum class CountryCode(val isoCode: String) {
    UNITED_STATES("US");

    companion object {
        fun fromIsoCode(isoCode: String): CountryCode? = entries.find { it.isoCode.equals(isoCode, ignoreCase = true) }
    }
}
