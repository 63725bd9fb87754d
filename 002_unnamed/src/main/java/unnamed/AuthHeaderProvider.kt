/*
 * Data class wrapping one string value, passing 0 to its base constructor.
 */
package unnamed

data class Jwt(val value: String) : EnumEntriesFactory(0)
