/*
 * Keeps process-wide, lazily built caches for auth data: one SharedPrefsCache over a preferences
 * file, and several EncryptedCache instances that all wrap it with the same key alias, each mapped
 * to its own value type. The public setters and getters fetch the right typed cache and read or
 * write under a fixed key. Every builder is @Synchronized on the AuthCache object. Because JVM
 * monitors are reentrant, a typed builder can call getSharedPrefsCache while already holding that
 * lock. Once built, a cache is reused for the rest of the process, so the scope argument matters
 * only on the first build.
 */
package unnamed

import android.content.Context

object AuthCache {

    private const val KEY_USER_TOKEN     = "UserToken"
    private const val KEY_USER           = "User"
    private const val KEY_V2USER           = "V2User"
    private const val KEY_CLIENT_TOKEN   = "ClientToken"
    private const val KEY_CLIENT_KEYS    = "ClientKeys"
    private const val KEY_SERVER_KEYS    = "ServerKeys"
    private const val ENCRYPTION_KEY_ALIAS = "IdentityCacheEncryption"
    /**
     * Built once by getSharedPrefsCache; every EncryptedCache below stores through this same
     * instance.
     */
    private var sharedPreferencesCache: SharedPrefsCache<PrefsValue>? = null
    private var userTokenCache: EncryptedCache<Token>? = null
    private var clientKeyCache: EncryptedCache<ClientKeys>? = null
    private var userCache: EncryptedCache<User2>? = null
    private var clientTokenCache: EncryptedCache<Token>? = null
    private var serverKeyCache: EncryptedCache<ServerKeys>? = null
    private var v2UserCache: EncryptedCache<V2User>? = null

    fun setClientToken(context: Context, clientToken: Token, scope: CacheScope) {
        AuthCache.getClientTokenCache(context, scope).put(KEY_CLIENT_TOKEN, clientToken)
    }

    fun setUser(context: Context, scope: CacheScope, user: User2) {
        AuthCache.getUserCache(context, scope).put(KEY_USER, user)
    }

    /**
     * Uses a different EncryptedCache instance from setClientToken, though both map Token and
     * share one prefs store; only the distinct keys KEY_USER_TOKEN and KEY_CLIENT_TOKEN keep the
     * two values apart.
     */
    fun setUserToken(context: Context, token: Token, scope: CacheScope) {
        AuthCache.getUserTokenCache(context, scope).put(KEY_USER_TOKEN, token)
    }

    fun getClientToken(context: Context, scope: CacheScope): Token? {
        return AuthCache.getClientTokenCache(context, scope).get(KEY_CLIENT_TOKEN)
    }

    fun getUser(context: Context, scope: CacheScope): User2? {
        return AuthCache.getUserCache(context, scope).get(KEY_USER)
    }

    fun getUserToken(context: Context, scope: CacheScope): Token? {
        return AuthCache.getUserTokenCache(context, scope).get(KEY_USER_TOKEN)
    }

    /**
     * Returns the typed cache itself, not a ClientKeys value, so callers choose the key.
     */
    @Synchronized
    fun getClientKeys(context: Context, scope: CacheScope): EncryptedCache<ClientKeys> {
        // The null check and assignment happen under the object lock, so two threads cannot both
        // see null and build two caches.
        var encryptedCache: EncryptedCache<ClientKeys>? = AuthCache.clientKeyCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, AuthCache.getSharedPrefsCache(context, scope))
            // Each typed cache gets its own CacheConfig whose type is the class it holds, here
            // ClientKeys; the other builders differ only in this class and the field they fill.
            encryptedCache.setMapper(CacheConfig().apply { setType(ClientKeys::class.java) })
            AuthCache.clientKeyCache = encryptedCache
        }
        return encryptedCache
    }

    @Synchronized
    fun getClientTokenCache(context: Context, scope: CacheScope): EncryptedCache<Token> {
        var encryptedCache: EncryptedCache<Token>? = AuthCache.clientTokenCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, AuthCache.getSharedPrefsCache(context, scope))
            encryptedCache.setMapper(CacheConfig().apply { setType(Token::class.java) })
            AuthCache.clientTokenCache = encryptedCache
        }
        return encryptedCache as EncryptedCache<Token>
    }

    @Synchronized
    fun getSharedPrefsCache(
        context: Context,
        scope: CacheScope
    ): SharedPrefsCache<PrefsValue> {
        var prefsCache: SharedPrefsCache<PrefsValue>? = sharedPreferencesCache
        if (prefsCache == null) {
            // Mode 0 is Context.MODE_PRIVATE, and the file is named after scope.name. A later call
            // with a different scope still gets this first file, because the result is stored in
            // sharedPreferencesCache and never rebuilt.
            prefsCache = SharedPrefsCache(context.getSharedPreferences(scope.name, 0))
            prefsCache.setMapper(CacheConfig().apply { setType(PrefsValue::class.java) })
            sharedPreferencesCache = prefsCache
        }
        return prefsCache as SharedPrefsCache<PrefsValue>
    }

    @Synchronized
    fun getServerKeysCache(context: Context, scope: CacheScope): EncryptedCache<ServerKeys> {
        var encryptedCache: EncryptedCache<ServerKeys>? = serverKeyCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, getSharedPrefsCache(context, scope))
            encryptedCache.setMapper(CacheConfig().apply { setType(ServerKeys::class.java) })
            serverKeyCache = encryptedCache
        }
        return encryptedCache as EncryptedCache<ServerKeys>
    }

    @Synchronized
    fun getUserCache(context: Context, scope: CacheScope): EncryptedCache<User2> {
        var encryptedCache: EncryptedCache<User2>? = userCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, getSharedPrefsCache(context, scope))
            encryptedCache.setMapper(CacheConfig().apply { setType(User2::class.java) })
            userCache = encryptedCache
        }
        return encryptedCache as EncryptedCache<User2>
    }

    @Synchronized
    fun getUserTokenCache(context: Context, scope: CacheScope): EncryptedCache<Token> {
        var encryptedCache: EncryptedCache<Token>? = userTokenCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, getSharedPrefsCache(context, scope))
            encryptedCache.setMapper(CacheConfig().apply { setType(Token::class.java) })
            userTokenCache = encryptedCache
        }
        return encryptedCache as EncryptedCache<Token>
    }

    @Synchronized
    fun getV2UserCache(context: Context, scope: CacheScope): EncryptedCache<V2User> {
        var encryptedCache: EncryptedCache<V2User>? = v2UserCache
        if (encryptedCache == null) {
            encryptedCache = EncryptedCache(context, ENCRYPTION_KEY_ALIAS, getSharedPrefsCache(context, scope))
            encryptedCache.setMapper(CacheConfig().apply { setType(V2User::class.java) })
            v2UserCache = encryptedCache
        }
        return encryptedCache as EncryptedCache<V2User>
    }

}
