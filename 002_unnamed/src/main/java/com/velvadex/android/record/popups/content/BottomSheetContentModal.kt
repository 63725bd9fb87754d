package com.velvadex.android.record.popups.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseInjectableFragment
import unnamed.ChallengeInterstitial

/**
 * The post-workout bottom sheet: the pages of the content types in its arguments, side by side in a pager. It closes when
 * a page finishes (through the finisher, or through [adapterCallback]).
 */
class BottomSheetContentModal : BaseInjectableFragment() {

    /** What a page calls once its button has done its work. */
    interface BottomSheetAdapterCallback {
        fun onFinish()
    }

    @Inject
    lateinit var finisher: BottomSheetContentFinisher

    /** The challenge that the interstitial page shows; set before the sheet is shown. */
    var challengeInterstitialData: ChallengeInterstitial? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val adapter = BottomSheetContentAdapter(this, args.getBoolean(ARG_DIRECT))
        adapter.contentTypes = args.getIntArray(ARG_CONTENT_TYPES)?.map { BottomSheetContentType.values()[it] } ?: listOf()
        adapter.challengeInterstitialData = challengeInterstitialData
        return ViewPager2(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            finisher.finishedFlow.collect { adapterCallback.onFinish() }
        }
    }

    /** The callback that a page calls as it finishes (the All Out Mile and Run to Vote pages take it from their sheet): the sheet closes. */
    val adapterCallback = object : BottomSheetAdapterCallback {
        override fun onFinish() {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_CONTENT_TYPES = "content_types"
        private const val ARG_DIRECT = "direct"
        private const val ARG_SHOULD_OVERRIDE_FINISH = "should_override_finish"

        /**
         * The sheet's pages, in order; shouldOverrideFinish marks a sheet shown outside a workout's finish (the debug
         * preview).
         */
        fun createArgs(contentTypes: List<BottomSheetContentType>, shouldOverrideFinish: Boolean = false, direct: Boolean = false) =
            Bundle().apply {
                putIntArray(ARG_CONTENT_TYPES, contentTypes.map { it.ordinal }.toIntArray())
                putBoolean(ARG_SHOULD_OVERRIDE_FINISH, shouldOverrideFinish)
                putBoolean(ARG_DIRECT, direct)
            }
    }
}
