/*
 * Builds one ViewPager page per troubleshooting payload, in the order the payloads were passed.
 * Each page's root view doubles as the page key, which lets isViewFromObject and destroyItem work
 * on it directly.
 */
package com.ua.qualevel.ui.shoehome.troubleshooting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.databinding.ViewAtlasTroubleshootingBinding

class AtlasTroubleshootingPagerAdapter(
    private vararg var troubleshootingPayloads: AtlasConnectionTroubleshootingPayload
) : PagerAdapter() {
    /**
     * With no payloads the pager shows no pages.
     */
    override fun getCount(): Int {
        return troubleshootingPayloads.size
    }

    /**
     * The key is the root view returned by instantiateItem, so a plain equality check is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the root is added explicitly below, and attaching it here
        // as well would give it two parents.
        val binding = ViewAtlasTroubleshootingBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val troubleshooting = troubleshootingPayloads[position]

        // Missing resources hide their view but keep its space in the layout
        val iconRes = troubleshooting.imageId
        // 0 is the null resource id, so it marks a payload without an icon.
        if (iconRes != 0) {
            binding.atlasTroubleshootingIcon.setImageResource(iconRes)
        } else {
            binding.atlasTroubleshootingIcon.visibility = View.INVISIBLE
        }

        val titleRes = troubleshooting.titleId
        if (titleRes != 0) {
            binding.atlasTroubleshootingTitle.setText(titleRes)
        } else {
            binding.atlasTroubleshootingTitle.visibility = View.INVISIBLE
        }

        val subtextRes = troubleshooting.subtextId
        if (subtextRes != 0) {
            binding.atlasTroubleshootingSubtext.setText(subtextRes)
        } else {
            binding.atlasTroubleshootingSubtext.visibility = View.INVISIBLE
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The cast holds because every key is the root view from instantiateItem.
        container.removeView(any as View)
    }
}
