/*
 * Shows the Health Connect intro screen, asks for Health Connect permissions and switches between
 * a connect state and a "view data" state. A Connect click goes through launchPermissionsFlow to
 * the activity-result launcher built from HealthConnectManager's contract. The result handler
 * records analytics and then calls renderState. renderState asks the manager whether any
 * permission is held and sets which views are visible, inside a coroutine tied to the view's
 * lifecycle. It runs again on every resume, so permission changes made in the Health Connect app
 * (opened by the second button) appear when the user returns.
 */
package com.velvadex.android.activity.device.healthconnect

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.databinding.MfpConnectFragmentBinding
import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionHelper
import com.velvadex.android.sync.healthconnect.HealthConnectManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.ua.logging.tags.UaLogTags

/**
 * Fragment that displays the Health Connect intro screen before requesting permissions.
 * Shows a Connect button that launches the permission flow and a Disconnect button
 * that opens the Health Connect app.
 */
@AndroidEntryPoint
class HealthConnectIntroFragment @Inject constructor() : Hilt_HealthConnectIntroFragment() {

    /**
     * Non-null only between onCreateViewSafe and onDestroyView; renderState checks it before it
     * touches the view.
     */
    private var _binding: MfpConnectFragmentBinding? = null

    @Inject
    lateinit var healthConnectManager: HealthConnectManager

    // analyticsManager is BaseFragment's (getAnalyticsManager), injected with the fragment.

    private lateinit var permissionLauncher: ActivityResultLauncher<Set<String>>

    private val binding get() = _binding!!

    override fun getAnalyticsKey(): String = KEY_HEALTH_CONNECT

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // Registered in onCreateSafe because AndroidX does not allow an activity-result
        // registration once the fragment is started.
        permissionLauncher = registerForActivityResult(
            healthConnectManager.permissionsContract
        ) { grantedPermissions ->
            onPermissionResult(grantedPermissions)
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = MfpConnectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        binding.progressBar.visibility = View.GONE
        binding.introImageview.setBackgroundResource(com.velvadex.android.R.drawable.health_connect)
        binding.introTitle.text = getString(com.velvadex.android.R.string.health_connect_intro_header)
        binding.loginDescription.text = getString(com.velvadex.android.R.string.health_connect_intro_body_header)
        binding.introBody.text = getString(com.velvadex.android.R.string.health_connect_intro_description)

        val clickListener = ConnectionClickedListener()
        binding.connectButton.setOnClickListener(clickListener)
        binding.disconnectButton.setOnClickListener(clickListener)
        // The second button keeps the disconnect id but shows a "view data" label. Setting its
        // tint list to null shows its background without a tint.
        binding.disconnectButton.text = getString(com.velvadex.android.R.string.device_connect_view_data)
        binding.disconnectButton.backgroundTintList = null

        updateTitle()
        // The visibilities set here come from the permission check, and the click listeners above
        // work in either state.
        renderState()
    }

    /**
     * Launches the permission flow. If the provider needs an update, shows the install dialog.
     * If Health Connect is not available, does nothing.
     */
    private fun launchPermissionsFlow() {
        // The update check comes first, so the install dialog can appear even when isAvailable is
        // false.
        if (healthConnectManager.needsProviderUpdate) {
            // Offer to install the update from the Play Store
            showInstallDialog()
            return
        }

        // Returns with no message to the user.
        if (!healthConnectManager.isAvailable) {
            return
        }

        // Launch the permissions contract with all required permissions
        permissionLauncher.launch(healthConnectManager.permissions)
    }

    /**
     * Handles the result of the permission request.
     * @param grantedPermissions The set of permissions that were granted
     */
    private fun onPermissionResult(grantedPermissions: Set<String>) {
        // Analytics are recorded before the toast and the re-render.
        trackPermissionAnalytics(grantedPermissions)

        // True when at least one requested permission was granted. For permissions {A, B} and a
        // grant of {A}, the intersection is {A}, so only the debug log runs. An empty grant shows
        // the toast instead.
        val allGranted = grantedPermissions.intersect(healthConnectManager.permissions).isNotEmpty()
        if (allGranted) {
            MmfLogger.debug(
                HealthConnectIntroFragment::class.java,
                "Health Connect enabled",
                UaLogTags.SETTING
            )
        } else {
            Toast.makeText(
                requireContext(),
                R.string.health_connect_permissions_denied,
                Toast.LENGTH_LONG
            ).show()
        }
        renderState()
    }

