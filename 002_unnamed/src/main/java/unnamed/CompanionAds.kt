/*
 * A data class wrapping a list of companion ads, compared by value.
 */
package unnamed

data class CompanionAds(val companion: ArrayList<CompanionAd>) {
}
