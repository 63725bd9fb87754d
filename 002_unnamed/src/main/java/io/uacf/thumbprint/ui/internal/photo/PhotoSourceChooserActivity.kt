package io.uacf.thumbprint.ui.internal.photo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import unnamed.ChooserAction
import unnamed.ChooserEvent
import unnamed.ContextCompat
import unnamed.DismissReason
import unnamed.PermissionRequests
import unnamed.PhotoSourceChooserDialog
import unnamed.PhotoSourceViewModel
import unnamed.PickImageContract
import unnamed.SupportActionBarHost
import unnamed.ViewModelFactories
import unnamed.ViewModelProviders
import unnamed.unit

/**
 * Asks the user where the photo should come from, then hands the choice over to
 * PhotoFlowNavigatorActivity.
 */
internal class PhotoSourceChooserActivity : SupportActionBarHost() {
    private lateinit var viewModel: PhotoSourceViewModel

    private val photoPickerLauncher =
        registerForActivityResult(PickImageContract(1)) {
            onImageUriPicked(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, ViewModelFactories.factory())
            .get(PhotoSourceViewModel::class)

        viewModel.events.observe(this) { it.handle(this) }

        viewModel.loadInitialState(intent?.extras)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun PhotoSourceChooserActivity.onImageUriPicked(imageUri: Uri?) =
        viewModel.resolvePickerResult(imageUri)

    private fun onDialogDismissed() =
        viewModel.handleDismissal(DismissReason.DISMISSED)

    private fun ChooserEvent.handle(activity: PhotoSourceChooserActivity) {
        when (this) {
            ChooserEvent.SHOW_DIALOG ->
                PhotoSourceChooserDialog().apply {
                    onPhotoSourceSelected = { activity.viewModel.handleSourceSelection(it) }
                    onDismiss = { onDialogDismissed() }
                }.show(activity.supportFragmentManager, PHOTO_SOURCE_CHOOSER_DIALOG)
            ChooserEvent.FINISH ->
                activity.finish()
            ChooserEvent.OPEN_NAVIGATOR -> {
                val config = activity.viewModel.photoFlowConfig
                Intent(activity, PhotoFlowNavigatorActivity::class.java).apply {
                    putExtra(PHOTO_FLOW_CONFIG_TAG, config)
                    // No image URI is sent, so the navigator starts without a chosen image.
                    putExtra(PhotoFlowNavigatorActivity.IMAGE_URI_TAG, null as Uri?)
                }.run {
                    activity.startActivity(this)
                    // The chooser closes once the navigator is launched, so going back skips it.
                    activity.finish()
                }
            }
            ChooserEvent.IMAGE_PICKED -> {
                // The navigator opens only when the picker returned an image. This activity
                // finishes either way, so a cancelled pick ends the chooser.
                imageUri?.let {
                    val config = activity.viewModel.photoFlowConfig
                    Intent(activity, PhotoFlowNavigatorActivity::class.java).apply {
                        putExtra(PHOTO_FLOW_CONFIG_TAG, config)
                        putExtra(PhotoFlowNavigatorActivity.IMAGE_URI_TAG, it)
                    }.run {
                        activity.startActivity(this)
                    }
                }
                activity.finish()
            }
            ChooserEvent.PICK_FROM_GALLERY ->
                activity.photoPickerLauncher.launch(unit())
            ChooserEvent.REQUEST_PERMISSIONS ->
                permissions?.run {
                    // When every permission is already held, the view model is told at once
                    // instead of prompting the user again.
                    if (all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                        activity.viewModel.handleAction(ChooserAction.PERMISSIONS_GRANTED)
                    } else {
                        PermissionRequests.requestPermissions(activity, this, 22)
                    }
                }
        }
    }

    companion object {
        /**
         * The key matches PhotoFlowNavigatorActivity.PHOTO_FLOW_CONFIG_TAG, so the navigator can
         * read the config passed here.
         */
        const val PHOTO_FLOW_CONFIG_TAG = "PhotoFlowConfigTag"
        private const val TAG = "PhotoSourceChooserActivity"
        private const val PHOTO_SOURCE_CHOOSER_DIALOG = "PhotoSourceChooserDialog"
    }
}
