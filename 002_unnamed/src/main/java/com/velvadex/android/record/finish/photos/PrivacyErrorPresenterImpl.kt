package com.velvadex.android.record.finish.photos

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.velvadex.android.activity.feed.PrivacyErrorDialog
import javax.inject.Inject
import unnamed.PrivacyErrorPresenter

/**
 * Production binding for [PrivacyErrorPresenter] — shows [PrivacyErrorDialog]
 * when the injected context is a [FragmentActivity], otherwise does nothing.
 */
class PrivacyErrorPresenterImpl @Inject constructor(
    private val context: Context
) : PrivacyErrorPresenter {

    override fun show() {
        // An application or service context silently skips the dialog, so injection must supply
        // the activity for the error to appear.
        val activity = context as? FragmentActivity ?: return
        // The fixed tag means repeated calls add dialogs under the same tag without checking for
        // an existing one.
        PrivacyErrorDialog().show(activity.supportFragmentManager, "PrivacyErrorDialog")
    }
}
