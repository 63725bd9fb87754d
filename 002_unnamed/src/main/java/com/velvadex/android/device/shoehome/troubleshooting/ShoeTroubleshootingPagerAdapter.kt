/*
 * Builds static troubleshooting pages for the legacy ViewPager, one per payload given at
 * construction. Each page is inflated on demand from the payload's image, title and subtext
 * resource ids. The inflated root view is returned as the page key, which destroyItem removes and
 * isViewFromObject matches by equality. The page list is fixed per instance, so callers install a
 * new adapter to change pages.
 */
package com.velvadex.android.device.shoehome.troubleshooting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.velvadex.android.databinding.ViewAtlasTroubleshootingBinding
import com.velvadex.android.device.oobe.troubleshooting.ShoeConnectionTroubleshootingPayload

/**
 * The vararg order is the page order, and its size is the page count.
 */
internal class ShoeTroubleshootingPagerAdapter constructor(private vararg var troubleshootingPayloads: ShoeConnectionTroubleshootingPayload) :
    PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return troubleshootingPayloads.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewAtlasTroubleshootingBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        val payload = troubleshootingPayloads[position]
        val imageId = payload.imageId
        // A zero resource id marks an absent field. INVISIBLE keeps the layout space, so the other
        // fields do not shift between pages.
        if (imageId != 0) {
            binding.atlasTroubleshootingIcon.setImageResource(imageId)
        } else {
            binding.atlasTroubleshootingIcon.visibility = View.INVISIBLE
        }
        val titleId = payload.titleId
        if (titleId != 0) {
            binding.atlasTroubleshootingTitle.setText(titleId)
        } else {
            binding.atlasTroubleshootingTitle.visibility = View.INVISIBLE
        }
        val subtextId = payload.subtextId
        if (subtextId != 0) {
            binding.atlasTroubleshootingSubtext.setText(subtextId)
        } else {
            binding.atlasTroubleshootingSubtext.visibility = View.INVISIBLE
        }
        // The root is both attached here and returned as the key that destroyItem later removes.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

}
