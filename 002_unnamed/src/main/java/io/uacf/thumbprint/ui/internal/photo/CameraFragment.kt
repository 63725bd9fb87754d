/*
 * Hosts the camera preview and its buttons. Each tap becomes a CameraAction sent to a
 * PhotoFlowViewModel shared at activity scope, and results come back through two LiveData streams
 * observed for the view's lifetime. applyCameraState copies a CameraState onto the camera view and
 * flash button. onCaptureStateChanged either starts the camera or plays a short shutter fade and
 * takes a picture. The binding only exists between onCreateView and onDestroyView, and view-model
 * state goes into and out of the instance-state bundle.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.uacf.thumbprint.ui.databinding.FragmentCameraBinding
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates.CameraState
import unnamed.CameraAction
import unnamed.CameraPermissionEvent
import unnamed.PhotoFlowObserver
import unnamed.PhotoTapToFocusListener
import unnamed.R
import unnamed.ViewModelFactories

internal class CameraFragment : Fragment() {

    /**
     * Assigned in onViewCreated only when the fragment has an activity; any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhotoFlowViewModel

    private var _binding: FragmentCameraBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, so callbacks
     * that can outlive the view must read _binding instead.
     */
    private val binding: FragmentCameraBinding
        get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // This depends on onViewCreated having run first, because that is where viewModel is
            // assigned.
            viewModel.restoreState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onPause() {
        // The camera is stopped before super while the binding is still valid; onResume's
        // permission flow starts it again.
        binding.cameraView.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks for permissions again; the camera is only started once the
        // PERMISSIONS_GRANTED event comes back through cameraEvent.
        viewModel.handleCameraAction(CameraAction.REQUEST_PERMISSIONS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes into the same bundle that restoreState reads back after recreation.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The activity is the scope, so this fragment and CropFragment get the same view-model
            // instance.
            viewModel = ViewModelProvider(it, ViewModelFactories.factory())[PhotoFlowViewModel::class.java]
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never touch a cleared binding.
        viewModel.cameraEvent.observe(viewLifecycleOwner, PhotoFlowObserver(this, 0))
        viewModel.cameraState.observe(viewLifecycleOwner, PhotoFlowObserver(this, 1))

        binding.cameraView.addCallback(viewModel.getCameraCallback())
        // Taps on the focus overlay are forwarded to the view model
        binding.tapToFocusView.setActions(PhotoTapToFocusListener(this))
        binding.takePictureButton.setOnClickListener(::onTakePictureClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.flashButton.setOnClickListener(::onFlashClicked)
        binding.flipButton.setOnClickListener(::onFlipClicked)
        binding.galleryButton.setOnClickListener(::onGalleryClicked)
    }

    /**
     * A null state leaves facing and flash unchanged, but it still switches autofocus off, because
     * null == ON is false.
     */
    fun applyCameraState(state: CameraState?) {
        when (state?.facing) {
            CameraState.Facing.FRONT -> {
                binding.cameraView.setFacing(1)
                // The flash button is hidden for the front camera and shown again for the rear
                // one.
                binding.flashButton.visibility = View.GONE
            }
            CameraState.Facing.REAR -> {
                binding.cameraView.setFacing(0)
                binding.flashButton.visibility = View.VISIBLE
            }
            else -> Unit
        }
        when (state?.flashMode) {
            CameraState.FlashMode.AUTO -> {
                binding.cameraView.setFlash(3)
                binding.flashButton.setImageResource(R.drawable.ic_flash_auto_24px)
            }
            CameraState.FlashMode.ON -> {
                binding.cameraView.setFlash(1)
                binding.flashButton.setImageResource(R.drawable.ic_flash_on_24px)
            }
            CameraState.FlashMode.OFF -> {
                binding.cameraView.setFlash(0)
                binding.flashButton.setImageResource(R.drawable.ic_flash_off_24px)
            }
            else -> Unit
        }

        // Autofocus is on only for AutoFocusMode.ON; any other value, or a missing state, turns it
        // off.
        binding.cameraView.setAutoFocus(state?.autoFocus == CameraState.AutoFocusMode.ON)

        state?.focusPoint?.let { pair ->
            val x = pair.first
            val y = pair.second
            // Focus is moved only when both coordinates are present; a pair such as (0.5, null) is
            // ignored.
            if (x != null && y != null) {
                binding.cameraView.focusAt(x, y)
            }
        }
    }

    fun onCaptureStateChanged(event: CameraPermissionEvent) {
        when (event) {
            CameraPermissionEvent.PERMISSIONS_GRANTED -> binding.cameraView.start()
            CameraPermissionEvent.CAPTURE_PICTURE -> {
                // The overlay fades from transparent to opaque over 25 ms, and the listener hides
                // it again when the fade ends.
                val animation = AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 25
                    setAnimationListener(ShutterAnimationListener(this@CameraFragment))
                }
                binding.captureAnimationView.startAnimation(animation)
                // The picture is requested right after the fade starts, without waiting for it to
                // finish.
                binding.cameraView.takePicture()
            }
        }
    }

    private fun onTakePictureClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        // The button is disabled before the action is sent, so a second tap cannot queue another
        // capture.
        binding.takePictureButton.isEnabled = false
        viewModel.handleCameraAction(CameraAction.TAKE_PICTURE)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        viewModel.handleCameraAction(CameraAction.CLOSE_PRESSED)
    }

    private fun onFlashClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        viewModel.handleCameraAction(CameraAction.FLASH_CHANGED)
    }

    private fun onFlipClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        val drawable = binding.flipButton.drawable
        (drawable as Animatable).start()
        viewModel.handleCameraAction(CameraAction.FLIP_CAMERA)
    }

    private fun onGalleryClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        viewModel.handleCameraAction(CameraAction.OPEN_GALLERY)
    }

    /**
     * Shows the shutter flash while its fade runs and hides it again when the fade ends, so the
     * preview is seen until the picture is handed on.
     */
    private class ShutterAnimationListener(private val fragment: CameraFragment) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Safe calls are used because the fade can finish after onDestroyView has cleared the
            // binding.
            fragment._binding?.captureAnimationView?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            fragment._binding?.captureAnimationView?.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    internal companion object
}
