/*
 * Keeps six identity values (user, V2 user, client token, user token, server keys and client key
 * info) in encrypted caches. There is one cache per type, and each value sits under its own fixed
 * key. Every public get, put and clear first obtains its cache through a synchronized lazy
 * builder, so each cache is made at most once for the life of this object, on first use. All six
 * caches are built over the same SharedPreferenceCache of EncryptedValue with the same key alias,
 * so they share one preferences file. No setup call is needed, since any method may be called
 * first.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.core.caching.EncryptedMemoryCache
import com.fennora.core.caching.SharedPreferenceCache
import com.fennora.core.encryption.EncryptedValue
import com.fennora.core.mapping.GsonObjectMapper

import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.JWTKeyDetail
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.v2.V2User

internal object CacheRequestHandler {
    /**
     * Passed unchanged to all six EncryptedMemoryCache constructors, so every cached type uses
     * this one alias.
     */
    private const val ENCRYPTION_KEY_ALIAS = "IdentityCacheEncryption"

    /**
     * Each cached type is read, written and cleared under exactly one of these keys. The six
     * caches share one preferences store, so the keys are kept distinct from each other.
     */
    private const val KEY_USER = "User"
    private const val KEY_CLIENT_TOKEN = "ClientToken"
    private const val KEY_USER_TOKEN = "UserToken"
    private const val KEY_SERVER_KEYS = "ServerKeys"
    private const val KEY_CLIENT_KEYS = "ClientKeys"
    private const val KEY_V2USER = "V2User"

    /**
     * Filled once by getEncryptedSharedPreferenceCache and then handed to every memory cache. It
     * stays null until the first cache of any type is built.
     */
    private var sharedPreferencesCache: SharedPreferenceCache<EncryptedValue>? = null
    /**
     * Each of these six caches is null until its builder first runs, and no code sets it back to
     * null. The context and appId of that first call are therefore the ones the cache keeps.
     */
    private var userCache: EncryptedMemoryCache<User>? = null
    private var userTokenCache: EncryptedMemoryCache<OAuthTokenInfo>? = null
    private var clientTokenCache: EncryptedMemoryCache<OAuthTokenInfo>? = null
    private var serverKeyCache: EncryptedMemoryCache<JWTKeyDetail>? = null
    private var clientKeyCache: EncryptedMemoryCache<ClientKeyInfo>? = null
    private var v2UserCache: EncryptedMemoryCache<V2User>? = null

    /**
     * A null result here is what ClientServerKeyRequestHandler treats as a miss that triggers a
     * network fetch.
     */
    fun getCachedClientKeyInfo(context: Context, appId: UacfAppId): ClientKeyInfo? {
        return getClientKeyCache(context, appId).get(KEY_CLIENT_KEYS)
    }

    fun getCachedClientToken(context: Context, appId: UacfAppId): OAuthTokenInfo? {
        return getClientTokenCache(context, appId).get(KEY_CLIENT_TOKEN)
    }

    fun getCachedServerKey(context: Context, appId: UacfAppId): JWTKeyDetail? {
        return getServerKeyCache(context, appId).get(KEY_SERVER_KEYS)
    }

    fun getCachedUser(context: Context, appId: UacfAppId): User? {
        return getUserCache(context, appId).get(KEY_USER)
    }

    /**
     * The user token is kept in a separate cache, under a different key, from the client token,
     * even though both are OAuthTokenInfo.
     */
    fun getCachedUserToken(context: Context, appId: UacfAppId): OAuthTokenInfo? {
        return getUserTokenCache(context, appId).get(KEY_USER_TOKEN)
    }

    fun getCachedV2User(context: Context, appId: UacfAppId): V2User? {
        return getV2UserCache(context, appId).get(KEY_V2USER)
    }

    /**
     * Only cache creation holds this object's lock. The put itself runs outside it, so the
     * ordering of concurrent writes is left to EncryptedMemoryCache.
     */
    fun cacheClientKeyInfo(context: Context, clientKeyInfo: ClientKeyInfo, appId: UacfAppId) {
        getClientKeyCache(context, appId).put(KEY_CLIENT_KEYS, clientKeyInfo)
    }

    fun cacheClientToken(context: Context, clientToken: OAuthTokenInfo, appId: UacfAppId) {
        getClientTokenCache(context, appId).put(KEY_CLIENT_TOKEN, clientToken)
    }

    fun cacheServerKey(context: Context, serverKey: JWTKeyDetail, appId: UacfAppId) {
        getServerKeyCache(context, appId).put(KEY_SERVER_KEYS, serverKey)
    }

    /**
     * cacheUser and cacheV2User take appId before the value, unlike the other four cache methods,
     * which take it last.
     */
    fun cacheUser(context: Context, appId: UacfAppId, user: User) {
        getUserCache(context, appId).put(KEY_USER, user)
    }

    fun cacheUserToken(context: Context, userToken: OAuthTokenInfo, appId: UacfAppId) {
        getUserTokenCache(context, appId).put(KEY_USER_TOKEN, userToken)
    }

    fun cacheV2User(context: Context, appId: UacfAppId, user: V2User) {
        getV2UserCache(context, appId).put(KEY_V2USER, user)
    }

    fun clearCachedUser(context: Context, appId: UacfAppId) {
        getUserCache(context, appId).clear()
    }

    fun clearCachedV2User(context: Context, appId: UacfAppId) {
        getV2UserCache(context, appId).clear()
    }

    fun clearCachedClientToken(context: Context, appId: UacfAppId) {
        getClientTokenCache(context, appId).clear()
    }

    fun clearCachedUserToken(context: Context, appId: UacfAppId) {
        getUserTokenCache(context, appId).clear()
    }

    fun clearCachedServerKey(context: Context, appId: UacfAppId) {
        getServerKeyCache(context, appId).clear()
    }

    fun clearCachedClientKeyInfo(context: Context, appId: UacfAppId) {
        getClientKeyCache(context, appId).clear()
    }

    @Synchronized fun clearAllCache(context: Context, appId: UacfAppId) {
        clearCachedUser(context, appId)
        clearCachedV2User(context, appId)
        clearCachedClientToken(context, appId)
        clearCachedUserToken(context, appId)
        clearCachedServerKey(context, appId)
        clearCachedClientKeyInfo(context, appId)
    }

    /**
     * On the first call this builder makes the cache over the shared preferences cache, building
     * that first if needed, with a Gson mapper for OAuthTokenInfo, and stores the result in the
     * field. Later calls return the stored cache and ignore context and appId. The other five
     * builders follow the same steps for their own type.
     */
    @Synchronized private fun getClientTokenCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<OAuthTokenInfo> {
        if (null == clientTokenCache) {
            // withMapper's result is cast back to the concrete EncryptedMemoryCache type so the
            // field keeps its element type.
            clientTokenCache = EncryptedMemoryCache<OAuthTokenInfo>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<OAuthTokenInfo>(
                                    OAuthTokenInfo::class.java
                            )
                    ) as EncryptedMemoryCache<OAuthTokenInfo>
        }
        // The field cannot be null here because it was filled above under the lock, so this cast
        // only drops the nullable type.
        return clientTokenCache as EncryptedMemoryCache<OAuthTokenInfo>
    }

    @Synchronized private fun getServerKeyCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<JWTKeyDetail> {
        if (null == serverKeyCache) {
            serverKeyCache = EncryptedMemoryCache<JWTKeyDetail>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<JWTKeyDetail>(JWTKeyDetail::class.java)
                    ) as EncryptedMemoryCache<JWTKeyDetail>
        }
        return serverKeyCache as EncryptedMemoryCache<JWTKeyDetail>
    }

    @Synchronized private fun getClientKeyCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<ClientKeyInfo> {
        if (null == clientKeyCache) {
            clientKeyCache = EncryptedMemoryCache<ClientKeyInfo>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<ClientKeyInfo>(
                                    ClientKeyInfo::class.java
                            )
                    ) as EncryptedMemoryCache<ClientKeyInfo>
        }
        return clientKeyCache as EncryptedMemoryCache<ClientKeyInfo>
    }

    /**
     * The preference file is named by appId.name and opened MODE_PRIVATE, so only this app can
     * read it. It is built once, so a different appId on a later call still gets the first file.
     */
    @Synchronized private fun getEncryptedSharedPreferenceCache(context: Context, appId: UacfAppId): SharedPreferenceCache<EncryptedValue> {
        if (null == sharedPreferencesCache) {
            // Android returns the same SharedPreferences instance for the same name within a
            // process, so this wraps that shared file.
            val preferences = context.getSharedPreferences(appId.name, Context.MODE_PRIVATE)
            sharedPreferencesCache = SharedPreferenceCache<EncryptedValue>(preferences)
                    .withMapper(GsonObjectMapper().withType(EncryptedValue::class.java)) as SharedPreferenceCache<EncryptedValue>
        }
        return sharedPreferencesCache as SharedPreferenceCache<EncryptedValue>
    }

    /**
     * Holds the v1 User model. The V2User model lives in its own cache under KEY_V2USER, and
     * clearAllCache clears both.
     */
    @Synchronized private fun getUserCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<User> {
        if (null == userCache) {
            userCache = EncryptedMemoryCache<User>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<User>(
                                    User::class.java
                            )
                    ) as EncryptedMemoryCache<User>
        }
        return userCache as EncryptedMemoryCache<User>
    }

    @Synchronized private fun getUserTokenCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<OAuthTokenInfo> {
        if (null == userTokenCache) {
            userTokenCache = EncryptedMemoryCache<OAuthTokenInfo>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<OAuthTokenInfo>(
                                    OAuthTokenInfo::class.java
                            )
                    ) as EncryptedMemoryCache<OAuthTokenInfo>
        }
        return userTokenCache as EncryptedMemoryCache<OAuthTokenInfo>
    }

    @Synchronized private fun getV2UserCache(context: Context, appId: UacfAppId): EncryptedMemoryCache<V2User> {
        if (null == v2UserCache) {
            v2UserCache = EncryptedMemoryCache<V2User>(context, ENCRYPTION_KEY_ALIAS, getEncryptedSharedPreferenceCache(context, appId))
                    .withMapper(
                            GsonObjectMapper(null).withType<V2User>(
                                    V2User::class.java
                            )
                    ) as EncryptedMemoryCache<V2User>
        }
        return v2UserCache as EncryptedMemoryCache<V2User>
    }
}
