/*
 * Acts as one of two functions over the host's item provider, chosen by mode. Mode 0 maps a key to
 * its item index, and any other mode scrolls to an index by launching a ScrollLambda in the host's
 * coroutine scope.
 */
package unnamed

class ScrollIndexFunction(
    val host: ScrollSemanticsNode,
    val mode: Byte
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (this.mode.toInt()) {
            0 -> {
                // indexOfItem
                val itemProvider = this.host.itemProvider.invoke() as ItemProvider
                val itemCount = itemProvider.itemCount
                var i = 0
                // A linear scan compares each key with equals, so with duplicate keys the first
                // match wins. No match, including an empty provider, gives -1.
                while (i < itemCount) {
                    if (itemProvider.getKey(i) == value) return i
                    i++
                }
                return -1
            }
            else -> {
                // scroll function
                val index = value as Int

                val itemProvider = this.host.itemProvider.invoke() as ItemProvider

                // Valid indices run from 0 to itemCount - 1. With 5 items, an index of 5 or -1
                // goes to ErrorHelper.fail.
                if (index < 0 || index >= itemProvider.itemCount) {
                    val message = StringBuilderUtil.surround(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                        .append(itemProvider.itemCount)
                        .append(')')
                        .toString()
                    ErrorHelper.fail(message)
                }

                CoroutineLauncher.launch(this.host.getCoroutineScope(),
                    null,
                    null,
                    ScrollLambda(host, index, null, 1.toByte()),
                    3)

                return true
            }
        }
    }
}