    /**
     * Checks whether any Health Connect permission is granted.
     * Updates the visibility of the Connect and Disconnect buttons accordingly.
     */
    private fun renderState() {
        // Without this check, reading viewLifecycleOwner after onDestroyView would throw. The
        // launched coroutine is cancelled when the view is destroyed.
        if (_binding == null) return

        viewLifecycleOwner.lifecycleScope.launch {
            val hasPermissions = healthConnectManager.hasAnyPermissions()

            // With any permission held, only the "view data" button stays visible and the intro
            // texts are hidden.
            if (hasPermissions) {
                binding.connectButton.visibility = View.GONE
                binding.disconnectButton.visibility = View.VISIBLE
                binding.introTitle.visibility = View.GONE
                binding.loginDescription.visibility = View.GONE
                binding.introBody.visibility = View.GONE
            } else {
                binding.connectButton.visibility = View.VISIBLE
                binding.disconnectButton.visibility = View.GONE
                binding.introTitle.visibility = View.VISIBLE
                binding.loginDescription.visibility = View.VISIBLE
                binding.introBody.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Re-checks permissions on every resume, including after the user comes back from the Health
     * Connect app.
     */
    override fun onResumeSafe() {
        updateTitle()
        viewLifecycleOwner.lifecycleScope.launch {
            renderState()
        }
    }

    private fun updateTitle() {
        // The title is set only when the host activity exists and has an action bar.
        if (hostActivity?.supportActionBar != null) {
            hostActivity?.setContentTitle(R.string.health_connect)
        }
    }

    private fun startConnect() {
        launchPermissionsFlow()
    }

    private fun startDisconnect() {
        // Leaves permission changes to the Health Connect app; onResumeSafe reflects them
        // afterwards.
        HealthConnectPermissionHelper.openHealthConnectApp(requireContext())
    }

    private fun showInstallDialog() {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.setTitle(getString(R.string.health_connect_install_title))
        dialog.setMessage(getString(R.string.health_connect_install_message))

        // Both buttons dismiss the dialog; only Install opens the Play Store listing.
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.install)
        ) { _, _ ->
            HealthConnectPermissionHelper.openHealthConnectInPlayStore(requireContext())
            dialog.dismiss()
        }
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.cancel)
        ) { _, _ ->
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds an overall "result" entry plus one allow or deny entry per requested permission,
     * keyed by getPermissionAnalyticsKey. For permissions {A, B} and a grant of {B}, result is
     * "allow", A's key is "deny" and B's key is "allow". If two permissions share an analytics
     * key, the later one in iteration order overwrites the earlier.
     */
    internal fun trackPermissionAnalytics(grantedPermissions: Set<String>) {
        val permissionResults = mutableMapOf<String, Any>()
        permissionResults["result"] = if (grantedPermissions.intersect(healthConnectManager.permissions).isNotEmpty()) {
            "allow"
        } else {
            "deny"
        }

        healthConnectManager.permissions.forEach { permission ->
            val analyticsKey = healthConnectManager.getPermissionAnalyticsKey(permission)
            val isGranted = grantedPermissions.contains(permission)
            permissionResults[analyticsKey] = if (isGranted) "allow" else "deny"
        }

        analyticsManager.trackGenericEvent(ANALYTICS_KEY_HEALTH_CONNECT_PERMISSION_REQUESTED, permissionResults)
    }

    /**
     * Dispatches by view id, so one instance serves both buttons. A click on any other id does
     * nothing.
     */
    inner class ConnectionClickedListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.connect_button -> startConnect()
                R.id.disconnect_button -> startDisconnect()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that renderState stops before touching views.
        _binding = null
    }

    companion object {
        const val KEY_HEALTH_CONNECT = "connect_health_connect"
        private const val ANALYTICS_KEY_HEALTH_CONNECT_PERMISSION_REQUESTED = "health_connect_permission_requested"

        /**
         * Returns an empty Bundle; the fragment reads no arguments.
         */
        fun createArgs(): Bundle = Bundle()
    }
}
