/*
 * Supplies two values and matches a given pair against them by equality, in order.
 */
package unnamed

public interface ValuePairMatcher {

    public fun getFirst(): Any?

    public fun getSecond(): Any?

    public fun matches(first: Any?, second: Any?): Boolean {
        return first == getFirst() && second == getSecond()
    }
}
