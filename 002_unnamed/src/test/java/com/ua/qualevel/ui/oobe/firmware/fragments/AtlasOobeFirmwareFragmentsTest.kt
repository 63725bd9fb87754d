/*
 * Hosts the two firmware setup fragments in a bare FragmentActivity and checks what they show. The
 * update prompt is created through newInstance with the required and V2 flags, which choose its
 * title, colour and warning text. The in-progress fragment shows the reported percent on its
 * progress bar. While it runs, the main looper is advanced so its timed swap between two
 * instruction texts and images can be seen.
 */
package com.ua.qualevel.ui.oobe.firmware.fragments

import android.os.Looper
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ua.qualevel.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The firmware steps of the shoe setup: the update prompt and the update in progress. */
@RunWith(RobolectricTestRunner::class)
class AtlasOobeFirmwareFragmentsTest {

    /**
     * commitNow adds the fragment synchronously, so requireView works as soon as this returns.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun requiredUpdateOfAV2ShoeShowsTheUrgentPrompt() {
        // A required update on a V2 shoe gets the urgent title in red and the urgent first
        // warning.
        val view = show(AtlasOobeFirmwareUpdateFragment.newInstance(isRequired = true, isV2 = true)).requireView()
        val title = view.findViewById<TextView>(R.id.atlas_oobe_firmware_update_title)
        assertEquals(view.context.getString(R.string.ua_devices_atlas_fota_prompt_title_urgent), title.text.toString())
        assertEquals(ContextCompat.getColor(view.context, R.color.common_ua_text_color_red), title.currentTextColor)
        assertEquals(view.context.getString(R.string.ua_devices_atlas_fota_prompt_first_warning_urgent),
            view.findViewById<TextView>(R.id.atlas_oobe_firmware_update_tertiary).text.toString())

        // With the same V2 flag but not required, the plain prompt title is shown.
        val optional = show(AtlasOobeFirmwareUpdateFragment.newInstance(isRequired = false, isV2 = true)).requireView()
        assertEquals(view.context.getString(R.string.ua_devices_atlas_fota_prompt_title),
            optional.findViewById<TextView>(R.id.atlas_oobe_firmware_update_title).text.toString())
    }

    @Test
    fun inProgressShowsThePercentAndSwapsInstructionsWhileResumed() {
        val fragment = show(AtlasOobeFirmwareInProgressFragment())
        val view = fragment.requireView()
        val title = view.findViewById<TextView>(R.id.atlas_oobe_firmware_in_progress_title)
        val image = view.findViewById<ImageView>(R.id.atlas_oobe_firmware_in_progress_image)

        // The percent passed in goes straight to the progress bar.
        fragment.onPercentUpdated(42)
        assertEquals(42, view.findViewById<ProgressBar>(R.id.atlas_oobe_firmware_in_progress_progress).progress)

        // After 5 s the second instruction appears with the phone-near-shoe image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(view.context.getString(R.string.ua_devices_atlas_fota_second_instruction), title.text.toString())
        assertEquals(R.drawable.phonenearshoe, shadowOf(image.drawable).createdFromResId)

        // After another 5 s it switches back to the first instruction and the phone image, so the
        // two alternate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(view.context.getString(R.string.ua_devices_atlas_fota_first_instruction), title.text.toString())
        assertEquals(R.drawable.phone, shadowOf(image.drawable).createdFromResId)
    }
}
