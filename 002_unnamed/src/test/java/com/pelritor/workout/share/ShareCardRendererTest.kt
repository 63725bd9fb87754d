package com.pelritor.workout.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.share.data.service.ShareCardRendererImpl_Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.DispatcherProvider
import unnamed.MapPoint
import unnamed.ShareComposerMapStyle
import unnamed.ShareComposerStat
import unnamed.ShareStatType
import unnamed.TrackPoint
import unnamed.WorkoutCardSpec
import unnamed.WorkoutCardVariant

/** The workout share card: its background per style, and the route drawn from the track or over the map snapshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCardRendererTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val brandRes = android.R.color.holo_blue_dark
    private val brand = ContextCompat.getColor(context, brandRes)
    private val renderer = ShareCardRendererImpl_Factory.create({ context }, {
        object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
    }).get()

    // A diagonal track whose middle lands on the centre of the 502 px route square (540, 896).
    private val track = listOf(TrackPoint(40.0, -105.0), TrackPoint(40.005, -104.995), TrackPoint(40.01, -104.99))
    private val stats = listOf(
        ShareComposerStat(ShareStatType.DISTANCE, "5.0", "km", null),
        ShareComposerStat(ShareStatType.MAP, "", "", null),
        ShareComposerStat(ShareStatType.DURATION, "25:00", "time", null),
    )

    private fun spec(style: ShareComposerMapStyle, snapshot: Bitmap? = null, mapPoints: List<MapPoint> = emptyList()) = WorkoutCardSpec(
        variant = WorkoutCardVariant(style), stats = stats, routePoints = track, garminSourceName = null, photoUrl = null,
        mapSnapshot = snapshot, mapRoutePoints = mapPoints, brandColorRes = brandRes, lockupIconRes = 0,
        appNameUpperCase = "APP", condensedBoldFontRes = 0, boldFontRes = 0, statIconRes = emptyMap(),
    )

    private fun render(spec: WorkoutCardSpec): Bitmap = runBlocking { renderer.renderWorkoutCard(spec).getOrThrow() }

    @Test
    fun graphicAndTransparentCardsDrawTheTrackOnTheirBackground() {
        val graphic = render(spec(ShareComposerMapStyle.GRAPHIC))
        assertEquals(1080, graphic.width)
        assertEquals(1920, graphic.height)
        assertEquals(brand, graphic.getPixel(20, 20))
        // GRAPHIC draws its route in white.
        assertEquals(Color.WHITE, graphic.getPixel(540, 896))

        val transparent = render(spec(ShareComposerMapStyle.TRANSPARENT))
        assertEquals(0, Color.alpha(transparent.getPixel(20, 20)))
        // Elsewhere the route is the brand colour over a white outline.
        assertEquals(brand, transparent.getPixel(540, 896))

        // A photo card without a photo falls back to white under its 48% black overlay.
        val photo = render(spec(ShareComposerMapStyle.USER_IMAGE))
        val grey = 255 - (255 * 0.48f).toInt()
        assertEquals(grey.toFloat(), Color.red(photo.getPixel(20, 20)).toFloat(), 2f)
    }

    @Test
    fun mapCardsFrameTheRouteOnTheSnapshot() {
        val snapshot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // The route runs across the middle of the snapshot: it is scaled into the 502 px square in the card's middle.
        val card = render(spec(ShareComposerMapStyle.NORMAL_MAP, snapshot, listOf(MapPoint(0.4f, 0.5f), MapPoint(0.6f, 0.5f))))
        assertEquals(brand, card.getPixel(540, 896))
        val corner = card.getPixel(5, 5)
        assertEquals(0, Color.red(corner))
        assertEquals(true, Color.green(corner) in 1..200)

        // With fewer than two map points the snapshot is drawn but no route.
        val noRoute = render(spec(ShareComposerMapStyle.SATELLITE_MAP, snapshot, listOf(MapPoint(0.5f, 0.5f))))
        assertEquals(0, Color.blue(noRoute.getPixel(540, 896)))
    }
}
