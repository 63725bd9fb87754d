package com.velvadex.android.record.popups.content

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.AppStoreHelper
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel
import com.velvadex.android.support.SupportManager
import unnamed.PostWorkoutContent

/**
 * Runs a two-step app-rating flow in dialogs. A yes/no pre-prompt comes first. Yes opens a second
 * prompt offering to rate; No records the answer and opens the support chatbot. Every outcome
 * calls recordSaveViewModel.appRatingViewed with three flags, and choosing to rate also opens the
 * app-store URL and sends a marketing event. The dialog listeners call companion functions, which
 * receive this item explicitly.
 */
class RateAppContent(
    private val recordSaveViewModel: RecordSaveViewModel,
    private val supportManager: SupportManager,
    private val analytics: AnalyticsManager,
    private val appStoreHelper: AppStoreHelper
) : PostWorkoutContent {

    // Args for the support callback
    var supportReturnLocation: Class<out Fragment>? = null
    /**
     * Passed unchanged with supportReturnLocation to the support chatbot when the user answers No.
     * Either may be null.
     */
    var supportReturnFragmentArgs: Bundle? = null
    /**
     * When true, both dialogs use the AppCompat AlertDialog builder with the UaDialog style; otherwise they use the
     * platform AlertDialog with the same text and buttons.
     */
    var showNewRateDialog = false

    private fun rateAppAndFinish(activity: HostActivity) {
        // One listener serves both buttons; onRateChoice tells them apart by the which value.
        val clickListener = DialogInterface.OnClickListener { di, which -> onRateChoice(this, activity, di, which) }
        // Because the dialog is cancelable, back or an outside tap records a dismissal instead of
        // a choice.
        val cancelListener = DialogInterface.OnCancelListener { di -> onRateDismissed(this, di) }

        if (showNewRateDialog) {
            androidx.appcompat.app.AlertDialog.Builder(activity, R.style.UaDialog)
                .setMessage(activity.getString(R.string.app_rating_pre_prompt))
                .setNegativeButton(R.string.no, clickListener)
                .setPositiveButton(R.string.yes, clickListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(true)
                .let {
                    // Hands the built dialog to the activity, which shows it now or when it
                    // resumes.
                    activity.showDialogNowOrOnResume(it.create())
                }
        }
        else {
            AlertDialog.Builder(activity).run {
                this.setMessage(activity.getString(R.string.app_rating_pre_prompt))
                this.setNegativeButton(R.string.no, clickListener)
                this.setPositiveButton(R.string.yes, clickListener)
                this.setOnCancelListener(cancelListener)
                this.setCancelable(true)
                this.create()
            }.let {
                activity.showDialogNowOrOnResume(it)
            }
        }
    }

    private fun showAppRatingPrompt(activity: HostActivity) {
        // Same wiring as the pre-prompt, but routed to onPromptChoice and onPromptDismissed.
        val clickListener = DialogInterface.OnClickListener { di, which -> onPromptChoice(this, activity, di, which) }
        val cancelListener = DialogInterface.OnCancelListener { di -> onPromptDismissed(this, di) }

        if (showNewRateDialog) {
            androidx.appcompat.app.AlertDialog.Builder(activity, R.style.UaDialog)
                .setTitle(activity.getString(R.string.rateTitle, activity.getString(R.string.app_name)))
                .setMessage(activity.getString(R.string.rateMsg))
                .setNegativeButton(R.string.noThanks, clickListener)
                .setPositiveButton(R.string.rateIt, clickListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(true)
                .let {
                    activity.showDialogNowOrOnResume(it.create())
                }
        }
        else {
            AlertDialog.Builder(activity).run {
                this.setTitle(activity.getString(R.string.rateTitle, activity.getString(R.string.app_name)))
                this.setMessage(activity.getString(R.string.rateMsg))
                this.setNegativeButton(R.string.noThanks, clickListener)
                this.setPositiveButton(R.string.rateIt, clickListener)
                this.setOnCancelListener(cancelListener)
                this.setCancelable(true)
                this.create()
            }.let {
                activity.showDialogNowOrOnResume(it)
            }
        }
    }

    /**
     * Passes the fixed strings "report_problem" and "rate_it_prompt" along with the optional
     * return target.
     */
    private fun showReportIssue(activity: HostActivity) {
        supportManager.showSupportChatbotScreen(
            activity,
            supportReturnLocation,
            supportReturnFragmentArgs,
            "report_problem",
            "rate_it_prompt"
        )
    }

    /**
     * NORMAL ranks below HIGH in PostWorkoutContentManager, so pop(ContentPriority.HIGH) never
     * returns this item. Equal priorities compare as equal, so that set holds at most one NORMAL
     * item.
     */
    override fun getPriority(): ContentPriority = ContentPriority.NORMAL

    /**
     * Always starts at the pre-prompt, never at the store prompt.
     */
    override fun displayContent(activity: HostActivity) {
        rateAppAndFinish(activity)
    }

    companion object {

        /**
         * Across the handlers, the first flag is true only for Rate It, the second only for
         * outcomes of the second prompt, and the third only for No on the pre-prompt. A dismissal
         * here sets none of them.
         */
        private fun onRateDismissed(item: RateAppContent, di: DialogInterface) {
            item.recordSaveViewModel.appRatingViewed(false, false, false)
        }

        private fun onRateChoice(item: RateAppContent, activity: HostActivity, di: DialogInterface, which: Int) {
            when (which) {
                // Records nothing yet; the second prompt's handlers record the outcome.
                DialogInterface.BUTTON_POSITIVE -> { // Yes
                    item.showAppRatingPrompt(activity)
                }
                DialogInterface.BUTTON_NEGATIVE -> { // No
                    // Records (false, false, true) before opening support, so the answer is saved
                    // even if the support screen does not show.
                    item.recordSaveViewModel.appRatingViewed(false, false, true)
                    item.showReportIssue(activity)
                }
            }
        }

        private fun onPromptDismissed(item: RateAppContent, di: DialogInterface) {
            // Dismissing the second prompt records the same flags as choosing No Thanks.
            item.recordSaveViewModel.appRatingViewed(false, true, false)
        }

        private fun onPromptChoice(item: RateAppContent, activity: HostActivity, di: DialogInterface, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> { // Rate It
                    // Records (true, true, false), opens the store URL as an ACTION_VIEW intent,
                    // then tracks category MARKETING, action "rate_app", with the app name as
                    // label.
                    item.recordSaveViewModel.appRatingViewed(true, true, false)
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.appStoreHelper.getAppStoreUrl()))
                    )
                    item.analytics.trackGenericEvent(
                        AnalyticsManager.EventCategory.MARKETING,
                        "rate_app",
                        activity.getString(R.string.app_name)
                    )
                }
                DialogInterface.BUTTON_NEGATIVE -> { // No Thanks
                    item.recordSaveViewModel.appRatingViewed(false, true, false)
                }
            }
        }
    }
}
