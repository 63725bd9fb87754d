/*
 * Reads the photo flow config, shows a source chooser dialog and forwards the choice. The view
 * model emits PhotoPickerAction events on addPhotoPickerAction. handle either shows the dialog,
 * launches the system photo picker or asks for permissions, or it starts
 * PhotoFlowNavigatorActivity with the config and an image URI under that activity's extra keys and
 * then finishes.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import unnamed.ChooserSelection
import unnamed.PermissionResult
import unnamed.PhotoPickerAction
import unnamed.PhotoSourceChooserDialogFragment
import unnamed.PhotoSourceViewModel
import unnamed.ViewModelFactories

internal class PhotoSourceChooserActivity : AppCompatActivity() {
    private lateinit var viewModel: PhotoSourceViewModel

    /**
     * Registered as a field so that it exists before the activity starts; a null URI means nothing
     * was picked.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onImageUriPicked(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ViewModelFactories.factory())[PhotoSourceViewModel::class.java]

        viewModel.addPhotoPickerAction.observe(this) { it.handle(this) }

        // Runs on every creation, recreation included.
        viewModel.readConfig(intent?.extras)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun PhotoSourceChooserActivity.onImageUriPicked(imageUri: Uri?) =
        viewModel.onPhotoPickerResult(imageUri)

    /**
     * Dismissing the dialog is reported as a selection, so the view model sees it like any other
     * choice.
     */
    private fun onDialogDismissed() =
        viewModel.onChooserSelection(ChooserSelection.DISMISSED)

    private fun PhotoPickerAction.handle(activity: PhotoSourceChooserActivity) {
        when (this) {
            PhotoPickerAction.SHOW_CHOOSER_DIALOG ->
                PhotoSourceChooserDialogFragment().apply {
                    // Selections made in the dialog go straight to the view model.
                    setCallback(activity.viewModel)
                    setOnDismissCallback { onDialogDismissed() }
                }.show(activity.supportFragmentManager, PHOTO_SOURCE_CHOOSER_DIALOG)
            PhotoPickerAction.FINISH_ACTIVITY ->
                activity.finish()
            PhotoPickerAction.SHOW_TAKE_PHOTO -> {
                val config = activity.viewModel.config
                Intent(activity, PhotoFlowNavigatorActivity::class.java).apply {
                    putExtra(PHOTO_FLOW_CONFIG_TAG, config)
                    // Stored as an explicit null under the key the edit path fills; finishing
                    // afterwards keeps this activity off the back stack.
                    putExtra(PhotoFlowNavigatorActivity.IMAGE_URI_TAG, null as Uri?)
                }.run {
                    activity.startActivity(this)
                    activity.finish()
                }
            }
            PhotoPickerAction.SHOW_EDIT_PHOTO -> {
                // With no URI nothing is started, yet the activity still finishes.
                imageUri?.let {
                    val config = activity.viewModel.config
                    Intent(activity, PhotoFlowNavigatorActivity::class.java).apply {
                        putExtra(PHOTO_FLOW_CONFIG_TAG, config)
                        putExtra(PhotoFlowNavigatorActivity.IMAGE_URI_TAG, it)
                    }.run {
                        activity.startActivity(this)
                    }
                }
                activity.finish()
            }
            PhotoPickerAction.SHOW_CHOOSE_PHOTO ->
                activity.photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            PhotoPickerAction.REQUEST_PERMISSIONS ->
                permissionsToRequest?.run {
                    if (all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                        activity.viewModel.onPermissionResult(PermissionResult.PERMISSIONS_GRANTED)
                    } else {
                        ActivityCompat.requestPermissions(activity, this, PhotoSourceViewModel.REQUEST_PERMISSIONS_CODE)
                    }
                }
        }
    }

    companion object {
        /**
         * Must stay the same string as PhotoFlowNavigatorActivity.PHOTO_FLOW_CONFIG_TAG.
         */
        const val PHOTO_FLOW_CONFIG_TAG = "PhotoFlowConfigTag"
        private const val TAG = "PhotoSourceChooserActivity"
        /**
         * Fragment manager tag for the chooser dialog.
         */
        private const val PHOTO_SOURCE_CHOOSER_DIALOG = "PhotoSourceChooserDialog"
    }
}
