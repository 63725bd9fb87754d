/*
 * Data class wrapping one InlineAd; its toString labels it "Ad", not AdContainer.
 */
package unnamed

data class AdContainer(val inlineAd: InlineAd) {
    override fun toString(): String {
        return "Ad(inlineAd=" + inlineAd + ")"
    }
}
