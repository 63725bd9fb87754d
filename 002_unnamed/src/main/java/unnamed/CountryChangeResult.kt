/*
 * Carries the result of a country change, with an optional error message.
 */
package unnamed

data class CountryChangeResult(
  val hasDifferentConsents: Boolean,
  val needsTos: Boolean,
  val requiresDataConsents: Boolean,
  val newIsoCode: String,
  val errorMessage: String? = null
)
