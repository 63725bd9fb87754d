/*
 * Wraps a topic list that compares as a set of the same size.
 */
package unnamed

import java.util.Objects

class Topics(val topics: List<Any?>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topics) {
            return false
        }

        // The size check plus set equality ignores order and duplicates: [a, a, b] equals [a, b,
        // b], while [a, b] and [a, a, b] differ by size.
        val topicsSize = topics.size
        if (topicsSize != other.topics.size) {
            return false
        }

        return HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        // hashCode ignores list order, matching equals.
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
