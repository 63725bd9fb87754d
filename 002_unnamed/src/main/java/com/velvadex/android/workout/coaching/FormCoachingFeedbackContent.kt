/*
 * Post-workout content that, when displayed, opens the form-coaching feedback bottom sheet with
 * HIGH priority. The fraction in range and the gear URL travel in the fragment's arguments bundle.
 * The image cache and a weak reference to the host's analytics manager go through the constructor.
 */
package com.velvadex.android.workout.coaching

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.ImageCache

import com.velvadex.android.record.popups.content.ContentPriority
import java.lang.ref.WeakReference
import unnamed.PostWorkoutContent

class FormCoachingFeedbackContent(private val percentInRange: Float, private val imageCache: ImageCache, private val userGearUrl: String) : PostWorkoutContent {
    override fun displayContent(hostActivity: HostActivity) {
        val args = FormCoachingFeedbackModalFragment.createArgs(percentInRange, userGearUrl)
        val sheet =
            FormCoachingFeedbackModalFragment(imageCache, WeakReference(hostActivity.analyticsManager))
        sheet.arguments = args
        // The tag is read before show, so the sheet is added with no tag.
        sheet.show(hostActivity.supportFragmentManager, sheet.tag)
    }


    override fun getPriority(): ContentPriority {
        return ContentPriority.HIGH
    }
}
