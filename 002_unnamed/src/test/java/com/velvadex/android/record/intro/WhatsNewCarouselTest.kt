/*
 * Tests how the what's-new list is read from the raw resource and turned into carousel pages.
 * Loading goes through WhatsNewHelper on a worker thread, and the resulting items feed
 * IntroPagerAdapter. The adapter's pages are then created in and removed from a plain FrameLayout.
 * The default locale is set in each test and restored afterwards, because it decides which items
 * the list holds.
 */
package com.velvadex.android.record.intro

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.BaseApplication
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The record intro carousel: its pages come from raw/whats_new, English-only pages only for the US locale. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewCarouselTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Bare BaseApplication attached to the test context, so the helper can be given an application
     * instead of a plain Context.
     */
    private val application = object : BaseApplication() {
        init {
            attachBaseContext(context)
        }
    }
    /**
     * Captured before any test changes it; restoreLocale puts it back so one test's locale can't
     * leak into the next.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /** The helper refuses the main thread, as the view model calls it from a background dispatcher. */
    private fun loadOffMainThread(): WhatsNewList? {
        var list: WhatsNewList? = null
        // Join waits for the worker, so `list` is set before it is returned; if the load throws on
        // that thread, `list` stays null and the caller's `!!` fails.
        thread { list = WhatsNewHelper(application).getWhatsNewItems() }.join()
        return list
    }

    @Test
    fun eachItemOfTheRawFileBecomesAPageWithItsTextAndImage() {
        Locale.setDefault(Locale.US)
        val items = loadOffMainThread()!!.items
        val adapter = IntroPagerAdapter(context, ImageCache(), items)
        val pager = FrameLayout(context)
        // Under the US locale all three items of the raw file become pages.
        assertEquals(3, adapter.count)

        // Position 1 is the second page, hence the page2 strings; instantiateItem also adds the
        // page to the container.
        val page = adapter.instantiateItem(pager, 1) as android.view.View
        assertEquals(context.getString(R.string.whats_new_page2_title),
            page.findViewById<TextView>(R.id.slider_title).text.toString())
        assertEquals(context.getString(R.string.whats_new_page2_description),
            page.findViewById<TextView>(R.id.slider_subTitle).text.toString())
        assertNotNull(page.findViewById<ImageView>(R.id.slider_image).drawable)
        assertEquals(1, pager.childCount)

        // destroyItem takes the page back out of the container, leaving it empty.
        adapter.destroyItem(pager, 1, page)
        assertEquals(0, pager.childCount)
    }

    @Test
    fun englishOnlyItemsAreShownOnlyForTheUsLocale() {
        Locale.setDefault(Locale.UK)
        val list = loadOffMainThread()!!
        assertEquals("1", list.version)
        // Under the UK locale the third item is dropped, leaving only the first two titles.
        assertEquals(listOf("whats_new_page1_title", "whats_new_page2_title"), list.items.map { it.titleRes })
    }

    @Test(expected = IllegalStateException::class)
    fun loadingOnTheMainThreadFails() {
        // Called straight from the test's main thread, so the helper throws.
        WhatsNewHelper(application).getWhatsNewItems()
    }
}
