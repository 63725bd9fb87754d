/*
 * Holds the state of a consent screen. The consent rows and the existing-user flag come from the
 * saved state handle, and the flag picks the screen name.
 */
package com.velvadex.android.activity.dataprivacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.registration.UserCreationModelManager
import javax.inject.Inject

class DataPrivacyConsentsViewModel @Inject constructor(
    private val dataPrivacyConsentsRepository: DataPrivacyConsentsRepository,
    private val userCreationModelManager: UserCreationModelManager,
    private val analytics: AnalyticsManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This is backed by the saved state handle under this key, so rows stored there survive
     * process recreation. The list itself may be null.
     */
    private val consentsLiveData = savedStateHandle.getLiveData<List<ConsentRowData>?>("consent_row_data")
    private val _stateLiveData: MutableLiveData<Pair<State, ConsentData?>> = MutableLiveData()
    private var isExistingUser = savedStateHandle.get<Boolean>("existing_user") ?: false
    /**
     * This is fixed at construction. A missing flag counts as false, which gives the registration
     * name.
     */
    private var screenName = if (isExistingUser) "consent_interrupt" else "registration_consents"

}
