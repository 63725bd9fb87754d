/*
 * Flattens the creatives of every creative block in a VastDocument, drops type 5 and sorts the
 * rest by CreativeComparator using the display's aspect ratio and size. Every property is computed
 * once at construction in declaration order, so primaryCreative and fetchJob depend on creatives
 * already being set.
 */
package unnamed

import java.util.Locale

internal class CreativeSlotResolver(
    val display: DisplayInfo,
    val response: VastDocument,
    val scope: CoroutineScope
) {

    var cache: CreativeCache? = null
    val lazyState = LazyFactory.create(DefaultValueProvider.DEFAULT)

    val creatives: List<Creative> = (response.ad?.content
        ?.creativeBlock?.entries?.flatMap { it.creativeSet?.items.orEmpty() }
        .orEmpty())
        .let {
            val width = display.width()
            val height = display.height()
            val ratio = width.toFloat() / height
            val filtered = it.filter { creative -> CreativeTypes.typeOf(creative) != 5 }
            val context = ScoreContext(ratio, width, height)
            filtered.sortedWith(CreativeComparator(0, context))
        }

    // First creative whose resource resolves to an id-based icon.
    val primaryCreative: Creative? = creatives.firstOrNull {
        it.externalId.toIconImage(it.fallbackText, it.nameText) is IdIconImage
    }

    val fetchJob: Job? = run {
        val primary = primaryCreative ?: return@run null
        val icon = primary.externalId.toIconImage(primary.fallbackText, primary.nameText)
        if (icon is IdIconImage) {
            val map = CreativeTypes.names
            val name = CreativeTypes.nameOf(icon)?.lowercase(Locale.ROOT)
            // The fetch runs on DefaultDispatcher.DEFAULT only when the icon's lowercased name is
            // in CreativeTypes.names; otherwise fetchJob stays null.
            if (name in map) {
                scope.launch(DefaultDispatcher.DEFAULT) {
                    CreativeTypes.fetch(display, response, icon)
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Also true when the list is empty.
     */
    val onlyInjected: Boolean = creatives.all { it.id == "nimbus-injected" }

    private fun ExternalId?.toIconImage(inline: String?, fk: String?): IconImage? {
        val id = this?.id
        return when {
            // A non-empty external id takes priority over the name text, which takes priority over
            // the fallback text.
            this != null && !id.isNullOrEmpty() -> IdIconImage(this.id, this.source)
            fk != null && fk.isNotEmpty() -> NameIconImage(fk)
            inline != null && inline.isNotEmpty() -> FallbackIconImage(inline)
            else -> null
        }
    }
}
