/*
 * A ContentProvider that hands out the app's cached single sign-on user as one JSON string in a
 * one-column cursor, plus companion helpers that other apps use to read it. Each subclass supplies
 * appId, which sets the provider's authority, and onCreate registers the users path under that
 * authority. Before answering, query checks that SSO is allowed and then validates the caller's
 * environment; any SecurityException becomes an empty cursor. On the calling side,
 * queryUsersForApp builds the target app's URI, sends the expired-token flag as the first
 * selection argument and maps the first row back to a UacfSSOUser. notifyChanges alerts observers
 * of that same URI.
 */
package io.uacf.identity.sdk.contentProvider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.fennora.core.mapping.GsonObjectMapper
import com.fennora.core.util.ApplicationUtils
import com.fennora.core.util.CollectionUtils
import com.fennora.core.util.CursorUtils
import com.fennora.core.util.Ln

import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.build.RuntimeConfigurationImpl
import io.uacf.identity.internal.util.SignatureUtility
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.UacfSSOUser

import java.util.Locale

abstract class UacfIdentityContentProvider : ContentProvider() {
    
    companion object {
        const val USERS = "/users"
        private const val AUTHORITY_PREFIX = "io.uacf.identity.provider."
        private const val AUTHORITY_SAMPLE_APP_SUFFIX = "_sample"
        private const val AUTHORITY_DEBUG_APP_SUFFIX = "_debug"

        private const val CODE_USERS = 1
        private const val COLUMN_DATA = "data"
        private val COLUMN_NAMES = arrayOf<String>(COLUMN_DATA)

        private fun getAuthority(appId: UacfAppId): String {
            // For example, an appId whose toString is "Demo" and whose type is DEBUG gives
            // io.uacf.identity.provider.demo_debug. Types other than DEBUG and SAMPLE get no
            // suffix.
            var authority = AUTHORITY_PREFIX + appId.toString().lowercase(Locale.ENGLISH)
            if (appId.appType === UacfAppId.AppType.DEBUG) {
                authority += AUTHORITY_DEBUG_APP_SUFFIX
            }
            else if (appId.appType === UacfAppId.AppType.SAMPLE) {
                authority += AUTHORITY_SAMPLE_APP_SUFFIX
            }
            return authority
        }

        private fun getUri(appId: UacfAppId, path: String): Uri {
            val uriBuilder = Uri.Builder()
            return uriBuilder.scheme("content")
                    .authority(getAuthority(appId))
                    .path(path)
                    .build()
        }

        /**
         * The URI is built by the same getUri as in queryUsersForApp, so observers of a query URI
         * receive this change.
         */
        internal fun notifyChanges(context: Context, appId: UacfAppId, path: String) {
            val uri = getUri(appId, path)
            Ln.d("CREDENTIALS: notify on %s", uri.toString())
            context.contentResolver.notifyChange(uri, null)
        }

        /**
         * Returns null when the resolver returns no cursor or when the cursor has no row.
         */
        fun queryUsersForApp(context: Context, requestedAppId: UacfAppId, includeExpiredTokens: Boolean): UacfSSOUser? {
            val authority = getUri(requestedAppId, USERS)
            Ln.d("CREDENTIALS: queryCredentialsForApp, query app uri %s", authority)

            var cursor: Cursor? = null
            var result: UacfSSOUser? = null
            try {
                // the flag is sent as "1" or "0"
                cursor = context.contentResolver.query(authority, null, null, arrayOf<String>((if (includeExpiredTokens) 1 else 0).toString()), null)
                if (cursor != null && cursor.moveToFirst()) {
                    val jsonUser = CursorUtils.getString(cursor, COLUMN_DATA)
                    Ln.d("CREDENTIALS: got json %s", jsonUser)
                    result = GsonObjectMapper(null).withType(UacfSSOUser::class.java).tryMapFrom(jsonUser)
                }
            }
            finally {
                // The cursor is closed in finally, so it is released even when reading or mapping
                // throws.
                cursor?.close()
            }
            return result
        }
    }

    /**
     * The matcher stays null until onCreate runs. Until then a match yields null, so getType and
     * query throw IllegalArgumentException.
     */
    private var uriMatcher: UriMatcher? = null

    private val runtimeConfiguration = RuntimeConfigurationImpl()
    private var signatureUtility: SignatureUtility? = null

    protected abstract val appId: UacfAppId

    /**
     * Holds exactly one authority, derived from appId, and onCreate registers each entry.
     */
    private val authorities: List<String>
        get() {
            val authorities = ArrayList<String>()
            authorities.add(getAuthority(appId))
            return authorities
        }

