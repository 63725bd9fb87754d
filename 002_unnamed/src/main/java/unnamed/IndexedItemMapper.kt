/*
 * Turns a list index into a value by applying the given function to the item at that position.
 */
package unnamed

class IndexedItemMapper<T: Any?, out R: Any?>(
    private val contentType: (T?) -> R?,
    private val items: List<T?>
) : Function1<Int, R?> {

    override fun invoke(index: Int): R? = contentType(items[index])
}
