/*
 * Checks and creates JWS compact strings. decode takes its algorithm from the token's header and
 * builds an RSA verifier from n and e or an HMAC verifier from k; it returns the payload only when
 * the signature verifies. encode always signs with HMAC under the alg and kid named in the key
 * detail. Both methods log exceptions and return null instead of throwing.
 */
package com.fennora.identity.internal.util;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.OctetSequenceKey;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.fennora.core.util.Ln;
import com.fennora.core.util.Strings;
import io.uacf.identity.internal.model.JWTKeyDetail;

import java.text.ParseException;

/**
 * Signs and verifies compact JWS strings using key parameters from an JWTKeyDetail.
 */
public final class JWTUtil {
    /**
     * Returns null for an unsupported algorithm, a failed signature check, or a parse or JOSE
     * error. For example, an RS256 token is checked with n and e, while an HS256 token is checked
     * with k.
     */
    public static String decode(String encodedString, JWTKeyDetail keyDesc) {
        try {
            JWSObject receivedJWS = JWSObject.parse(encodedString);

            JWSVerifier verifier;

            // Upper-casing lets the prefix test ignore case; ES and PS algorithms fall through to
            // the unsupported branch.
            String algName = Strings.toString(receivedJWS.getHeader().getAlgorithm().getName()).toUpperCase();
            if (algName.startsWith("RS")) { // RSA
                RSAKey key = new RSAKey.Builder(new Base64URL(keyDesc.getN()), new Base64URL(keyDesc.getE())).build();
                verifier = new RSASSAVerifier(key);
            }else if (algName.startsWith("HS")) { // HMAC
                verifier = new MACVerifier(getOctetSequenceKey(keyDesc));
            }else{
                // unsupported algorithm
                return null;
            }

            boolean verified = receivedJWS.verify(verifier);
            // A bad signature returns null just as an error does, so callers cannot tell it apart
            // from a malformed token.
            if (!verified) {
                return null;
            }
            return Strings.toString(receivedJWS.getPayload());
        } catch (ParseException | JOSEException e) {
            Ln.e(e);
        }
        return null;
    }

    /**
     * MACSigner is used whatever alg says, so alg must name an HMAC algorithm such as HS256 and k
     * must be long enough for it; otherwise signing throws JOSEException and null is returned.
     */
    public static String encode(JWTClaimsSet claims, JWTKeyDetail keyDesc) {
        JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.parse(keyDesc.getAlg()))
                .keyID(keyDesc.getKid())
                .build();

        JWSObject jwt = new SignedJWT(header, claims);
        try {
            jwt.sign(new MACSigner(getOctetSequenceKey(keyDesc)));
        } catch (JOSEException e) {
            Ln.e(e);
            return null;
        } catch (ParseException e) {
            Ln.e(e);
            return null;
        }
        return jwt.serialize();
    }

    /**
     * KeyUse.parse throws ParseException when use is not a recognized key use value.
     */
    private static OctetSequenceKey getOctetSequenceKey(JWTKeyDetail keyDesc) throws ParseException {
        return new OctetSequenceKey.Builder(new Base64URL(keyDesc.getK()))
                .keyID(keyDesc.getKid())
                .keyUse(KeyUse.parse(keyDesc.getUse()))
                .build();
    }
}