    /**
     * Returns null when the token has expired and expired tokens were not requested. Returns an
     * empty cursor when both user versions are null or either token is missing. Otherwise returns
     * one row of JSON.
     */
    private fun getUserForCurrentApp(includeExpiredTokens: Boolean): Cursor? {
        val cursor = MatrixCursor(COLUMN_NAMES)

        val userIdentitySdk = UacfIdentitySdkManager.getUserIdentitySdk()
        val tokenIdentitySdk = UacfIdentitySdkManager.getTokenIdentitySdk()
        val user = userIdentitySdk.getCachedUser()
        val userV2 = userIdentitySdk.getCachedV2User()
        // Only an explicit true counts as expired, so a null answer is treated as not expired.
        val isExpired = tokenIdentitySdk.hasUserTokenExpired() == true
        if (!includeExpiredTokens && isExpired) {
            return null
        }

        val userToken = tokenIdentitySdk.getCachedUserToken()
        val refreshToken = tokenIdentitySdk.getCachedRefreshToken()
        if ((user != null || userV2 != null) && userToken != null && refreshToken != null) {
            val ssoUser = UacfSSOUser(user, userV2, userToken, refreshToken)
            val userJson = GsonObjectMapper(null).reverseMap(ssoUser)
            cursor.newRow().add(userJson)
        }
        return cursor
    }

    /**
     * The checks run in this order, and the first failure skips the rest. The exception is logged
     * only in debug and rethrown only when shouldValidateCaller is set; otherwise query goes on as
     * if validation had passed.
     */
    private fun validateCallEnvironment() {
        try {
            validateCallerSignature()
            validateInstaller()
            validateNotRunningInEmulator()
            validateNotDebuggable()
        }
        catch (e: SecurityException) {
            if (runtimeConfiguration.isDebug()) {
                Ln.e(e, "NONFATAL for appId = " + appId)
            }

            if (runtimeConfiguration.shouldValidateCaller()) {
                throw e
            }
        }

    }

    /**
     * Passes as soon as any stored signature matches the calling package. Throws if none match or
     * if signatureUtility was never created.
     */
    private fun validateCallerSignature() {
        val validSigs = signatureUtility?.getSignatures()
        Ln.d("CONTENT: appId = %s, checking %s signatures", appId, CollectionUtils.size(validSigs))
        if (validSigs != null) {
            for (sig in validSigs) {
                if (ApplicationUtils.validateAppSignatureForCallingPackage(context, sig)) {
                    Ln.d("CONTENT: appId = %s, validated %s!", appId, sig)
                    return
                }
            }
        }
        throw SecurityException(String.format("Calling package %s does not have a valid signature", appId))
    }

    private fun validateInstaller() {
    }

    private fun validateNotDebuggable() {
        if (ApplicationUtils.isDebuggable(context)) {
            throw SecurityException(String.format("Caller is %s, Operation not allowed from a debuggable app", appId))
        }
    }

    private fun validateNotRunningInEmulator() {
        if (ApplicationUtils.isRunningInsideEmulator()) {
            throw SecurityException(String.format("Caller is %s, Operation not allowed from inside emulator", appId))
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ContentProvider Methods
    // ---------------------------------------------------------------------------------------------

    public override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        // Delete and insert both throw, so the provider only supports reads.
        throw UnsupportedOperationException("DELETE is not supported")
    }

    public override fun getType(uri: Uri): String {
        // Only the users path under this provider's authority has a type; any other URI throws.
        when (uriMatcher?.match(uri)) {
            UacfIdentityContentProvider.CODE_USERS
                -> return "application/json"

            else -> throw IllegalArgumentException("uri " + uri + " is not a valid Uri")
        }
    }


    public override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("INSERT is not supported")
    }

    public override fun onCreate(): Boolean {
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        for (authority in authorities) {
            uriMatcher?.addURI(authority, USERS, CODE_USERS)
        }

        // signatureUtility is created only when a context exists. Without it,
        // validateCallerSignature always throws.
        context?.let {
            signatureUtility = SignatureUtility(it)
        }

        return true
    }


    public override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        try {

            if (!runtimeConfiguration.allowSso()) {
                // A disabled SSO setting is raised as a SecurityException so that it takes the
                // same empty-cursor path as a failed validation.
                throw SecurityException()
            }

            validateCallEnvironment()
        }
        catch (e: SecurityException) {
            Ln.d("CONTENT: query, appId = %s, got SecurityException, return empty cursor; message = '%s'", appId, e.message)
            // An empty cursor rather than null makes moveToFirst false in queryUsersForApp, so
            // callers get null without an error.
            return MatrixCursor(COLUMN_NAMES)
        }

        when (uriMatcher?.match(uri)) {
            UacfIdentityContentProvider.CODE_USERS -> {
                // Query for SSO User
                Ln.d("CONTENT: appId = %s, query %s", appId, uri)
                // With no selection arguments the flag is false. "1" or a case-insensitive "true"
                // gives true, while any other value, such as "0", gives false.
                return getUserForCurrentApp(if (selectionArgs != null) ("1" == selectionArgs[0] || java.lang.Boolean.valueOf(selectionArgs[0])) else false)
            }
            else -> throw IllegalArgumentException("uri " + uri + " is not a valid Uri")
        }
    }

    public override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}
