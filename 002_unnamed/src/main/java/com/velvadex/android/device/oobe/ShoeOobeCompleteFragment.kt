/*
 * Shows the last screen of shoe pairing, built from values left in ShoeOobePairingCache. The
 * hardware revision picks the shoe version, which selects the background gradient and the exit
 * route, and the first model image, or a placeholder, fills the shoe view. The views animate in as
 * soon as the layout is inflated. Tapping the button sets RESULT_OK on the host activity, then
 * either starts the coaching screen for V2X shoes or optionally opens shoe home before finishing.
 */
package com.velvadex.android.device.oobe

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoobeCompleteBinding
import com.velvadex.android.device.ShoeImageUtil
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity
import com.velvadex.android.device.atlas.AtlasGradientUtils
import com.velvadex.android.device.versioning.ShoeVersion
import com.velvadex.android.device.versioning.ShoeVersionUtil

class ShoeOobeCompleteFragment : Fragment() {
    private var _binding: FragmentShoobeCompleteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    private var isV2xShoe: Boolean = false

    /**
     * Guards onGetStartedBtnClick so a second tap cannot start a second activity or set the result
     * again.
     */
    private var alreadyLaunched = false

    private fun animateView() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels.toFloat()

        val desiredMarginBottom = resources.getDimension(R.dimen.atlas_oobe_complete_hovr_margin_bottom)
        // getDimension already returns pixels for the current density.
        val desiredMarginBottomInPx = desiredMarginBottom

        // Both the shoe and the card slide up from one screen height below their place to their
        // laid-out position while fading from half to full opacity.
        val imgShoeAnimY = ObjectAnimator.ofFloat(binding.imgShoe, "translationY", screenHeight, 0f)
        // Given a single value, this moves from whatever translation the shoe has when started;
        // run after the slide-in ends at 0, it drops the shoe by the margin.
        val imgShoeFinalY = ObjectAnimator.ofFloat(binding.imgShoe, "translationY", desiredMarginBottomInPx)
        val imgShoeAnimA = ObjectAnimator.ofFloat(binding.imgShoe, "alpha", 0.5f, 1f)

        val cardScrViewAnimY = ObjectAnimator.ofFloat(binding.cardScrView, "translationY", screenHeight, 0f)
        val cardScrViewAnimA = ObjectAnimator.ofFloat(binding.cardScrView, "alpha", 0.5f, 1f)

        val btnNextAnimA = ObjectAnimator.ofFloat(binding.btnNext, "alpha", 1f)

        val bgColorAnimX = ObjectAnimator.ofFloat(binding.bgColor, "scaleX", 2.5f)
        val bgColorAnimY = ObjectAnimator.ofFloat(binding.bgColor, "scaleY", 2.5f)
        val bgColorAnimA = ObjectAnimator.ofFloat(binding.bgColor, "alpha", 1f)

        // Timeline in milliseconds: the shoe slides from 500 to 1000 and then settles, the
        // background grows from 750 to 1500, the card starts at 800, and the button fades from
        // 1000 to 2000.
        val imgShoeAnimatorSet = AnimatorSet()
        imgShoeAnimatorSet.play(imgShoeAnimY).with(imgShoeAnimA)
        imgShoeAnimatorSet.duration = 500
        imgShoeAnimatorSet.startDelay = 500
        imgShoeAnimatorSet.interpolator = DecelerateInterpolator(1.5f)
        imgShoeAnimatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                imgShoeFinalY.start()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        imgShoeAnimatorSet.start()

        val bgColorAnimatorSet = AnimatorSet()
        // The background scales to 2.5 times in both axes and fades in at the same time.
        bgColorAnimatorSet.play(bgColorAnimX).with(bgColorAnimY).with(bgColorAnimA)
        bgColorAnimatorSet.startDelay = 750
        bgColorAnimatorSet.duration = 750
        bgColorAnimatorSet.start()

