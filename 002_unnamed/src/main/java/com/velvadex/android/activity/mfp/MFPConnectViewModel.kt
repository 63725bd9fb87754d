package com.velvadex.android.activity.mfp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.device.connection.ConnectionRepository
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DefaultWrapper

/**
 * MFPConnectViewModel holds the user's MyFitnessPal connection and exposes its status.
 * ViewModel gives data the ability to exist independently of the view's lifecycle.
 */

class MFPConnectViewModel @Inject constructor(
    private val connectionRepository: ConnectionRepository) : ViewModel() {

    var remoteConnection: RemoteConnection? = null
    var remoteConnectionType: RemoteConnectionType? = null

    private val mutableMfpStatus: DefaultWrapper<Boolean?> = DefaultWrapper()
    val mfpStatus: LiveData<Boolean?> = mutableMfpStatus

    /**
     * Checks if the user has a connection to mfp
     */
    fun checkMfpConnectionStatus() {
        viewModelScope.launch {
            // A connection fetched earlier is reused, so the repository is queried only while the
            // field is still null; a failed fetch leaves it null and the next call tries again.
            remoteConnection = remoteConnection ?:
            try {
                val remoteConnections = connectionRepository.fetchRemoteConnectionList()
                (remoteConnections["myfitnesspal"] as RemoteConnection?) // remoteConnections is a map
            } catch (e: Exception) {
                MmfLogger.error(MFPConnectViewModel::class.java, "Error fetching remote connections")
                null
            }

            remoteConnectionType = remoteConnectionType ?:
                try {
                    val remoteConnectionsTypes = connectionRepository.fetchRemoteConnectionsTypeList()
                    // first throws when no type matches, and a non-RemoteConnectionTypeImpl
                    // element throws on the cast; both land in the catch and yield null.
                    remoteConnectionsTypes.first { (it as RemoteConnectionTypeImpl).type == "myfitnesspal" } // remoteConnectionsTypes is a list
                } catch (e: Exception) {
                    MmfLogger.error(MFPConnectViewModel::class.java, "Error fetching connection types")
                    null
                }

            // Runs even when both fetches failed, so the status is still published with a null
            // connection.
            val mfpStatus = connectionRepository.checkMfpConnectionStatus(remoteConnection)
            mutableMfpStatus.value = mfpStatus
        }
    }

    /**
     * Disconnects from mfp if a connection is known, then refreshes the connection status
     */
    fun deleteConnection() {
        // With no known connection nothing is launched and mfpStatus keeps its last value.
        remoteConnection?.let {
            viewModelScope.launch {
                connectionRepository.disconnectFromMFP()
                // Cleared so the next checkMfpConnectionStatus fetches the connection again
                // instead of reusing the deleted one.
                remoteConnection = null

                val mfpStatus = connectionRepository.checkMfpConnectionStatus()
                mutableMfpStatus.value = mfpStatus
            }
        }
    }
}
