/*
 * Shows the terms-of-service screen to an existing user. Taps on the buttons, links and help menu
 * go to ExistingUserTosViewModel. The fragment observes the view model's state and turns each
 * State into a screen change or a navigation step. The view model is built from the injected
 * repository, dispatcher provider and analytics. The binding exists only from onCreateViewSafe
 * until the view is destroyed, so every binding access must fall inside that window. A failed save
 * opens a dialog whose retry repeats the accept call.
 */
package com.velvadex.android.activity.dataprivacy

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.databinding.FragmentTosBinding
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import unnamed.Hilt_ExistingUserTosFragment
import unnamed.DispatcherProvider

/**
 * Fragment that allows existing users to read and view the Terms of Service and Privacy Policy.
 */
@AndroidEntryPoint
class ExistingUserTosFragment : Hilt_ExistingUserTosFragment() {

    @Inject
    lateinit var dataPrivacyConsentsRepository: DataPrivacyConsentsRepository

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var existingUserConsentNavigationController: ExistingUserConsentNavigationController

    @Inject
    lateinit var saveFailedDialogProvider: Provider<PrivacyConsentSaveFailureAlertDialogFragment>

    /**
     * Created lazily on first access through createViewModelFactory, which reads the lateinit
     * injected fields, so it must not be touched before injection or those reads throw.
     */
    val viewModel: ExistingUserTosViewModel by viewModels(factoryProducer = ::createViewModelFactory)

    private var _binding: FragmentTosBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, that is, before onCreateViewSafe runs
     * or after either cleanup path has cleared it.
     */
    private val binding: FragmentTosBinding
        get() = _binding!!

    override fun getAnalyticsKey(): String? = null

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        ExistingUserTosViewModel.provideFactory(
            dispatcherProvider,
            dataPrivacyConsentsRepository,
            analytics,
        )

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.data_privacy_and_consent_menu, menu)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTosBinding.inflate(inflater, container, false)
        // Without this the fragment's options-menu callbacks would not be invoked, so the help
        // item would never appear.
        setHasOptionsMenu(true)

        hostActivity?.apply {
            setContentTitle(R.string.tos_title)
            setNavigationLocked(true)
            setShowBottomNav(false)

            // Reads the key written by createArgs; missing arguments or a missing key both give
            // false. With true, the toolbar loses its navigation icon, leaving no up arrow on a
            // root screen that also has navigation locked.
            val isRoot = arguments?.getBoolean("is_root") ?: false
            if (isRoot) {
                toolbar.navigationIcon = null
            }
        }

        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // Cleared here and in the view lifecycle observer; whichever runs first nulls it, and the
        // second clear is harmless.
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help -> viewModel.helpClicked()
        }
        // Returns the superclass result even when help was handled here.
        return super.onOptionsItemSelectedSafe(item)
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        setupUi()
        // Ties the binding release to the view lifecycle, so the view is freed when it is
        // destroyed even if the fragment instance stays alive on the back stack.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                _binding = null
            }
        })
    }

    private fun setupUi() {
        binding.consentSummary.isVerticalScrollBarEnabled = true

        binding.acceptButton.setOnClickListener(::onAcceptClick)

        binding.privacyPolicy.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onPrivacyPolicyClick)
        }

        binding.termsOfUse.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onTermsOfUseClick)
        }

        // Observing with viewLifecycleOwner delivers states only while the view is at least
        // started, so renderState does not run once the binding has been cleared.
        viewModel
            .stateLiveData
            .observe(viewLifecycleOwner, ::renderState)
    }

    private fun onAcceptClick(view: View) {
        viewModel.acceptClicked()
    }

    private fun onPrivacyPolicyClick(view: View) {
        viewModel.privacyPolicyClicked()
    }

    private fun onTermsOfUseClick(view: View) {
        viewModel.termsOfUseClicked()
    }

    private fun renderState(data: ExistingUserTosViewModel.Data<String>) {
        // Resets the progress bar first, so every state except LOADING hides it. For example,
        // LOADING followed by SHOW_HOME shows the bar and then hides it.
        showLoading(false)
        when (data.state) {
            ExistingUserTosViewModel.State.LOADING -> showLoading(true)
            ExistingUserTosViewModel.State.SHOW_HOME -> showHome()
            ExistingUserTosViewModel.State.SHOW_SAVE_FAILED_DIALOG -> showSaveFailedDialog()
            ExistingUserTosViewModel.State.SHOW_HELP -> showHelp()
            ExistingUserTosViewModel.State.SHOW_TERMS_OF_USE -> showTermsOfUse()
            ExistingUserTosViewModel.State.SHOW_PRIVACY_POLICY -> showPrivacyPolicy()
            ExistingUserTosViewModel.State.SHOW_CONTENT_SUMMARY -> {
                val content = data.content
                // Content is nullable in practice; a SHOW_CONTENT_SUMMARY state without a string
                // leaves the summary hidden.
                if (content is String) {
                    showConsentSummary(content)
                }
            }

            ExistingUserTosViewModel.State.VERIFY_USER_CONSENT -> verifyUserConsent()
        }
    }

    private fun showConsentSummary(url: String) {
        binding.consentSummary.apply {
            visibility = View.VISIBLE
            loadUrl(url)
            // Raises the summary view above its siblings so it is not covered by the rest of the
            // layout.
            bringToFront()
        }
    }

    private fun showHelp() {
        hostActivity?.apply {
            DeleteAccountWebViewFragment.showPrivacyCenter(
                this,
                "/mobile/privacy_center/help",
                "privacy_help",
                true,
                R.string.help,
                false,
            )
        }
    }

    private fun showHome() {
        hostActivity?.showDefaultHome()
    }

    private fun showLoading(show: Boolean) {
        binding.tosProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showPrivacyPolicy() {
        hostActivity?.apply {
            WebViewFragment.showPrivacyPolicyIntent(this, true)
        }
    }

    private fun showSaveFailedDialog() {
        // The provider supplies the dialog instance; retry calls acceptClicked again, which
        // restarts the same save path. The dialog is shown only while a host activity is
        // available, tagged with this class's name.
        val dialog = saveFailedDialogProvider.get().setMyOnRetryClickListener(::onSaveFailedRetryClick)
        hostActivity?.let {
            dialog.show(
                it.supportFragmentManager,
                ExistingUserTosFragment::class.java.name,
            )
        }
    }

    /**
     * Both parameters are ignored; only the retry action matters.
     */
    private fun onSaveFailedRetryClick(di: DialogInterface, i: Int) {
        viewModel.acceptClicked()
    }

    private fun showTermsOfUse() {
        hostActivity?.apply {
            WebViewFragment.showTermsOfUseIntent(this, true)
        }
    }

    private fun verifyUserConsent() {
        hostActivity?.apply {
            existingUserConsentNavigationController.checkIfUserConsentInformationNeeded(
                this,
                false,
            )
        }
    }

    companion object {
        /**
         * Writes the same "is_root" key that onCreateViewSafe reads to decide whether to hide the
         * navigation icon.
         */
        @JvmStatic
        fun createArgs(isRoot: Boolean): Bundle = Bundle().apply { putBoolean("is_root", isRoot) }
    }
}
