/*
 * Fetches the remote connection types and the current connections from ConnectionRepository, then
 * publishes them together as one ConnectionsData value on connectionsLiveData.
 */
package com.velvadex.android.activity.device.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConnectionViewModel @Inject constructor(
    private val connectionRepository: ConnectionRepository,
) : ViewModel() {

    private val connectionsMutableLiveData = MutableLiveData<ConnectionRepository.ConnectionsData>()
    val connectionsLiveData: LiveData<ConnectionRepository.ConnectionsData> get() = connectionsMutableLiveData

    fun fetchRemoteConnections() {
        viewModelScope.launch {
            // Both fetches run one after the other in the same coroutine, so observers get a
            // single update once both have returned. Clearing the ViewModel cancels the coroutine
            // before that update.
            val connectionTypes = connectionRepository.fetchRemoteConnectionsTypeList()
            val connectionMap = connectionRepository.fetchRemoteConnectionList()
            connectionsMutableLiveData.value = ConnectionRepository.ConnectionsData(connectionTypes, connectionMap)
        }
    }
}
