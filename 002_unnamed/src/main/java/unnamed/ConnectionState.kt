package unnamed

import com.ua.dalnelia.ui.connection.ConnectionStateProvider

/**
 * The devices' connection states as the app's start hands them to the shoe screens (a
 * ConnectionStateProvider by address) and as the shoe manager follows them all at once.
 */
interface ConnectionState : ConnectionStateProvider {
    fun connectionStates(): DefaultWrapper<com.ua.dalnelia.ConnectionState>
}
