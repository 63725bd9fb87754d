/*
 * Orders pairs by their Double second value, largest first; the first value is ignored.
 */
package unnamed

class DescendingSecondComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(lhs: Pair<T, Double>, rhs: Pair<T, Double>) =
        compareValues(rhs.second, lhs.second)
}
