/*
 * Checks and creates signed JWS tokens with the Nimbus JOSE library, using key details taken from
 * a JWTKeyDetail. decode parses a compact token and checks its header algorithm against the key's
 * declared alg. It verifies the signature with an RSA key built from n and e, or with an HMAC key
 * built from k, and returns the payload text only when the signature holds. encode always signs
 * with HMAC, using the key's alg and kid in the header. Both paths share getOctetSequenceKey to
 * turn the key detail into a symmetric key.
 */
package io.uacf.identity.internal.util

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.crypto.MACVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.OctetSequenceKey
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.fennora.core.util.Ln
import com.fennora.core.util.Strings

import io.uacf.identity.internal.model.JWTKeyDetail

import java.text.ParseException

internal object JWTUtility {

    fun decode(token: String, keyDesc: JWTKeyDetail): String? {
        try {
            val jws = JWSObject.parse(token)

            val algorithm = Strings.toString(jws.header.algorithm.name)
            val verifier: JWSVerifier

            // The header algorithm must match the algorithm declared for the key
            if (Strings.notEmpty(keyDesc.alg) && !algorithm.equals(keyDesc.alg, ignoreCase = true)) {
                return null
            }

            // Pick the RSA or HMAC verifier from the algorithm, consistent with the key material
            if (algorithm.uppercase().startsWith("RS")) {
                val publicKey = RSAKey.Builder(Base64URL(keyDesc.n), Base64URL(keyDesc.e)).build()
                verifier = RSASSAVerifier(publicKey)
            } else if (algorithm.uppercase().startsWith("HS") && !Strings.notEmpty(keyDesc.n)) {
                verifier = MACVerifier(getOctetSequenceKey(keyDesc))
            } else {
                return null
            }

            // A failed signature check returns null, just like the parse and JOSE errors below, so
            // callers cannot tell the cases apart.
            return if (jws.verify(verifier)) Strings.toString(jws.payload) else null
        } catch (e: ParseException) {
            Ln.e(e)
        } catch (e: JOSEException) {
            Ln.e(e)
        }

        return null
    }

    @Throws(ParseException::class, JOSEException::class)
    fun encode(claimsSet: JWTClaimsSet, keyDesc: JWTKeyDetail?): String {
        // Create the header with matching key id
        val jwsHeader = JWSHeader.Builder(JWSAlgorithm.parse(keyDesc?.alg)).keyID(keyDesc?.kid).build()

        val jwsObject = SignedJWT(jwsHeader, claimsSet)
        try {
            // The signer is always MACSigner, so the key's alg must name an HMAC algorithm for
            // signing to work. Both exception types are logged and then rethrown to the caller.
            jwsObject.sign(MACSigner(getOctetSequenceKey(keyDesc)))
        } catch (e: ParseException) {
            Ln.e(e)
            throw e
        } catch (e: JOSEException) {
            Ln.e(e)
            throw e
        }

        return jwsObject.serialize()
    }

    private fun getOctetSequenceKey(keyDesc: JWTKeyDetail?): OctetSequenceKey {
        // The key id and key use are copied from the key detail along with the key bytes decoded
        // from k.
        return OctetSequenceKey.Builder(Base64URL(keyDesc?.k)).keyID(keyDesc?.kid).keyUse(KeyUse.parse(keyDesc?.use)).build()
    }
}
