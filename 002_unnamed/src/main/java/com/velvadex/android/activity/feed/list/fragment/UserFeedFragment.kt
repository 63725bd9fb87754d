/*
 * Shows the ME feed as a list screen built on BaseFeedListFragment. onCreateSafe builds the view
 * model from the injected factory, so injection must happen before it, and observers are set up
 * only after the view model exists. When the list is empty, the empty view gets a stopwatch image,
 * text naming the app, and a button that opens the record screen.
 */
package com.velvadex.android.activity.feed.list.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.feed.list.model.FeedType
import com.velvadex.android.activity.feed.list.viewmodel.UserFeedViewModel
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.core.di.viewmodel.ViewModelFactory
import javax.inject.Inject

class UserFeedFragment : BaseFeedListFragment() {

    /**
     * lateinit, so calling getViewModel before onCreateSafe throws.
     */
    private lateinit var userFeedViewModel: UserFeedViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getFeedType(): FeedType {
        return FeedType.ME
    }

    override fun getViewModel(): UserFeedViewModel {
        return userFeedViewModel
    }

    override fun getAnalyticsKey(): String {
        return ""
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same instance is returned while the fragment's owner is
        // kept.
        userFeedViewModel = ViewModelProvider(this, viewModelFactory).get(UserFeedViewModel::class.java)
        initializeObservers()
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // If emptyView is null, nothing is configured or made visible.
        emptyView?.let { emptyView ->
            emptyView.configureImage(R.drawable.stopwatch)

            val title = getString(R.string.feed_empty_workouts)
            // Inserts the configured app name into the empty-feed message.
            val subtitle = String.format(getString(R.string.empty_me_feed), appConfig.appName)
            emptyView.configureText(title, subtitle)

            // The click does nothing when hostActivity is null.
            emptyView.configureButton(R.string.track_a_workout, { _ ->
                hostActivity?.show(
                        RecordFragment::class.java,
                        RecordFragment.createArgs(),
                        true
                )
            })

            emptyView.visibility = View.VISIBLE
        }
    }


}
