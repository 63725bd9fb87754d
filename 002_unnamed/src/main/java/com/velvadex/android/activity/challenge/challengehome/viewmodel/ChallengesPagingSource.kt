package com.velvadex.android.activity.challenge.challengehome.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.velvadex.android.common.MmfLogger
import com.ua.jalriro.api.challenges.model.Challenge
import unnamed.ApiResult
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import com.ua.zenvenix.premium.user.UserManager

/**
 * Loads a chunk of challenges given a query from the API, queries are separated by pagination.
 * This
 * [PagingSource] is responsible for collecting and handling the results for each query.
 */
abstract class ChallengesPagingSource<Model: Any>(
    private val challengesManager: ChallengesManager,
    private val userManager: UserManager,
    private val challengeView: ChallengeStatus
) : PagingSource<Int, Model>() {

    /**
     * Returns the flavor of the challenges to be fetched.
     */
    open fun getChallengeFlavor(): String? = null

    /**
     * Called when the total challenge count is updated.
     */
    open fun didUpdateTotalChallengeCount(totalChallengeCount: Int) {}

    /**
     * Called when the [PagingSource] needs to load a new page of data.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Model> {
        // Page keys are 1-based: a null key means the first load, so page 1 has no previous page
        // and page N points back to N - 1.
        val key = params.key ?: 1
        val prevKey = if (key == 1) null else key -1
        // With no signed-in user an empty page with a null next key ends paging without calling
        // the API.
        val currentUser = userManager.getCurrentUser() ?: return LoadResult.Page<Int, Model>(
            data = emptyList(),
            prevKey = prevKey,
            nextKey = null
        )

        // Get a list of challenges for the current user
        return when (val result = challengesManager.fetchChallenges(currentUser, challengeView, key, getChallengeFlavor())) {
            is ApiResult.Success -> {
                // A missing page info is reported as a total of zero, so the subclass hook is
                // always called on success.
                val totalCount = result.pageInfo?.totalCount ?: 0
                // A null next key from the API tells Paging there are no more pages to append.
                val nextKey = result.pageInfo?.nextKey
                didUpdateTotalChallengeCount(totalCount)

                LoadResult.Page(
                    data = makeModels(result.data),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is ApiResult.Failure -> {
                // Failures are logged and returned as an empty last page rather than
                // LoadResult.Error, so the list stops appending and shows no error state.
                val throwable = result.error
                MmfLogger.error(
                    ChallengesPagingSource::class.java, "Error Paging Challenges $challengeView",
                    throwable
                )

                LoadResult.Page(
                    data = emptyList(),
                    prevKey = prevKey,
                    nextKey = null
                )
            }
        }
    }

    /**
     * Converts a list of [Challenge] into a list of [Model].
     */
    abstract fun makeModels(challenges: List<Challenge>): List<Model>

    /**
     * Returning null makes a refresh restart from the first page instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, Model>): Int? = null

    companion object
}
