package com.velvadex.android.activity.dataprivacy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Factory producer that passes the fragment's arguments (or an empty bundle)
 * as the default saved state of the View Model Factory.
 */
class DataPrivacyConsentsFragmentOldFactoryProducer(
    private val fragment: Fragment,
    private val owner: DataPrivacyConsentsFragmentOld
) : () -> ViewModelProvider.Factory {

    /**
     * Each call builds a new factory from the arguments as they are at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // A fragment created without arguments has null here; an empty Bundle gives the factory a
        // non-null default state either way.
        val args = fragment.arguments ?: Bundle()
        return DataPrivacyConsentsFragmentOldSavedStateFactory(fragment, args, owner)
    }
}
