/*
 * Runs the push notification settings screen: a master switch above a list of per-topic switches.
 * The view model sends switch state, list state and two one-off requests through LiveData, and
 * subscribeUi turns each into visibility and text changes on the bound views. User toggles go back
 * through NotificationSwitchListener and the adapter callback. The isUpdatingSwitch flag keeps
 * programmatic switch changes apart from user ones, and wentToSettings carries a trip to system
 * settings over to onResumeSafe so that permissions are checked again there.
 */
package com.velvadex.android.activity.notificationsettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.notificationsettings.NotificationSetting
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore
import com.velvadex.android.databinding.NotificationSettingsBinding
import com.velvadex.android.messaging.onesignal.OneSignalManager
import com.velvadex.android.permissions.CheckLatestGooglePlayServicesUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.SettingsChangedListener

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    private var _binding: NotificationSettingsBinding? = null
    /**
     * Throws if read before onCreateViewSafe has assigned _binding, so every view setup must come
     * after it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var context: BaseApplication

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var notificationSettingsStore: NotificationSettingsStore

    @Inject
    lateinit var oneSignalManager: OneSignalManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var uaExceptionHandler: UaExceptionHandler

    /**
     * The factory uses the injected fields, so it is evaluated lazily on first access, after
     * injection.
     */
    val viewModel: NotificationSettingsViewModel by viewModels {
        NotificationSettingsViewModel.provideFactory(
            dispatcherProvider,
            notificationSettingsStore,
            permissionsManager,
            oneSignalManager
        )
    }

    /**
     * Set only when the user confirms the permission rationale, and cleared once onResumeSafe has
     * resynced.
     */
    private var wentToSettings = false
    private lateinit var subscriptionAdapter: NotificationSettingsAdapter
    private var isUpdatingSwitch = false

    override fun getAnalyticsKey(): String = "settings_push_notifications"

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = NotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Re-syncs with the system permission state after returning from the system settings screen
    override fun onResumeSafe() {
        super.onResumeSafe()
        // The flag stops the resync from running on every resume; it runs only after a visit to
        // system settings.
        if (wentToSettings) {
            viewModel.checkAndSyncWithSystemPermissions()
            wentToSettings = false
        }
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        hostActivity?.setContentTitle(R.string.pushNotification)
        setupAdapter()
        setupDefaultState()
        subscribeUi()
        // The master switch listener is attached only after the adapter, default state and
        // observers are in place.
        binding.enabledSwitch.setOnSettingsChangedListener(NotificationSwitchListener())
    }

    private fun setupAdapter() {
        // Each row toggle is forwarded to the view model along with the setting it belongs to.
        subscriptionAdapter = NotificationSettingsAdapter { setting: NotificationSetting, enabled: Boolean ->
            viewModel.notificationSubscriptionSwitched(setting, enabled)
        }
        binding.notificationSettingsRecyclerView.apply {
            // Inside apply, context resolves to the RecyclerView's own context, not the injected
            // BaseApplication field.
            layoutManager = LinearLayoutManager(context)
            adapter = subscriptionAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    inner class NotificationSwitchListener : SettingsChangedListener {

        override fun onClick(v: View?) {
            // No-op
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Drops changes made by enableSwitch, so only user taps reach the view model.
            if (isUpdatingSwitch) return

            // The Play Services status is read again on every toggle, so the view model gets the
            // current value rather than a cached one.
            viewModel.switchedEnabled(
                enabled = isChecked,
                googlePlayServicesStatus = CheckLatestGooglePlayServicesUtil.checkGooglePlayServicesStatus(
                    context
                )
            )
        }
    }

    // Default state: only the disclaimer is visible
    private fun setupDefaultState() {
        binding.apply {
            // This state is also the one shown for DISABLED, so turning the switch off returns the
            // screen here.
            notificationSettingsRecyclerView.visibility = View.GONE
            emptyText.visibility = View.GONE
            disclaimerText.visibility = View.VISIBLE
            errorText.visibility = View.GONE
            pushNotificationHeader.visibility = View.GONE
        }
    }

    // Show the empty view
    private fun showEmpty() {
        binding.apply {
            notificationSettingsRecyclerView.visibility = View.GONE
            emptyText.visibility = View.VISIBLE
            emptyText.text = context.getString(R.string.no_gcm_subscriptions)
            errorText.visibility = View.GONE
            disclaimerText.visibility = View.GONE
            pushNotificationHeader.visibility = View.GONE
        }
    }

    // Loading state: the switch is disabled and the loading text is shown
    private fun showLoading() {
        binding.apply {
            // The switch stays disabled until some path calls enableSwitch, which always enables
            // it again.
            enabledSwitch.isEnabled = false
            notificationSettingsRecyclerView.visibility = View.GONE
            pushNotificationHeader.visibility = View.GONE
            emptyText.visibility = View.VISIBLE
            emptyText.text = context.getString(R.string.loading)
            errorText.visibility = View.GONE
        }
    }

    // Shows the subscription list; the empty and error texts are hidden
    private fun showSubscriptions(subscriptions: List<NotificationSetting>) {
        binding.apply {
            notificationSettingsRecyclerView.visibility = View.VISIBLE
            pushNotificationHeader.visibility = View.VISIBLE
            // Unlike showEmpty, the disclaimer stays visible next to the list.
            disclaimerText.visibility = View.VISIBLE
            emptyText.visibility = View.GONE
            errorText.visibility = View.GONE
        }
        // Visibility is changed first; the list itself updates only when ListAdapter commits the
        // diff.
        subscriptionAdapter.setData(subscriptions)
    }

    private fun subscribeUi() {

        viewModel.getEnableSwitchLiveData().observe(
            viewLifecycleOwner
        ) { isEnabled ->
            enableSwitch(isEnabled)
        }

        // Each state picks exactly one layout helper, and failure states also report their error.
        viewModel.getNotificationSubscriptionsLiveData().observe(viewLifecycleOwner) { data ->
            when (data.state) {

                NotificationSettingsViewModel.State.LOADING -> {
                    showLoading()
                }

                NotificationSettingsViewModel.State.DISABLED -> {
                    setupDefaultState()
                }

                // A failure on a single subscription still shows the list. The error is reported
                // only when it carries a non-null message.
                NotificationSettingsViewModel.State.PUSH_NOTIFICATION_ENABLED_FAILURE -> {
                    showSubscriptions(data.list)
                    data.error?.message?.let { message ->
                        uaExceptionHandler.handleException(this::class.java, message, data.error)
                    }
                }

                // Nothing changes here, so the switch and list keep whatever they last showed.
                NotificationSettingsViewModel.State.PUSH_NOTIFICATION_ENABLED_SUCCESS -> {
                }

                // A failure to enable notifications as a whole unchecks the switch and shows the
                // empty text in place of the list.
                NotificationSettingsViewModel.State.PUSH_NOTIFICATIONS_ENABLED_FAILURE -> {
                    enableSwitch(false)
                    showEmpty()
                    data.error?.message?.let { message ->
                        uaExceptionHandler.handleException(this::class.java, message, data.error)
                    }
                }

                // The switch is checked here as well as listed, because enableSwitch ignores the
                // listener and no toggle is echoed back.
                NotificationSettingsViewModel.State.PUSH_NOTIFICATIONS_ENABLED_SUCCESS -> {
                    enableSwitch(isEnabled = true)
                    showSubscriptions(data.list)
                }
            }
        }

        viewModel.getRequestGoogleSubscriptionsSwitchLiveData().observe(viewLifecycleOwner) {
            // With no host activity nothing happens, and the switch keeps its current state.
            hostActivity?.let { activity ->
                enableSwitch(false)
                CheckLatestGooglePlayServicesUtil.showRequestLatestGooglePlayServicesDialog(
                    CheckLatestGooglePlayServicesUtil.checkGooglePlayServicesStatus(context),
                    activity,
                    null
                )
            }
        }

        viewModel.getRequestSystemNotificationPermissionLiveData().observe(viewLifecycleOwner) {
            // Same pattern as above: the switch is unchecked, then a rationale is shown for the
            // system notification permission.
            hostActivity?.let { activity ->
                enableSwitch(false)
                permissionsManager.showPermissionDialogRationale(
                    activity,
                    R.string.notification_permission_rationale,
                ) { _: DialogInterface, _: Int ->
                    wentToSettings = true
                    permissionsManager.navigateToSystemSettingsScreen(requireActivity())
                }
            }
        }
    }

    // isUpdatingSwitch keeps the switch listener from reacting to programmatic changes
    private fun enableSwitch(isEnabled: Boolean) {
        // The flag is raised before setChecked and lowered after it, so the change made in between
        // is ignored by NotificationSwitchListener. setEnabled(true) runs on every call, which
        // undoes the disabling done by showLoading.
        isUpdatingSwitch = true
        binding.enabledSwitch.apply {
            setChecked(isEnabled)
            setEnabled(true)
        }
        isUpdatingSwitch = false
    }

    companion object {
        /**
         * The screen takes no arguments, so an empty Bundle is returned.
         */
        fun createArgs(): Bundle = Bundle()
    }
}
