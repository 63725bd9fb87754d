/*
 * Builds a new ListItem from the stored start index, end index and options on every create call
 * and ignores the environment; equality and hashing compare those same three values.
 */
package unnamed

class ArgsCreator(val startIndex: Int, val endIndex: Int, val options: Options) : ItemFactory {
    override fun create(environment: Environment): Item {
        return ListItem(startIndex, endIndex, options)
    }

    override fun equals(other: Any?): Boolean {
        return other is ArgsCreator && other.startIndex == startIndex && other.endIndex == endIndex && other.options == options
    }

    // The options hash is mixed in between the two indices.
    override fun hashCode(): Int {
        return (startIndex * 31 + options.hashCode()) * 31 + endIndex
    }
}
