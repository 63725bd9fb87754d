/*
 * Hosts the notification inbox as a Compose screen backed by a view model and turns the view
 * model's one-off effects into navigation. The title is set in onCreateSafe, the ComposeView is
 * built in onCreateViewSafe, effect collection starts in onViewCreatedSafe, and LoadInbox is sent
 * once the activity is created. Deep links, Play Store and subscription requests all leave through
 * the host activity or startActivity.
 */
package com.velvadex.android.activity.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvadex.android.R
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler
import com.velvadex.android.common.PackageFeatures
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.HideSpinner
import unnamed.LoadInbox
import unnamed.NoAction
import unnamed.NotificationInboxScreen
import unnamed.OpenDeepLink
import unnamed.OpenPlayStore
import unnamed.OpenSubscriptions
import unnamed.RefreshFailedEffect

@AndroidEntryPoint
class NotificationInboxFragment : Hilt_NotificationInboxFragment() {

    @Inject lateinit var linkHandler: InternalDeepLinkHandler
    @Inject lateinit var packageFeatures: PackageFeatures

    /**
     * The same string is passed as the source when a deep link is processed below.
     */
    override fun getAnalyticsKey(): String = "notification_inbox"

    private val inboxViewModel: NotificationInboxViewModel by viewModels()

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        // Only requests the load; results reach the screen through the view model's state, not
        // through a return value.
        inboxViewModel.onEvent(LoadInbox)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // The local copy reads the nullable property once, so the null check and the call use the
        // same value.
        val hostActivity = hostActivity
        hostActivity?.setContentTitle(R.string.notifications)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(container.context).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view being detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    NotificationInboxScreen(inboxViewModel, null)
                }
            }
        }
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        collectInboxEffects()
    }

    private fun collectInboxEffects() {
        // The scope is cancelled when the fragment's view is destroyed, and repeatOnLifecycle
        // cancels the block on STOPPED and restarts it on STARTED, so no effect is handled while
        // the screen is stopped.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends indefinitely
                // and a second collect in the same coroutine would never start.
                launch {
                    inboxViewModel.effects().collect { effect ->
                        when (val e = effect) {
                            is OpenDeepLink -> {
                                // With no host activity, the deep link effect is dropped.
                                hostActivity?.let { activity ->
                                    linkHandler
                                        .setupIntentData(activity, e.link)
                                        .processDeepLink(activity, "notification_inbox")
                                }
                            }

                            OpenPlayStore -> launchPlayStore()

                            OpenSubscriptions -> {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/account/subscriptions")
                                    )
                                )
                            }

                            // Effects that need no handling are consumed here so the when stays
                            // exhaustive (a failed refresh leaves the kept notifications shown).
                            NoAction, RefreshFailedEffect -> Unit
                        }
                    }
                }
                // Hide the toolbar spinner once the state reaches the matching type
                launch {
                    // Only emissions of type HideSpinner pass, and each one hides the spinner;
                    // nothing here shows it again.
                    inboxViewModel.uiState().filterIsInstance<HideSpinner>().collect {
                        hostActivity?.showToolbarLoadingSpinner(false)
                    }
                }
            }
        }
    }

    private fun launchPlayStore() {
        // Whether the Play Store is installed decides the returned form, so the string may be a
        // store URI or a web URL; ACTION_VIEW opens either.
        val playStoreUriOrUrl = appConfig.getPlayStoreUriOrUrl(
            resources.getString(R.string.app_name),
            packageFeatures.hasGooglePlayStoreInstalled()
        )
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUriOrUrl)))
    }
}
