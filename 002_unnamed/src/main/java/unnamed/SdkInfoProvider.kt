/*
 * Answers identity queries by asking the shared token request handler, keyed by the client id from
 * the init params' base config. Session id and access token are read from the stored token and are
 * null when no token is found. The two device id getters call the same handler method and differ
 * only in the boolean flag they pass.
 */
package unnamed

public class SdkInfoProvider(private val sdkInitParams: SdkInitParams) : ProviderBase<TokenIdentitySdk>(sdkInitParams), TokenIdentitySdk {
    
    override fun getSessionId(): String? {
        return RequestHandlers.getTokenRequestHandler().getToken(sdkInitParams.getBaseConfig().getClientId())?.getSessionId()
    }
    
    override fun getAccessToken(): String? {
        return RequestHandlers.getTokenRequestHandler().getToken(sdkInitParams.getBaseConfig().getClientId())?.getAccessToken()
    }
    
    override fun getLatestDeviceId(): String {
        // Passes false as the device id flag, while getRawDeviceId passes true.
        return RequestHandlers.getTokenRequestHandler().getDeviceId(sdkInitParams.getBaseConfig().getClientId(), false).getValue()
    }
    
    override fun getStoredValue(): String {
        return RequestHandlers.getTokenRequestHandler().getStoredValue(sdkInitParams.getBaseConfig().getClientId())
    }
    
    override fun getRawDeviceId(): String {
        return RequestHandlers.getTokenRequestHandler().getDeviceId(sdkInitParams.getBaseConfig().getClientId(), true).getValue()
    }
    
    override fun getBackupValue(): String {
        // Calls getBackupValue with the flag set to true.
        return RequestHandlers.getTokenRequestHandler().getBackupValue(sdkInitParams.getBaseConfig().getClientId(), true)
    }
}
