/*
 * Shows a full-screen page, without bottom navigation, whose only action is a button that opens
 * LoyaltyZipCodeFragment. Each time its view is inflated it calls saveFirstTimeLoginSavedValue on
 * the application-scoped storage. While the view exists, host navigation is locked and the up
 * arrow acts as a close button. Back and the home item both call showDefaultHome before the base
 * class handles the event.
 */
package com.velvadex.android.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentLoyaltyWhatsnewBinding
import com.velvadex.android.loyalty.datastorage.LoyaltyStorage
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.core.di.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoyaltyWhatsNewFragment : BaseFragment() {
    @Inject
    @ForApplication
    lateinit var loyaltyStorage: LoyaltyStorage

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: FragmentLoyaltyWhatsnewBinding

    override fun inject() {
        getFragmentComponent().inject(this)
    }

    override fun getAnalyticsKey(): String? {
        return null
    }

    override fun showBottomNavigation(): Boolean = false

    override fun onBackPressed(): Boolean {
        hostActivity?.showDefaultHome()
        return super.onBackPressed()
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The save is launched in the fragment's lifecycleScope, not the view's, so it runs again
        // on each view recreation and is cancelled only with the fragment.
        binding = FragmentLoyaltyWhatsnewBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // Remember that the user has already seen this screen
            lifecycleScope.launch {
                loyaltyStorage.saveFirstTimeLoginSavedValue()
            }
        }
        return binding.root
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        hostActivity?.setUpArrowAsCloseButton()
        // Paired with the unlock in onDestroyView; without that call, navigation would stay locked
        // after this page is left.
        hostActivity?.setNavigationLocked(true)
        setupUi()
    }

    override fun onDestroyView() {
        hostActivity?.setNavigationLocked(false)
        super.onDestroyView()
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is not consumed here, so the base handler still runs after
            // showDefaultHome.
            android.R.id.home -> {
                hostActivity?.showDefaultHome()
            }
        }

        return super.onOptionsItemSelectedSafe(item)
    }

    override fun onStartSafe() {
        // Repeated on every start, so the bottom bar stays hidden after returning to this page.
        hostActivity?.setShowBottomNav(false)
    }

    private fun setupUi() {
        this@LoyaltyWhatsNewFragment.binding.interestButton.setOnClickListener {
            onInterestClicked()
        }
    }

    // region Click Listener
    private fun onInterestClicked() {
        hostActivity?.show(LoyaltyZipCodeFragment::class.java, null)
    }

    // endregion Click Listener
}
