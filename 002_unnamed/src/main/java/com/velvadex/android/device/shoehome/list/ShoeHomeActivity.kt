package com.velvadex.android.device.shoehome.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velvadex.android.R
import com.velvadex.android.databinding.ToolbarShoeHomeBinding
import com.velvadex.android.device.VersionManager
import com.velvadex.android.device.shoehome.ShoeHomeViewModel
import com.velvadex.android.device.shoehome.utils.ShoeHomeUtil
import javax.inject.Inject

/**
 * The shoe home screen (the app's Hilt side of qualevel's AtlasShoeHomeActivity), opened with the
 * shoe's user gear id ("selectedShoeUserGearId") and the opening screen ("entryPoint"): one page
 * (ShoeFragment) a shoe, opened at the selected shoe; it asks for an app update when the app is
 * older than the footwear minimum.
 */
class ShoeHomeActivity : ShoeHomeActivityBase() {

    @Inject
    lateinit var versionManager: VersionManager

    private lateinit var pagerAdapter: ShoeHomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shoe_home)
        val toolbar = ToolbarShoeHomeBinding.bind(requireViewById<View>(R.id.shoe_home_toolbar_layout))
        toolbar.shoeHomeToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        toolbar.shoeHomeToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (!versionManager.hasMinimumFootwearVersion()) {
            versionManager.createVersionDialog(this).show()
        }

        val extras = intent.extras
        val entryPoint = extras?.getString(ENTRY_POINT_KEY, "Empty") ?: "Empty"
        val selectedShoeId = extras?.getString(SELECTED_SHOE_ID)
        val viewPager = requireViewById<ViewPager2>(R.id.shoe_home_view_pager)
        val loadingView = requireViewById<View>(R.id.shoe_home_loading_view)
        pagerAdapter = ShoeHomePagerAdapter(this)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 2

        val viewModel = ViewModelProvider(this)[ShoeHomeViewModel::class.java]
        viewModel.shoeList().observe(this) { shoes ->
            // No shoe keeps the loading view up and the pages as they are.
            if (shoes.deviceAddresses.isEmpty()) {
                loadingView.visibility = View.VISIBLE
                return@observe
            }
            pagerAdapter.updateAtlasShoeList(shoes.deviceAddresses, entryPoint, ShoeHomeUtil.isRunningOnLowMemory(this))
            viewPager.setCurrentItem(shoes.selectedIndex.coerceAtLeast(0), false)
            loadingView.visibility = View.INVISIBLE
        }
        viewModel.loadShoes(selectedShoeId)
    }

    companion object {
        const val ENTRY_POINT_KEY = "entryPoint"
        const val SELECTED_SHOE_ID = "selectedShoeUserGearId"
    }
}
