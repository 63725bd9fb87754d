package unnamed

/**
 * A header row and the rows listed under it; a collapsed section shows its header alone.
 */
class ItemSection(private val header: AdapterItem) : Section() {
    val items: MutableList<AdapterItem> = mutableListOf()
    var expanded: Boolean = true
    lateinit var adapter: SectionedAdapter

    init {
        header.attachToSection(this)
    }

    override val itemCount: Int get() = if (expanded) items.size + 1 else 1

    override fun getItem(position: Int): AdapterItem = if (position == 0) header else items[position - 1]

    fun sectionItemAt(position: Int): AdapterItem = getItem(position)

    fun addItem(item: AdapterItem) {
        item.attachToSection(this)
        items.add(item)
    }
}
