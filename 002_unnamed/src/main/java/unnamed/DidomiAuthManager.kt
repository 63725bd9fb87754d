package unnamed

/**
 * Fetches the signed-in user's bundle for the consent SDK from the app's server
 * (ApplicationModule.providesDidomiAuthManager; DidomiAuthProviderImpl reads it through DidomiAuthManagerImpl).
 */
interface DidomiAuthManager
