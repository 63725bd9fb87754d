/*
 * Deletes one remote connection through ConnectionRepository and publishes the repository's
 * Boolean result on successfulDeleteLiveData. ConnectionDetailsFragment observes that value to
 * finish its disconnect flow.
 */
package com.velvadex.android.activity.device.connectiondetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.device.connection.ConnectionRepository
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.remoteconnection.RemoteConnection
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConnectionDetailsViewModel @Inject constructor(
    private val connectionRepository: ConnectionRepository,
) : ViewModel() {

    private val successfulDeleteMutableLiveData = MutableLiveData<Boolean>()
    val successfulDeleteLiveData: LiveData<Boolean> get() = successfulDeleteMutableLiveData

    fun deleteRemoteConnection(entityRef: EntityRef<RemoteConnection>) {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the ViewModel cancels the delete before any
            // result is published. Each call launches its own coroutine and publishes its own
            // result.
            val successfulDelete = connectionRepository.deleteRemoteConnection(entityRef)
            successfulDeleteMutableLiveData.value = successfulDelete
        }
    }
}
