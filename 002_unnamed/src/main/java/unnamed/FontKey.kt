/*
 * Wraps a font family as a key whose hash is the family's hash times 31.
 */
package unnamed

data class FontKey (val font: FontFamily) {
    override fun hashCode() = font.hashCode() * 31

    override fun toString() = "Key(font=$font, loaderKey=null)"
}
