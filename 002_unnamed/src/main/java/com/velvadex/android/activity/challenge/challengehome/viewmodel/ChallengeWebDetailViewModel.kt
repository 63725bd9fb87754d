package com.velvadex.android.activity.challenge.challengehome.viewmodel

import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.ChallengeAnalyticsDetails
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.UacfSdkConfig
import com.pelritor.workout.share.domain.usecase.BuildChallengeShareUrlUseCase
import com.pelritor.workout.share.domain.usecase.ResolveChallengeHeadlineUseCase
import com.ua.jalriro.api.challenges.model.Challenge
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.BaseViewModel
import unnamed.ChallengeShareContent
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.EventLiveData
import unnamed.FragmentTransactions
import unnamed.MembershipState
import com.ua.zenvenix.premium.user.UserManager
import unnamed.SocialSharingVersionGate

class ChallengeWebDetailViewModel @Inject constructor(
    private val challengesManager: ChallengesManager,
    private val userManager: UserManager,
    private val sdkConfig: UacfSdkConfig,
    private val appConfig: AppConfig,
    private val versionGate: SocialSharingVersionGate,
    private val resolveChallengeHeadline: ResolveChallengeHeadlineUseCase,
    private val buildChallengeShareUrl: BuildChallengeShareUrlUseCase
) : BaseViewModel() {

    /**
     * Details shown by the web challenge screen.
     * challengeDetailUrl: baseUrl joined with the challengeUri
     * challengeTitle: challenge title
     * challengeShareCopy: challenge shareCopy
     * joined: whether the current user has a participation
     */
    class ChallengeWebDetails(
        val challengeDetailUrl: String,
        val challengeTitle: String,
        val challengeShareCopy: String?,
        val joined: Boolean,
        val analyticsDetails: ChallengeAnalyticsDetails,
        /** Challenge id. */
        val challengeId: String? = null,
        /** Vanity/url-safe slug used to build the public challenge link. */
        val vanityUrl: String? = null,
        /** Optional image url for the share sheet. */
        val shareImageUrl: String? = null,
        /** Whether the current user has a participation. */
        val hasParticipation: Boolean = false,
        /** Whether the participation is complete. */
        val isCompleted: Boolean = false
    )

    private val challengeDetailsMutableLiveData = DefaultWrapper<ChallengeWebDetails?>(null)
    val challengeDetails: LiveData<ChallengeWebDetails?> get() = challengeDetailsMutableLiveData
    val challengeErrorNavigationEvent = EventLiveData<Void>()

    /**
     * Request to open the improved share sheet, carrying the resolved headline + content.
     */
    class ChallengeShareRequest(
        val headline: MembershipState,
        val content: ChallengeShareContent
    )

    val challengeShareEvent = EventLiveData<ChallengeShareRequest>()

    private val isLoadingMutableLiveData = DefaultWrapper(false)
    val isLoading: LiveData<Boolean> get() = isLoadingMutableLiveData

    /**
     * Load challenge data using a challenge id.
     * Performs a network call to retrieve the challenge details.
     */
    private fun handleChallengeId(challengeId: String) {
        viewModelScope.launch {
            isLoadingMutableLiveData.value = true
            // With no current user no fetch is made and the response stays null, which leads to
            // the error event.
            val challengeResponse = userManager.currentUser?.let {
                challengesManager.fetchChallenge(challengeId, false, it)
            }
            handleChallengeResponse(challengeResponse)
            isLoadingMutableLiveData.value = false
        }
    }

    /**
     * Parse the challenge response.
     */
    private fun handleChallengeResponse(challengeResponse: ApiResult<Challenge>?) {
        val challenge =
            (challengeResponse as? ApiResult.Success)?.data
        // A failed or missing response, or no signed-in user, yields null here; without a
        // challengeUri no detail URL can be built, so the screen is sent to error navigation
        // instead.
        if (challenge?.challengeUri == null) {
            challengeErrorNavigationEvent.postValue(null)
        } else {
            // joined and hasParticipation both reflect whether brandParticipation is present.
            challengeDetailsMutableLiveData.value = challenge.toDetails()
        }
    }

    /**
     * True when the participation is complete. Guards the `goalTotal == 0.0` case so an
     * empty participation is NOT treated as completed.
     */
    private fun Challenge.BrandParticipation?.isComplete(): Boolean {
        if (this != null) {
            // Either an explicit COMPLETED status or progress reaching the goal counts; with
            // goalTotal 0 the progress check is skipped, so progress 0 of goal 0 is not complete.
            // Progress 5 of goal 5 is.
            if (this.status == Challenge.BrandParticipation.ParticipationStatus.COMPLETED ||
                (this.goalTotal > 0 && this.goalProgress >= this.goalTotal)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Maps an API Challenge to the WebView-specific details holder, including the
     * share-surface fields (id/vanity/image/participation).
     */
    private fun Challenge.toDetails() = ChallengeWebDetails(
        challengeDetailUrl = FragmentTransactions.joinUrl(sdkConfig.challengesBaseUrl, challengeUri.orEmpty()),
        challengeTitle = title,
        challengeShareCopy = shareCopy,
        joined = brandParticipation != null,
        analyticsDetails = ChallengeAnalyticsDetails(this),
        challengeId = id.toString(),
        vanityUrl = vanityUrl,
        shareImageUrl = shareImageUrl,
        hasParticipation = brandParticipation != null,
        isCompleted = brandParticipation.isComplete()
    )

    /**
     * Handle the challenge data sent from the web page.
     */
    fun handleChallengeData(
        challengeId: String,
        url: String?,
        name: String?,
        shareCopy: String?,
        joined: Boolean?,
        analyticsDetails: ChallengeAnalyticsDetails?
    ) {
        // Empty strings count as missing, as does a null joined or analyticsDetails; shareCopy may
        // be absent.
        val allParamsPassed =
            !url.isNullOrEmpty() && !name.isNullOrEmpty() && joined != null && analyticsDetails != null
        if (allParamsPassed) {
            // If all params are passed, set data to show events
            challengeDetailsMutableLiveData.value =
                ChallengeWebDetails(
                    url!!,
                    name!!,
                    shareCopy,
                    joined!!,
                    analyticsDetails!!,
                    challengeId
                )
            return
        }
        // If some params are missing, perform a network call to retrieve the details.
        handleChallengeId(challengeId)
    }

    /** Whether the improved share sheet should be offered at all. */
    fun isImprovedShareEnabled(): Boolean = versionGate.isImprovedSharingEnabled()

    /** Single-flight guard so repeated calls don't fire overlapping fetches. */
    private val isPreparingShareMutableLiveData = DefaultWrapper(false)

    /**
     * Build the improved share content for the challenge and emit it to open the
     * share sheet. Fetches the full challenge for participation and share copy, and
     * falls back to the already-loaded web details when the fetch yields no challenge.
     * Returns without doing anything while a share is already being prepared.
     */
    fun prepareShare(challengeId: String) {
        // A second call while one is in flight returns here; the flag is set inside the coroutine,
        // so two calls before the first launch runs can both pass this check.
        if (isPreparingShareMutableLiveData.value == true) return
        viewModelScope.launch {
            isPreparingShareMutableLiveData.value = true
            try {
                val response = userManager.currentUser?.let {
                    challengesManager.fetchChallenge(challengeId, false, it)
                }
                val fetched = (response as? ApiResult.Success)?.data
                // Read before the fetched challenge overwrites it, so the fallbacks below use what
                // was loaded earlier, not the new data.
                val details = challengeDetailsMutableLiveData.value
                if (fetched != null) {
                    challengeDetailsMutableLiveData.value = fetched.toDetails()
                }

                val brandParticipation = fetched?.brandParticipation
                // Participation-aware headline.
                val headline = resolveChallengeHeadline.invoke(
                    isParticipating = (brandParticipation != null) ||
                        details?.hasParticipation == true,
                    isCompleted = brandParticipation.isComplete() ||
                        (fetched == null && details?.isCompleted == true)
                )

                // Fresh data wins, then earlier details; an empty string is used when neither has
                // copy.
                val shareCopy = fetched?.shareCopy
                    ?: details?.challengeShareCopy
                    ?: ""

                // A null vanity is passed on, so the use case builds the link from the id and site
                // URL.
                val vanityUrl = fetched?.vanityUrl ?: details?.vanityUrl
                val challengeLink = buildChallengeShareUrl.invoke(
                    vanityUrl = vanityUrl,
                    challengeId = challengeId,
                    fullSiteUrl = appConfig.fullSiteUrl
                )

                val shareImageUrl = fetched?.shareImageUrl ?: details?.shareImageUrl
                val content = ChallengeShareContent(
                    text = shareCopy,
                    linkUrl = challengeLink,
                    shareImageUrl = shareImageUrl
                )
                // Emitted only after every field is resolved; an exception earlier skips the
                // event.
                challengeShareEvent.value = ChallengeShareRequest(headline, content)
            } finally {
                // Runs even if building the share throws, so a failure never leaves further share
                // requests blocked.
                isPreparingShareMutableLiveData.value = false
            }
        }
    }
}
