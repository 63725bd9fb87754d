/*
 * Hosts the photo flow. The view model emits PhotoPermissionAction events on navigationEvent, and
 * handle turns each one into a fragment transaction, a system photo picker launch, a permission
 * request or finishing the activity. Picker results and permission results go back to the view
 * model. The fragment in the root layout is saved under one tag and added back on recreation, and
 * in that case the initial state is not loaded again.
 */
package io.uacf.thumbprint.ui.internal.photo

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import io.uacf.thumbprint.ui.R
import unnamed.PermissionResult
import unnamed.PhotoPermissionAction
import unnamed.ViewModelFactories

internal class PhotoFlowNavigatorActivity : AppCompatActivity() {
    private lateinit var viewModel: PhotoFlowViewModel

    /**
     * Registered as a field so that it exists before the activity starts, as the activity result
     * API requires.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onImageUriSelected(it)
        }

    companion object {
        /**
         * Intent extra keys; PhotoSourceChooserActivity writes the config under its own constant,
         * which must keep the same string.
         */
        const val IMAGE_URI_TAG = "ImageUri"
        const val PHOTO_FLOW_CONFIG_TAG = "PhotoFlowConfigTag"
        private const val TAG = "PhotoFlowNavigatorActivity"
        private const val FRAGMENT_TAG_PHOTO_FLOW = "PhotoFlowFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_photo_flow)
        viewModel = ViewModelProvider(this, ViewModelFactories.factory())[PhotoFlowViewModel::class.java]

        viewModel.navigationEvent.observe(this) { it.handle(this) }

        // After recreation the saved fragment is added back if it is not already restored and the initial state is not loaded
        // again, so navigation is not repeated.
        if (savedInstanceState != null) {
            supportFragmentManager.getFragment(savedInstanceState, FRAGMENT_TAG_PHOTO_FLOW)?.takeIf { !it.isAdded }?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.photo_flow_root_layout, it, FRAGMENT_TAG_PHOTO_FLOW)
                transaction.commit()
            }
        } else {
            // Reads the intent extras, such as those the chooser activity writes.
            viewModel.loadInitialState(intent?.extras)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers the requests that handle makes with PhotoFlowViewModel.REQUEST_PERMISSIONS_CODE.
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every transaction uses the root layout and FRAGMENT_TAG_PHOTO_FLOW, so this one
        // reference is what onCreate restores.
        supportFragmentManager.findFragmentById(R.id.photo_flow_root_layout)?.let {
            supportFragmentManager.putFragment(outState, FRAGMENT_TAG_PHOTO_FLOW, it)
        }
    }

    /**
     * Receives null when the picker is closed without a choice; the view model decides what
     * follows.
     */
    private fun PhotoFlowNavigatorActivity.onImageUriSelected(uri: Uri?) =
        viewModel.resolvePickerResult(uri)

    private fun PhotoPermissionAction.handle(activity: PhotoFlowNavigatorActivity) {
        when (this) {
            PhotoPermissionAction.DISPLAY_TAKE_PHOTO -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Enter animation only; the zeros mean no exit or pop animations. None of these
                // transactions is added to the back stack.
                if (animateTakePhoto) {
                    transaction.setCustomAnimations(R.anim.slide_up_from_bottom, 0, 0, 0)
                }
                transaction.add(R.id.photo_flow_root_layout, CameraFragment(), FRAGMENT_TAG_PHOTO_FLOW)
                transaction.commit()
            }
            PhotoPermissionAction.CHOOSE_FROM_GALLERY ->
                activity.photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            PhotoPermissionAction.DISPLAY_EDIT_IMAGE -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(R.id.photo_flow_root_layout, CropFragment(), FRAGMENT_TAG_PHOTO_FLOW)
                transaction.commit()
            }
            PhotoPermissionAction.FINISH_ACTIVITY ->
                activity.finish()
            PhotoPermissionAction.REQUEST_PERMISSIONS ->
                permissionsToRequest?.run {
                    if (all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                        activity.viewModel.handlePermissionResult(PermissionResult.PERMISSIONS_GRANTED)
                    } else {
                        ActivityCompat.requestPermissions(activity, this, PhotoFlowViewModel.REQUEST_PERMISSIONS_CODE)
                    }
                }
        }
    }
}
