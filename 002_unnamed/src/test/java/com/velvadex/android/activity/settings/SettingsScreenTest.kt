package com.velvadex.android.activity.settings

import android.os.Looper
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.fennora.baselayer.component.listitem.ListItemDropdown
import com.fennora.baselayer.component.listitem.ListItemSwitch
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import javax.inject.Provider
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The voice feedback settings screen (the one the settings screen's voice feedback row opens, through HostActivity.show),
 * opened in the host as the app opens it: its on/off switch, flipped and left, is saved and shown again on reopening.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the screen and waits until it shows the stored settings (it sets up its rows, the interval type's too, then). */
    private fun open(host: HostActivity): ListItemSwitch {
        host.show(VoiceFeedbackFragment::class.java, VoiceFeedbackFragment.createArgs())
        val intervalType = { host.findViewById<ListItemDropdown>(R.id.interval_type_select)?.findViewById<Spinner>(R.id.setting) }
        waitFor { intervalType()?.adapter != null }
        return host.findViewById(R.id.voice_feedback_enabled)
    }

    /** Whether voice feedback is on, as stored (read off the main thread, as the app reads its database). */
    private fun stored(): Boolean {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val source = (graph.javaClass.getDeclaredField("voiceSettingsDataSourceProvider").apply { isAccessible = true }.get(graph) as Provider<VoiceSettingsDataSource>).get()
        var enabled: Boolean? = null
        thread { enabled = source.refresh().feedbackEnabled }.join()
        return enabled!!
    }

    @Test
    fun theVoiceFeedbackSwitchIsKeptWhenTheScreenIsOpenedAgain() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val before = open(host).isChecked()

        host.findViewById<ListItemSwitch>(R.id.voice_feedback_enabled).toggle()
        host.supportFragmentManager.popBackStack()
        waitFor { stored() == !before }
        assertEquals(!before, stored())

        assertEquals(!before, open(host).isChecked())
    }
}
