/*
 * Logs out through the injected web repository: logout() launches the call in viewModelScope and
 * returns without waiting for it to finish.
 */
package com.velvadex.android.activity.web.viewmodel

import com.velvadex.android.activity.web.WebRepository
import javax.inject.Inject
import unnamed.ViewModel
import unnamed.launch
import unnamed.viewModelScope

class DeleteAccountViewModel @Inject constructor(
    private val webRepository: WebRepository
) : ViewModel() {

    fun logout() {
        viewModelScope.launch {
            webRepository.logout()
        }
    }
}