        val cardScrViewAnimatorSet = AnimatorSet()
        cardScrViewAnimatorSet.play(cardScrViewAnimA).with(cardScrViewAnimY)
        cardScrViewAnimatorSet.startDelay = 800
        cardScrViewAnimatorSet.interpolator = DecelerateInterpolator(1.5f)
        cardScrViewAnimatorSet.start()

        // setDuration returns the animator, so the chained assignment sets startDelay on the same
        // object.
        btnNextAnimA
            .setDuration(1000)
            .startDelay = 1000
        btnNextAnimA.start()
    }

    private fun exitAfterTransition() {
        val activity = requireActivity()
        // Zero resources turn off the enter and exit animation for this finish.
        activity.overridePendingTransition(0, 0)
        activity.finishAfterTransition()
    }

    private fun getShoeVersion(): ShoeVersion {
        val connectDevice = ShoeOobePairingCache.hardwareVersion
        // The version is told by the hardware revision the pod reported.
        return ShoeVersionUtil.getAtlasDeviceVersion(connectDevice)
    }

    private fun onGetStartedBtnClick() {
        if (alreadyLaunched) return
        alreadyLaunched = true
        // The result is set before any branch so the caller sees success on either route.
        requireActivity().setResult(Activity.RESULT_OK)
        if (isV2xShoe) {
            // V2X shoes go to the coaching screen with no animation, and the host is closed
            // without a transition so only the new screen shows.
            val intent = ShoeUiManager.onboardingCoachingIntent
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            exitAfterTransition()
        } else {
            val shouldOpenShoeHome = ShoeUiManager.shouldOpenShoeHomeOnConnect
            if (shouldOpenShoeHome) {
                // The flag is reset before use so shoe home opens for only one completed pairing.
                ShoeUiManager.shouldOpenShoeHomeOnConnect = false
                val shoeHomeIntent = Intent(requireContext(), ShoeHomeActivity::class.java).apply {
                    // CLEAR_TOP reuses an existing shoe home in the task and clears the activities
                    // above it, and the pairing's gear id is passed as the shoe to select.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("entryPoint", "workout_detail")
                    putExtra("selectedShoeUserGearId", ShoeOobePairingCache.gearId)
                }
                startActivity(shoeHomeIntent)
            }

            requireActivity().finish()
        }
    }

    private fun setGradientBackground(shoeVersion: ShoeVersion) {
        val appContext = requireContext()
        AtlasGradientUtils.setAtlasDeviceBackgroundGradient(
            appContext, shoeVersion, ShoeOobePairingCache.gradient, binding.imgBackground
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoobeCompleteBinding.inflate(layoutInflater, container,false)

        val shoeVersion = getShoeVersion()
        // Computed here, before the click listener is set, so the button sees the final value.
        isV2xShoe = shoeVersion == ShoeVersion.SHOE_VERSION_V2X

        setGradientBackground(shoeVersion)

        binding.activityAtlasOobeCompleteTitle.text = getString(R.string.ua_devices_atlas_fota_complete_title)
        binding.activityAtlasOobeCompleteSubTitle.text = getString(R.string.ua_devices_atlas_fota_complete_first_description)

        binding.btnNext.setOnClickListener {
            onGetStartedBtnClick()
        }

        val placeHolderDrawable = R.drawable.shoe_placeholder

        // Setting a placeholder image for the shoe image
        val shoeImageUrls = ShoeOobePairingCache.modelImageUrls
        // Only the first image URL is used.
        if (shoeImageUrls != null && shoeImageUrls.isNotEmpty()) {
            ShoeImageUtil.loadShoeImage(requireContext(),shoeImageUrls[0], binding.imgShoe, placeHolderDrawable)
        } else {
            // No model image available, show the placeholder drawable instead
            val requestOpt = Glide.with(this).load(placeHolderDrawable)
            requestOpt.into(binding.imgShoe)
        }


        animateView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
