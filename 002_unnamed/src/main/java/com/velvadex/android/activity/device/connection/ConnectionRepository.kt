/*
 * Wraps the remote-connection managers and the MFP API manager in suspend calls that each run
 * their work on the injected IO dispatcher. Results are collected into local variables inside
 * withContext and returned once the block ends. ActivityTypeException from a manager is logged and
 * turned into a false, empty or partial result instead of being thrown, while other exceptions
 * pass through to the caller.
 */
package com.velvadex.android.activity.device.connection

import com.velvadex.android.activity.device.connection.MfpStatus.MFP_CONNECTED
import com.velvadex.android.activity.device.connection.MfpStatus.MFP_INSTALLED_NOT_CONNECTED
import com.velvadex.android.activity.device.connection.MfpStatus.MFP_NOT_INSTALLED
import com.velvadex.android.common.MfpApiManager
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider
import unnamed.RemoteConnectionManager
import unnamed.RemoteConnectionTypeManager

class ConnectionRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConnectionTypeManager: RemoteConnectionTypeManager,
    private val remoteConnectionManager: RemoteConnectionManager,
    private val mfpApiManager: MfpApiManager
) {

    /**
     * A non-null connection with MFP installed yields MFP_CONNECTED without any status fetch;
     * otherwise the initial status is fetched at most once, and only installation decides between
     * the two remaining states.
     */
    suspend fun checkMfpConnectionStatus(
        remoteConnection: RemoteConnection? = null,
        remoteConnectionType: RemoteConnectionType? = null
    ): MfpStatus {
        // Every path through the block assigns this, so the non-null assertion on return holds.
        var isMfpConnected: MfpStatus? = null

        withContext(dispatcherProvider.io) {
            if (remoteConnection != null && mfpApiManager.isMfpInstalled()) {
                isMfpConnected = MFP_CONNECTED
                // Leaves only the withContext block, so the function still reaches its return.
                return@withContext
            }

            if (!mfpApiManager.connectionStatusHasBeenChecked()) {
                mfpApiManager.fetchInitialStatusIfNeeded()
            }

            isMfpConnected =
                if (mfpApiManager.isMfpInstalled()) {
                    MFP_INSTALLED_NOT_CONNECTED
                } else {
                    MFP_NOT_INSTALLED
                }
        }

        return isMfpConnected!!
    }

    /**
     * Returns true unless the delete throws ActivityTypeException.
     */
    suspend fun deleteRemoteConnection(entityRef: EntityRef<RemoteConnection>): Boolean {
        var isSuccessful = true
        withContext(dispatcherProvider.io) {
            try {
                remoteConnectionManager.delete(entityRef)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    ConnectionRepository::class.java,
                    "Error deleting remote connection: ${entityRef.id}.",
                    e
                )
                isSuccessful = false
            }
        }
        return isSuccessful
    }

    suspend fun disconnectFromMFP() {
        withContext(dispatcherProvider.io) {
            mfpApiManager.disconnect()
        }
    }

    /**
     * On ActivityTypeException the map keeps whatever entries were added before the failure, which
     * may be none.
     */
    suspend fun fetchRemoteConnectionList(): MutableMap<String, RemoteConnection> {
        val remoteConnectionMap: MutableMap<String, RemoteConnection> = HashMap()

        withContext(dispatcherProvider.io) {
            try {
                val remoteConnectionList = remoteConnectionManager.fetchRemoteConnectionList().all

                for (connection in remoteConnectionList) {
                    // Keyed by connection type, so with two connections of one type the later one
                    // in the list replaces the earlier.
                    remoteConnectionMap[connection.type] = connection
                }
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    ConnectionRepository::class.java,
                    "Error fetching remote connections.",
                    e
                )
            }

        }

        return remoteConnectionMap
    }

    suspend fun fetchRemoteConnectionsTypeList(): List<RemoteConnectionType> {
        val remoteConnections = mutableListOf<RemoteConnectionType>()

        withContext(dispatcherProvider.io) {
            try {
                // If types() or all throws, nothing is added and an empty list is returned.
                remoteConnections.addAll(remoteConnectionTypeManager.types().all)
            } catch (e: ActivityTypeException) {
                MmfLogger.error(
                    ConnectionRepository::class.java,
                    "Error fetching remote connection type list.",
                    e
                )
            }
        }

        return remoteConnections
    }

    /**
     * Pairs the type list with the type-keyed connection map from the two fetch methods.
     */
    data class ConnectionsData(
        val remoteConnectionTypes: List<RemoteConnectionType>,
        val remoteConnectionMap: Map<String, RemoteConnection>
    )
}
