/*
 * Looks up a remote connection type by ID, finds a stored connection of that type, and publishes
 * both along with a derived state. The coroutine fetches the type list first and the connection
 * list second. It writes results into two private wrappers that observers read only through the
 * LiveData getters below.
 */
package com.velvadex.android.activity.device

import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.device.DeviceConnectionFragment.ConnectionState
import com.velvadex.android.activity.device.connection.ConnectionRepository
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DefaultWrapper
import androidx.lifecycle.LiveData

class DeviceConnectionViewModel @Inject constructor(private val connectionRepository: ConnectionRepository) : BaseViewModel() {
    private val connectionStateMutableLiveData = DefaultWrapper<DeviceConnectionFragment.ConnectionState>()
    private val remoteConnectionsMutableLiveData: DefaultWrapper<Pair<RemoteConnectionType?, RemoteConnection?>> = DefaultWrapper()

    /**
     * Fetch remote connections type [ConnectionRepository.fetchRemoteConnectionsTypeList] ,
     * using remote connection's type ID [RemoteConnectionTypeImpl.getRemoteConnectionTypeId] finding remoteConnectionType
     * then fetch remote connections
     * compare available connection with remoteConnectionType to get remote connection from the list
     * notify ui using [remoteConnectionsMutableLiveData] and [connectionStateMutableLiveData]
     */
    fun fetchRemoteConnections(remoteConnectionTypeId: String) {
        viewModelScope.launch {
            val typeList = connectionRepository.fetchRemoteConnectionsTypeList()
            // The first type whose ID equals the argument wins; if none matches, the result is
            // null.
            val remoteConnectionType = typeList.find { (it as RemoteConnectionTypeImpl).getRemoteConnectionTypeId() == remoteConnectionTypeId } as? RemoteConnectionTypeImpl
            val connections = connectionRepository.fetchRemoteConnectionList()
            // The connection collection is flattened to key/value pairs, and the first value whose
            // type equals the matched type's type is kept, or null if there is none.
            val remoteConnection = connections.toList().find { (_, value) ->
                value.type == remoteConnectionType?.type
            }?.second

            // The pair is published even when one or both sides are null, so observers must handle
            // each null case.
            remoteConnectionsMutableLiveData.value = Pair(remoteConnectionType, remoteConnection)

            // A missing type gives NA regardless of connections. A found type with no matching
            // connection gives NONE. Both found gives CONNECTED.
            connectionStateMutableLiveData.value = when (remoteConnectionType) {
                null -> ConnectionState.NA
                else -> when (remoteConnection) {
                    null -> ConnectionState.NONE
                    else -> ConnectionState.CONNECTED
                }
            }
        }
    }

    /**
     * Notify connection state changes
     */
    val connectionStateDataLiveData: LiveData<DeviceConnectionFragment.ConnectionState>
        get() = connectionStateMutableLiveData

    /**
     * Notify remote connection type and remote connection
     */
    val remoteConnectionsLiveData: LiveData<Pair<RemoteConnectionType?, RemoteConnection?>>
        get() = remoteConnectionsMutableLiveData
}
