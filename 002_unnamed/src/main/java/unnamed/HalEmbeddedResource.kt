/*
 * Reads the "_embedded" JSON field and exposes its items, or null when the field or its items are
 * missing.
 */
package unnamed

public class HalEmbeddedResource {
    @JsonField("_embedded")
    @Exposed
    private var embedded: EmbeddedItems? = null

    public val items: List<*>?
        get() {
            val embedded = this.embedded
            if ((embedded?.items) != null) {
                return this.embedded?.items
            }
            return null
        }
}
