/*
 * A bottom-sheet page that promotes a running event, with its title, body, button text and image
 * taken from resources. A button tap runs four steps in order: it stores a flag in private
 * preferences, sends an analytics event, opens the event link through an ACTION_VIEW intent, and
 * then asks the enclosing sheet to finish.
 */
package com.velvadex.android.record.popups.content

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.record.finish.PostSaveContentManager

class AllOutMileContentFragment : BottomSheetContentFragment()
{
    /** The sheet's pager holds its pages as the sheet's children: the page finishes through the sheet. */
    private val adapterCallback: BottomSheetContentModal.BottomSheetAdapterCallback
        get() = (parentFragment as BottomSheetContentModal).adapterCallback

    /**
     * The same address is both the analytics cta_link and the intent target, so changing it here
     * changes both.
     */
    private val aomUrl:String = "http://www.running-event.example"

    override val titleTextId: Int
        get() = R.string.post_workout_content_aom_header

    override val subtitleTextId: Int
        get() = R.string.post_workout_content_aom_body

    override val buttonTitleId: Int
        get() = R.string.post_workout_content_aom_button_text

    override val imageId: Int
        get() = R.drawable.ua_aom_interstitial

    override fun buttonClicked()
    {
        //remember that the interstitial was tapped
        val prefs:SharedPreferences? = context?.getSharedPreferences("postWorkoutInterstitialPref",Context.MODE_PRIVATE)

        // The value goes under PostSaveContentManager's key in the same preferences file. When the
        // fragment has no context, the safe calls skip the write.
        prefs?.edit()?.putInt(PostSaveContentManager.AOM_SHOWN, 3)?.apply()

        //analytics
        val hostActivity = activity as HostActivity
        // The cast requires that the fragment is attached to a HostActivity, and it throws
        // otherwise.
        hostActivity.analyticsManager.trackGenericEvent("post_workout_interstitial_tapped", AnalyticsManager.mapOf("interstitial_name", "all_out_mile", "cta_link", aomUrl))

        //link out
        hostActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(aomUrl)))

        // The sheet is finished only after the link-out activity has been started.
        adapterCallback.onFinish()
    }

}
