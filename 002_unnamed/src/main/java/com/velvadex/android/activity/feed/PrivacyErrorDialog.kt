/*
 * Builds an alert dialog reporting a privacy error; its Settings button opens the privacy settings
 * screen and Cancel only closes it.
 */
package com.velvadex.android.activity.feed

import android.app.AlertDialog
import android.os.Bundle
import com.velvadex.android.R
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvadex.android.config.BaseDialogFragment

@AndroidEntryPoint
class PrivacyErrorDialog @Inject constructor() : BaseDialogFragment() {

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): AlertDialog {
        // If hostActivity is null when Settings is tapped, the safe call skips navigation, so the
        // dialog simply closes, as AlertDialog buttons dismiss after their listener runs.
        return AlertDialog.Builder(activity, R.style.MmfReportDialog)
            .setTitle(R.string.privacy_error_title)
            .setMessage(getString(R.string.privacy_error))
            .setPositiveButton(R.string.settings) { _, _ ->
                hostActivity?.show(
                    PrivacySettingsFragment::class.java,
                    PrivacySettingsFragment.createArgs()
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }

    override fun getAnalyticsKey(): String? = null

}
