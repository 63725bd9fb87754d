package com.velvadex.android.device.shoehome.list

import android.os.Bundle
import com.velvadex.android.R
import com.velvadex.android.databinding.ToolbarShoeHomeBinding
import com.velvadex.android.device.VersionManager
import javax.inject.Inject

/**
 * The shoe home screen (the app's Hilt side of qualevel's AtlasShoeHomeActivity), opened with the
 * shoe's user gear id ("selectedShoeUserGearId") and the opening screen ("entryPoint"). The shoe
 * pages that read them (ShoeHomePagerAdapter's ShoeFragment) and the home view model are in no file
 * yet: it shows its toolbar, and asks for an app update when the app is older than the footwear
 * minimum.
 */
class ShoeHomeActivity : ShoeHomeActivityBase() {

    @Inject
    lateinit var versionManager: VersionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolbarShoeHomeBinding.bind(layoutInflater.inflate(R.layout.toolbar_shoe_home, null))
        setContentView(binding.root)
        binding.shoeHomeToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        binding.shoeHomeToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (!versionManager.hasMinimumFootwearVersion()) {
            versionManager.createVersionDialog(this).show()
        }
    }
}
