package io.uacf.thumbprint.ui.internal.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowStates.CropImageState
import unnamed.CropAction
import unnamed.CropBinding
import unnamed.DisplayImageEvent
import unnamed.R
import unnamed.ViewModelFactories

internal class CropFragment : Fragment() {

    private lateinit var viewModel: PhotoFlowViewModel

    private var _binding: CropBinding? = null
    private val binding: CropBinding
        get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring state relies on onViewCreated having already assigned viewModel.
            viewModel.restoreState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CropBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The view model is activity-scoped and shared with the camera screen, which is where
            // the image to crop comes from.
            viewModel = ViewModelProvider(it, ViewModelFactories.factory())[PhotoFlowViewModel::class.java]
        }

        viewModel.cropImageState.observe(viewLifecycleOwner, ::applyCropState)
        viewModel.displayImageEvent.observe(viewLifecycleOwner, ::onCropResult)

        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        binding.undoButton.setOnClickListener(::onUndoClicked)

        // Confirm stays disabled, with a spinner, until a bitmap arrives in applyCropState.
        showProgress()
    }

    fun showProgress() {
        binding.confirmButton.setBackgroundResource(R.drawable.blue_circle_button)
        binding.progressBar.visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false
    }

    private fun applyCropState(state: CropImageState?) {
        // The cutout type and the bitmap are applied independently; either may be null in a given
        // state.
        state?.profileImageShape?.let { cutoutType ->
            binding.cropImageView.setCutoutType(cutoutType)
        }
        state?.bitmap?.let { bitmap ->
            binding.cropImageView.setImage(bitmap)
            // Only a delivered bitmap re-enables confirm and hides the progress bar.
            binding.confirmButton.setBackgroundResource(R.drawable.confirm_button)
            binding.progressBar.visibility = View.GONE
            binding.confirmButton.isEnabled = true
        }
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        // Progress is shown before the action so confirm cannot be pressed twice while cropping
        // runs.
        showProgress()
        viewModel.handleCropAction(CropAction.USE_IMAGE)
    }

    private fun onUndoClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        viewModel.handleCropAction(CropAction.UNDO)
    }

    private fun onCropResult(event: DisplayImageEvent) {
        when (event) {
            DisplayImageEvent.CREATE_CROPPED_IMAGE -> {
                // The view model asks for the crop output; the cropped bitmap is read from the
                // view and sent back as CROPPED_IMAGE_CREATED.
                viewModel.handleCropAction(
                        CropAction.ofCroppedImage(
                                binding.cropImageView.getCroppedBitmap()
                        )
                )
            }
        }
    }

    internal companion object
}
