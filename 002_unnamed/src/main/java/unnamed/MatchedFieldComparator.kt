package unnamed

import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchEntries.ActivitySearchItem

/**
 * Orders alternate-name matches by how well their matched name scored, best first; equal scores
 * go by the matched name, alphabetically.
 */
class MatchedFieldComparator : Comparator<Pair<ActivitySearchItem, Double>> {
    override fun compare(lhs: Pair<ActivitySearchItem, Double>, rhs: Pair<ActivitySearchItem, Double>): Int {
        val byScore = rhs.second.compareTo(lhs.second)
        return if (byScore != 0) byScore else (lhs.first.matchedName ?: "").compareTo(rhs.first.matchedName ?: "", ignoreCase = true)
    }
}
