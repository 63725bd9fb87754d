/*
 * Fills a feed widget for a shared fitness session and wires up its call-to-action button.
 * populateWidget takes the first-person path for the viewer's own session, where a tap opens the
 * session's template. For someone else's session it takes the third-person path, but only when a
 * current user id is known, and a tap saves the session as a template for that user. Both paths
 * share populateFitnessSessionData for the text, the photo flag and the button visibility. Tap
 * work runs in companionScope, with analytics reported first and a not-found dialog on any error.
 */
package io.uacf.gymworkouts.ui.internal.integration

import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import io.uacf.core.api.UacfApiException
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.internal.analytics.GymWorkoutsAnalyticsAttributes
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RoutineFeedItemImpl : RoutineFeedItemBase() {

    /**
     * Coroutines started from button taps run here on the main dispatcher, so their results can
     * update views and show dialogs directly.
     */
    internal val companionScope = MainScope()

    /**
     * Holds the most recent save coroutine, null until the first save, so the third-person
     * listener can ignore taps while a save is still running.
     */
    private var saveJob: Job? = null

    /**
     * Sets the shared parts of the widget and makes it visible only after all of them are set, so
     * a half-filled widget is never shown.
     */
    private fun populateFitnessSessionData(
        widget: RoutineFeedItemWidget,
        fitnessSession: FitnessSessionData,
        hasPhotos: Boolean,
        isCurrentUser: Boolean
    ) {
        // A null name or activity list leaves that field of the widget as it was.
        fitnessSession.name?.let {
            widget.setName(it)
        }

        fitnessSession.activities?.let {
            // Null entries are dropped, so ["Squat", null, "Row"] becomes "Squat, Row".
            val description = it.filterNotNull().joinToString(", ")
            widget.setDescription(description)
        }

        widget.setHasPhotoAttached(hasPhotos)

        // The user's own session can only be opened when it was created from a template
        if (isCurrentUser) {
            val templateId = fitnessSession.templateId

            if (templateId.isNullOrBlank()) {
                widget.getCtaContainer().setVisibility(View.GONE)
            } else {
                widget.getCtaContainer().setVisibility(View.VISIBLE)
            }
        } else {
            // Another user's session always shows the button, because saving it needs only the
            // session id.
            widget.getCtaContainer().setVisibility(View.VISIBLE)
        }

        widget.setVisible(true)
    }

    private fun populateFirstPersonFitnessSession(
        widget: RoutineFeedItemWidget,
        fitnessSession: FitnessSessionData,
        hasPhotos: Boolean,
        feedType: String
    ) {
        populateFitnessSessionData(widget, fitnessSession, hasPhotos, true)

        // When the button has no context, neither the label nor a click listener is set here.
        widget.getClickableCta().context?.let {
            val routineCta = it.getString(R.string.view_routine)
            widget.setRoutineCtaText(routineCta)

            widget.getClickableCta().setOnClickListener { _ ->
                reportStoryRoutineViewTapped(feedType)

                // A session with no template id still reports the tap but opens nothing.
                fitnessSession.templateId?.let {
                    companionScope.launch {
                        try {
                            // A missing template is turned into an exception so that it takes the
                            // same dialog-and-log path as a failed fetch.
                            val template = fetchTemplate(it) ?: throw UacfApiException("template not found")
                            showTemplateDetails(template)
                        } catch (e: Throwable) {
                            showContentNoLongerAvailableDialog(R.string.content_not_found)
                            Log.e("RoutineFeedItemImpl", "error while fetching fitness session template", e)
                        }
                    }
                }
            }
        }
    }

    private fun populateThirdPersonFitnessSession(
        widget: RoutineFeedItemWidget,
        fitnessSession: FitnessSessionData,
        currentUserId: String,
        hasPhotos: Boolean,
        feedType: String
    ) {
        populateFitnessSessionData(widget, fitnessSession, hasPhotos, false)

        widget.getClickableCta().context?.let {
            val saveRoutineCta = it.getString(R.string.save_routine)
            widget.setRoutineCtaText(saveRoutineCta)

            // A tap while an earlier save is still running is ignored, so the same session is not
            // saved more than once.
            widget.getClickableCta().setOnClickListener { _ ->
                if (saveJob?.isActive == true) return@setOnClickListener
                // The tap is reported before the id check, so it is counted even when the session
                // has no id to save.
                reportStoryRoutineSaveTapped(feedType)

                fitnessSession.id?.let {
                    // The job is stored as soon as launch returns, before the coroutine body runs,
                    // so a second tap on the main thread already sees it as active.
                    saveJob = companionScope.launch {
                        try {
                            val template = saveFitnessSessionTemplate(it, currentUserId)

                            // A null result shows neither the toast nor the error dialog.
                            if (template != null) {
                                // The toast is anchored on the button container, and its action
                                // records the toast tap and then opens the user's routine list.
                                routineSavedToast(widget.getCtaContainer()) {
                                    reportToastTaped()
                                    showUserRoutines()
                                }
                            }
                        } catch (e: Throwable) {
                            showContentNoLongerAvailableDialog(R.string.content_not_found)
                            Log.e("RoutineFeedItemImpl", "error while saving fitness session template", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The feed type is sent as the screen-name attribute of the event.
     */
    internal fun reportStoryRoutineViewTapped(feedType: String) {
        analyticsManager.reportEvent(
            "feed_story_routine_view_tapped",
            GymWorkoutsAnalyticsAttributes.ScreenNameOnlyEvent(feedType)
        )
    }

    internal fun reportStoryRoutineSaveTapped(feedType: String) {
        analyticsManager.reportEvent(
            "feed_story_routine_save_tapped",
            GymWorkoutsAnalyticsAttributes.ScreenNameOnlyEvent(feedType)
        )
    }

    internal fun routineSavedToast(view: View, onAction: () -> Unit) {
        presenter.showRoutineSavedToast(view, onAction)
    }

    internal fun reportToastTaped() {
        analyticsManager.reportEvent(
            "toast_tapped",
            GymWorkoutsAnalyticsAttributes.RoutineDetailsEdit.ScreenNameOnlyEvent()
        )
    }

    internal fun showUserRoutines() {
        presenter.showUserRoutines()
    }

    internal fun showTemplateDetails(template: UacfFitnessSessionTemplate) {
        presenter.showTemplateDetails(template)
    }

    internal fun showContentNoLongerAvailableDialog(@StringRes message: Int) {
        presenter.showContextNoLongerAvailableDialog(message)
    }

    fun populateWidget(
        widget: RoutineFeedItemWidget,
        fitnessSession: FitnessSessionData,
        isCurrentUser: Boolean,
        hasPhotos: Boolean,
        feedType: String
    ) {
        // The viewer's own session is checked first; for another user's session with a blank
        // current user id, no branch runs and the widget is left untouched.
        when {
            isCurrentUser -> {
                populateFirstPersonFitnessSession(widget, fitnessSession, hasPhotos, feedType)
            }
            userProvider.currentUserId.isNotBlank() -> {
                populateThirdPersonFitnessSession(
                    widget,
                    fitnessSession,
                    userProvider.currentUserId,
                    hasPhotos,
                    feedType
                )
            }
        }
    }
}
