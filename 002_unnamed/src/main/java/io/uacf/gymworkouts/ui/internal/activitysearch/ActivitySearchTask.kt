/*
 * Runs an activity search off the main thread and hands the outcome to a view model.
 * doInBackground fills the shared activity list from the SDK when it is empty. For a blank term it
 * returns every activity plus the recently searched ones; otherwise it scores each activity's
 * primary name and alternate names against the term and keeps matches above a threshold.
 * onPostExecute, on the main thread, publishes the search state and results through the view
 * model's live data. The list passed to the constructor is filled in place, so a caller that
 * reuses it skips the fetch on later searches.
 */
package io.uacf.gymworkouts.ui.internal.activitysearch

import android.os.AsyncTask
import android.util.Log
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchEntries.ActivitySearchEntry
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchEntries.ActivitySearchItem
import unnamed.DescendingSecondComparator
import unnamed.FetchException
import unnamed.FitnessSessionServiceSdk
import unnamed.MatchedFieldComparator
import unnamed.RecentSearchCache
import unnamed.SearchState
import unnamed.StringSimilarity

internal class ActivitySearchTask(
    val fitnessSessionSdk: FitnessSessionServiceSdk,
    val recentSearchCacheHelper: RecentSearchCache,
    private var staticActivityList: MutableList<UacfFitnessSessionActivity>,
    val searchTerm: String,
    val callback: ActivitySearchListener
) : AsyncTask<Void, Void, ActivitySearchTask.SearchResults>() {
    inner class SearchResults {
        var searchTerm: String = ""
        var recentSearchResults: List<ActivitySearchEntry> = emptyList()
        var relatedResults: List<ActivitySearchEntry> = emptyList()
        var allResults: List<ActivitySearchEntry> = emptyList()
        /**
         * Recomputed on every read: only items with a primary name, sorted by that name, capped at
         * the first 10.
         */
        val topTitledResults: List<ActivitySearchEntry>
            get() = allResults.filterIsInstance<ActivitySearchItem>()
                .filter { it.activity.primaryName != null }
                .sortedWith(TitleComparator())
                .take(10)

        inner class TitleComparator : Comparator<ActivitySearchItem> {
            override fun compare(item1: ActivitySearchItem, item2: ActivitySearchItem): Int {
                val title1 = item1.activity.primaryName
                val title2 = item2.activity.primaryName
                // Returns 0 when either name is null, but topTitledResults filters those out
                // before sorting.
                if (title1 != null && title2 != null) {
                    return title1.compareTo(title2)
                }
                return 0
            }
        }
    }

    override fun doInBackground(vararg params: Void?): SearchResults {
        val results = ArrayList<ActivitySearchItem>()
        val activities = ArrayList<UacfFitnessSessionActivity>()

        // A failed fetch is only logged, so the search goes on with an empty list and yields empty
        // results rather than an error.
        if (staticActivityList.isEmpty()) {
            try {
                staticActivityList.addAll(fitnessSessionSdk.getActivities().uacfActivityList)
            } catch (e: FetchException) {
                Log.e("FetchExercisesCallable", "Server failed to fetch activities", e)
            }
        }
        activities.addAll(staticActivityList)


        activities.forEach {
            results.add(ActivitySearchItem(it, false))
        }

        val searchResults = SearchResults()
        searchResults.searchTerm = searchTerm

        if (searchTerm.isBlank()) {
            // return all
            val recentSearchResults = ArrayList<ActivitySearchEntry>()
            val uuids = recentSearchCacheHelper.getRecentSearchIds()
            uuids.forEach {
                // Recent IDs with no matching activity are dropped, and the remaining items keep
                // the cache's order.
                val exercise = activities.find { e -> e.id == it }
                if (exercise != null) {
                    recentSearchResults.add(ActivitySearchItem(exercise, false))
                }
            }
            searchResults.allResults = results
            searchResults.recentSearchResults = recentSearchResults
        } else {
            val titleSentences = ArrayList<Pair<ActivitySearchItem, Double>>()
            val bodysentences = ArrayList<Pair<ActivitySearchItem, Double>>()


            activities.forEach {
                val title = it.primaryName
                if (title != null) {
                    val percCorrect = StringSimilarity.score(title, searchTerm)
                    // The comparison is strict, so a score of exactly 0.35 does not count as a
                    // match.
                    if (percCorrect > SEARCH_SCORE_MINIMUM_MATCH_THRESHOLD) {
                        val item = ActivitySearchItem(it, false)
                        titleSentences.add(Pair(item, percCorrect))
                    }
                }
                // index of the best-scoring alternate name above the threshold
                var bestScore = 0.0
                val maxOrNull = it.alternateNames?.mapIndexedNotNull { idx, it ->
                    val perc = StringSimilarity.score(it, searchTerm)
                    // An index is kept only when its score beats every earlier one, so the largest
                    // kept index is the best. For example, scores 0.4, 0.3 and 0.6 keep indices 0
                    // and 2, maxOrNull gives 2, and bestScore ends at 0.6.
                    if (perc > SEARCH_SCORE_MINIMUM_MATCH_THRESHOLD && perc > bestScore) {
                        bestScore = perc
                        idx
                    } else {
                        null
                    }
                }?.maxOrNull()
                // One activity can land in both lists, once for its primary name and once for an
                // alternate name.
                if (maxOrNull != null) {
                    val exercise =
                        ActivitySearchItem(it, true, it.alternateNames?.get(maxOrNull))
                    bodysentences.add(Pair(exercise, bestScore))
                }
            }

            if (titleSentences.size > 1)
                titleSentences.sortWith(DescendingSecondComparator())

            if (bodysentences.size > 1)
                bodysentences.sortWith(MatchedFieldComparator())
            searchResults.relatedResults = bodysentences.map { it.first }
            // In this branch allResults holds only primary-name matches, while alternate-name
            // matches go to relatedResults.
            searchResults.allResults = titleSentences.map { it.first }
            searchResults.recentSearchResults = emptyList()
        }

        return searchResults
    }

    override fun onPostExecute(result: SearchResults?) {

        result.let {
            // The cast throws if the listener is not an ActivitySearchViewModelCallback.
            val callback = callback as ActivitySearchViewModelCallback
            val viewModel = callback.viewModel
            // A null result sets ERROR and returns early, leaving the previous results in place.
            if (it == null) {

                viewModel.searchStateLiveData().value =
                    SearchState.ERROR
                Log.e("ActivitySearchViewModel", "Request Failed")
                return
            }
            // The state is set before the results, so a state observer sees FOUND before the new
            // results are posted.
            viewModel.searchStateLiveData().value =
                SearchState.FOUND
            viewModel.searchResultsLiveData().value =
                it
        }
    }

    companion object {
        const val SEARCH_SCORE_MINIMUM_MATCH_THRESHOLD = 0.35
    }
}
