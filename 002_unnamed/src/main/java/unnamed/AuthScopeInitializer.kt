/*
 * Wraps many unrelated zero-argument actions in one function object. The byte kind chosen at
 * construction picks the branch, and invoke casts target to the type that branch needs before
 * running it. Some branches return the called method's result and others return Unit, so a caller
 * must know which kind it built before using the result. A target of the wrong type makes the cast
 * throw ClassCastException. A null target passes the cast only in kinds 19, 20 and 28.
 */
package unnamed

import android.webkit.URLUtil
import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment
import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel
import com.velvadex.android.activity.challenge.model.ChallengeGoalProgress
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment
import com.velvadex.android.activity.onboarding.AtlasOnboardingCoachingFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.AnalyticsDebugCache
import com.velvadex.android.debug.AppsFlyerDebugFragment
import com.velvadex.android.debug.ChallengeInterstitialDebugFragment
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.record.prefs.ApplicationExitInfoStorage
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.stats.record.CadenceStatItem
import com.velvadex.android.studio.config.AppLogHarnessCoordinator
import com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl
import com.ua.jalriro.api.challenges.model.ChallengeData
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

class AuthScopeInitializer(
    @JvmField val kind: Byte,
    @JvmField val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch; any other byte value, negative ones included,
        // falls to the last branch, which treats target as ChallengeData.
        return when (kind.toInt()) {
            0 -> {
                val payload = target as ActionPayload
                val action = payload.state.action
                val uri = action.uri
                val urlSource = action.urlSource
                val type = action.type
                // The checks run in order. A non-empty uri with a non-null type other than
                // WEBVIEW_MESSAGE_ACTION goes to onActionClick. A webview type also needs
                // URLUtil.isValidUrl to accept the uri. Otherwise a non-empty urlSource triggers
                // the postback, and a null type skips both uri branches. Example: a webview action
                // whose uri fails the URL check but has a urlSource falls through to
                // onPostbackClick; with neither, nothing is called.
                if (!uri.isNullOrEmpty() && type != null && type != "WEBVIEW_MESSAGE_ACTION") {
                    payload.state.onActionClick.invoke(uri, type)
                } else if (!uri.isNullOrEmpty() && type == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(uri)) {
                    payload.state.onWebViewActionClick.invoke(uri, action.size, type)
                } else if (!urlSource.isNullOrEmpty()) {
                    payload.state.onPostbackClick.invoke(urlSource, action.id)
                }
                Unit
            }

            1 -> {
                val database = target as ActivityFeedDatabase_Impl
                // Builds a new EntryStore on every invoke; nothing is cached here.
                EntryStore(database)
            }

            2 -> ExerciseHeaderItem.invokeCollapseListener(target as ExerciseHeaderItem)

            3 -> ActivityStoryFragment.trackStoryDeletion(target as ActivityStoryFragment)

            4 -> AnalyticsDebugCache.loadAnalyticsEvents(target as AnalyticsDebugCache)

            5 -> AnalyticsManager.initAnalyticsScope(target as AnalyticsManager)

            6 -> {
                // The result of addItem is dropped and Unit is returned.
                ActionsBuilder.addItem(target as ItemRecord)
                Unit
            }

            7 -> (target as ConfigReader).readConfig()

            8 -> AppLogHarnessCoordinator.buildActionSequence(target as AppLogHarnessCoordinator)

            9 -> ApplicationExitInfoStorage.readStoredValue(target as ApplicationExitInfoStorage)

            10 -> AppsFlyerDebugFragment.createDebugSnapshot(target as AppsFlyerDebugFragment)

            11 -> AwaitAllHelper.awaitAll(target as Array<Any?>)

            12 -> {
                val conversationState = target as ConversationState
                conversationState.surveyStateReducer.invoke(conversationState)
                Unit
            }

            13 -> {
                val articleContentView = target as ArticleContentView
                // Branches on whether field f is set. If it is, this calls c.c and then shows the
                // loading state; if not, it shows the error view and then reports
                // ArticleLoadStatus.FAILED through c.b.
                if (articleContentView.f != null) {
                    articleContentView.c.c.invoke()
                    articleContentView.showLoading()
                } else {
                    val logLevel = LogSettings.level
                    articleContentView.showErrorView()
                    articleContentView.c.b.invoke(ArticleLoadStatus.FAILED)
                }
                Unit
            }

            14 -> AtlasOnboardingCoachingFragment.createTaggedLogger(target as AtlasOnboardingCoachingFragment)

            15 -> RetrofitClient.createRetrofitBuilder(target as RetrofitClient)

            // The target for this kind is cast to DispatcherProvider, not AuthenticationManager,
            // before it is handed to createAuthScope.
            16 -> AuthenticationManager.createAuthScope(target as DispatcherProvider)

            17 -> AutoPauseSettingStorage.readAutoPauseSetting(target as AutoPauseSettingStorage)

            18 -> {
                val viewModelAppBarFragment = target as ViewModelAppBarFragment
                viewModelAppBarFragment.createViewModel()
            }

            // Kinds 19 and 20 return target itself, cast to a nullable type, so a null target
            // comes back as null.
            19 -> target as TextInputValue?

            20 -> target as Rect2?

            21 -> {
                (target as ButtonView).c.a.invoke()
                Unit
            }

            22 -> CadenceStatItem.hasCadenceSensor(target as CadenceStatItem)

            23 -> ChallengeGoalProgress.goalProgressText(target as ChallengeGoalProgress)

            24 -> ChallengeHistoryFragment.notifyPagesUpdated(target as ChallengeHistoryFragment)

            25 -> ChallengeHistoryViewModel.createPagingSource(target as ChallengeHistoryViewModel)

            26 -> ChallengeInterstitialDebugFragment.resetInterstitialPrefs(target as ChallengeInterstitialDebugFragment)

            27 -> ChallengeInterstitialManager.readInterstitialPref(target as ChallengeInterstitialManager)

            28 -> {
                // Brand maps to 0 and Friend to 1; null or any other subtype throws
                // NoWhenBranchMatchedException.
                val challengeType = target as ChallengeModel.ChallengeType?
                when (challengeType) {
                    is ChallengeModel.ChallengeType.Brand -> 0
                    is ChallengeModel.ChallengeType.Friend -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> ChallengeModel.ChallengeType.Friend.additionalUserCount(target as ChallengeData)
        }
    }
}
