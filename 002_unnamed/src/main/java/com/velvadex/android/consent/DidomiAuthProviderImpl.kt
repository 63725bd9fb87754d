package com.velvadex.android.consent

import unnamed.DidomiAuthManager
import unnamed.DidomiAuthManagerImpl
import unnamed.DidomiAuthProvider
import unnamed.DidomiUserAuth
import unnamed.FeatureLogger

/**
 * Fetches the Didomi user authentication bundle and adapts it into [DidomiUserAuth].
 * Returns null if the request fails, required fields are missing, or an error occurs.
 */
class DidomiAuthProviderImpl(
    private val didomiAuthManager: DidomiAuthManager,
    private val featureLogger: FeatureLogger,
) : DidomiAuthProvider {

    override fun fetchUserAuth(): DidomiUserAuth? {
        return try {
            // The cast throws ClassCastException for any other DidomiAuthManager implementation.
            // The catch below turns that into a logged null.
            val response = (didomiAuthManager as DidomiAuthManagerImpl).fetchBundle()
            val bundle = response.body()

            // A successful response with an empty body is logged as a failed request, together
            // with its status code.
            if (response.isSuccessful && bundle != null) {
                // The id, algorithm, secret id and digest must be non-empty. Empty strings are
                // rejected the same way as nulls, so a partial bundle never becomes a DidomiUserAuth.
                if (!bundle.id.isNullOrEmpty() &&
                    !bundle.algorithm.isNullOrEmpty() &&
                    !bundle.secretId.isNullOrEmpty() &&
                    !bundle.digest.isNullOrEmpty()
                ) {
                    // The non-null assertions rely on the checks above. salt and expiration are
                    // optional and are passed through unchecked.
                    DidomiUserAuth(
                        id = bundle.id!!,
                        algorithm = bundle.algorithm!!,
                        secretId = bundle.secretId!!,
                        digest = bundle.digest!!,
                        salt = bundle.salt,
                        expiration = bundle.expiration,
                    )
                } else {
                    featureLogger.error(
                        "DidomiAuthProviderImpl",
                        "Didomi auth bundle missing required fields",
                        null,
                    )
                    null
                }
            } else {
                featureLogger.error(
                    "DidomiAuthProviderImpl",
                    "Didomi auth bundle request failed: code=${response.code()}",
                    null,
                )
                null
            }
        } catch (e: Exception) {
            featureLogger.error(
                "DidomiAuthProviderImpl",
                "Error fetching Didomi auth bundle",
                e,
            )
            null
        }
    }
}
