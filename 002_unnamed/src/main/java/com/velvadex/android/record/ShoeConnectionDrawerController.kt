/*
 * Shows a drawer announcing a shoe connection. showShoeStatusDrawer finds the drawer view in the
 * host activity, looks up the shoe by device address, paints the drawer's gradient and loads the
 * shoe image. The drawer's show animation starts from the image-load listener once the load
 * succeeds or fails, and that listener is only attached when the shoe has a serial number. Showing
 * attaches the slide and gesture listeners: a single tap opens the shoe home screen, and a fling
 * dismisses the drawer and sets wasDrawerCancelled, which the slide-up end handler reads to report
 * and track the dismissal.
 */
package com.velvadex.android.record

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.record.shoehomebutton.ShoeConnectionStateDrawer
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.BaseController
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.device.ShoeImageUtil
import com.velvadex.android.device.atlas.AtlasGradientUtils
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity
import com.velvadex.android.device.versioning.ShoeVersionUtil
import com.velvadex.android.record.popups.PopupDataEmitter
import com.velvadex.android.ui.UIDataEmitter
import com.ua.qualevel.control.shoehome.AtlasShoeData
import javax.inject.Inject
import unnamed.StringFormatter

class ShoeConnectionDrawerController @Inject constructor() : BaseController() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var imageCache: ImageCache

    @Inject
    lateinit var uiDataEmitter: UIDataEmitter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var atlasShoeHomeLoader: AtlasShoeHomeLoaderImpl

    @Inject
    lateinit var atlasShoeManagerImpl: AtlasShoeManagerImpl

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    /**
     * Nothing is subscribed or released here; both methods return the controller so calls can be
     * chained.
     */
    override fun register(): BaseController {
        return this
    }

    override fun unregister(): BaseController {
        return this
    }

    /**
     * Looked up again from the host activity's layout on every show call. It stays null when the
     * context is not a HostActivity or the layout has no such view.
     */
    private var shoeConnectionStateDrawer: ShoeConnectionStateDrawer? = null
    /**
     * Set to false each time the drawer is shown and to true by a fling, so only a user dismissal
     * counts as cancelled when the slide-up animation ends.
     */
    private var wasDrawerCancelled: Boolean = false
    private var appBarLogo: ImageView? = null

    /**
     * Both outcomes start the drawer, so a failed download still shows it with the error
     * placeholder. Returning false lets Glide put the resource or error drawable on the target
     * itself.
     */
    inner class AtlasShoeImageLoadListener(private val userGearId: String) : RequestListener<Any> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
            startShoeStatusDrawerAnimation(userGearId)
            return false
        }

        override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            startShoeStatusDrawerAnimation(userGearId)
            return false
        }
    }

    /**
     * Slide-up hides the drawer. Only a normal end reports the close and tracks a fling dismissal.
     * A cancel frees the popup slot and hides the view without either.
     */
    inner class DeviceConnectionDrawerSlideUpAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            appBarLogo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ua_logo_black))
        }

        override fun onAnimationEnd(animation: Animator) {
            popupDataEmitter.updatePopupFinished("SHOE_CONNECTION_DRAWER")
            uiDataEmitter.updateShoeDrawerClosed(wasDrawerCancelled)
            if (wasDrawerCancelled) {
                analyticsManager.trackGenericEvent("shoe_drawer_dismissed")
            }
            shoeConnectionStateDrawer?.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            popupDataEmitter.updatePopupFinished("SHOE_CONNECTION_DRAWER")
            shoeConnectionStateDrawer?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * The view is made visible at the start so the slide-down can be seen. A cancelled show hides
     * it again.
     */
    inner class DeviceConnectionDrawerSlideDownAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            shoeConnectionStateDrawer?.visibility = View.VISIBLE
            appBarLogo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ua_logo_white_with_label))
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {
            shoeConnectionStateDrawer?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * userGearId carries the shoe's serial number, as passed from the image listener, and is sent
     * to the shoe home screen.
     */
    inner class MyGestureListener(private val userGearId: String) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Taps are ignored until the shoe manager is ready. Returning false leaves the tap
            // unconsumed.
            if (!atlasShoeManagerImpl.isReady) return false

            val intent = Intent(context, ShoeHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("entryPoint", "shoe_connection_drawer")
            intent.putExtra("selectedShoeUserGearId", userGearId)
            (context as? HostActivity)?.startActivityForResult(intent, 1001)
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Set before dismiss() so the slide-up end listener sees the fling and tracks the
            // dismissal. The flag is reset when the drawer is next shown.
            wasDrawerCancelled = true
            shoeConnectionStateDrawer?.dismiss()
            return false
        }
    }

    fun showShoeStatusDrawer(deviceAddress: String?) {
        if (deviceAddress != null) {
            // The view lookup has to come before the null check, because the stored reference is
            // replaced here.
            setDrawerViewParams()
            if (shoeConnectionStateDrawer == null) {
                MmfLogger.error(ShoeConnectionDrawerController::class.java, "showShoeStatusDrawer() called but shoeConnectionStateDrawer is null")
                return
            }
            // The shoe comes from the loader's shoe manager, keyed by the device address. An
            // unknown address logs an error and leaves the drawer hidden.
            val atlasShoe = atlasShoeHomeLoader.shoeManager.getAtlasShoe(deviceAddress)
            if (atlasShoe != null) {
                setShoeDrawerGradient(atlasShoe)
                loadShoeDrawerShoeImage(atlasShoe)
            } else {
                MmfLogger.error(ShoeConnectionDrawerController::class.java, StringFormatter.join("shoe with address", deviceAddress, "cannot be found in shoe manager"))
            }
        } else {
            MmfLogger.error(ShoeConnectionDrawerController::class.java, "showShoeStatusDrawer() called without a deviceAddress.")
        }
    }

    private fun setDrawerViewParams() {
        val hostActivity: HostActivity? = context as? HostActivity
        setShoeConnectionStateDrawer(hostActivity?.findViewById(R.id.shoe_status_drawer))
    }

    private fun setShoeConnectionStateDrawer(shoeConnectionStateDrawer: ShoeConnectionStateDrawer?) : ShoeConnectionDrawerController {
        this.shoeConnectionStateDrawer = shoeConnectionStateDrawer
        return this
    }

    /**
     * The gradient depends on the shoe's device version and colorway. Nothing is painted if the
     * drawer has no gradient view.
     */
    private fun setShoeDrawerGradient(shoe: AtlasShoeData) {
        shoeConnectionStateDrawer?.shoeBackgroundGradientView?.let {
            AtlasGradientUtils.setAtlasDeviceBackgroundGradient(context, ShoeVersionUtil.getAtlasDeviceVersion(shoe), shoe.colorway, it)
        }
    }

    private fun loadShoeDrawerShoeImage(shoe: AtlasShoeData) {
        val shoeImage = shoeConnectionStateDrawer?.shoeImage
        if (shoeImage == null) {
            MmfLogger.warn(ShoeConnectionDrawerController::class.java, "shoeImage view is null, cannot load image.")
            return
        }
        // The first tag is used as the image URL. When the tags are null, empty or start with an
        // empty value, the placeholder is set and the method returns without starting the drawer
        // animation.
        val imageUrl: String? = shoe.tags?.firstOrNull()
        if (imageUrl.isNullOrEmpty()) {
            MmfLogger.warn(ShoeConnectionDrawerController::class.java, " atlasShoe image url is missing. Placeholder shown.")
            shoeImage.setImageResource(R.drawable.shoe_placeholder)
            return
        }
        val formattedImageUrl = ShoeImageUtil.getFormattedImageUrl(imageUrl, shoeImage)
        // The placeholder serves as both the loading and the error image. With a null serial
        // number no listener is passed, so the load never starts the drawer.
        imageCache.loadImage(shoeImage, formattedImageUrl, R.drawable.shoe_placeholder, R.drawable.shoe_placeholder, shoe.serialNumber?.let { AtlasShoeImageLoadListener(it) })
    }

    private fun startShoeStatusDrawerAnimation(userGearId: String) {
        // Resetting the flag here keeps a fling from an earlier showing from marking this one as
        // cancelled.
        wasDrawerCancelled = false
        shoeConnectionStateDrawer?.apply {
            // The listeners are replaced on every show, so the gesture listener always carries the
            // current shoe's id.
            setSlideDownAnimationListener(DeviceConnectionDrawerSlideDownAnimationListener())
            setSlideUpAnimationListener(DeviceConnectionDrawerSlideUpAnimationListener())
            setFlingDetector(MyGestureListener(userGearId))
            show()
        }
    }
}
