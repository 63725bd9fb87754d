/*
 * Verifies an HMAC signature. When the header check accepts the source, it computes the MAC of the
 * signed content with the stored secret and the source's algorithm, then compares it with the
 * decoded signature.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

public final class MacSignatureVerifier extends MacAlgorithmProvider implements PayloadReader {
    public final CompatHelper headerCheck = new CompatHelper();

    @Override
    public boolean verifyMac(PayloadSource source, byte[] signedContent, DecodeContext signature) throws VerificationException {
        if (this.headerCheck.isAcceptable(source)) {
            byte[] expected = AppUtils2.computeHmac(MacAlgorithmProvider.resolveJcaName(source.algorithm), new SecretKeySpec(this.secret, "MAC"), signedContent);
            byte[] actual = signature.decode();
            // A length mismatch is rejected at once, which also keeps the loop below within both
            // arrays.
            if (expected.length == actual.length) {
                // Constant-time comparison
                int diff = 0;

                for(int i = 0; i < expected.length; ++i) {
                    // ORs together every differing bit without stopping at the first mismatch; any
                    // nonzero diff rejects.
                    diff |= expected[i] ^ actual[i];
                }

                if (diff == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public MacSignatureVerifier(OctetKey key) throws UnsupportedKeyException {
        // Decodes the octet key's value and hands it to the base class along with the supported
        // algorithm list.
        super(key.keyValue.decode(), MacAlgorithmProvider.SUPPORTED_ALGORITHMS);
        Set criticalParams = Collections.EMPTY_SET;
    }
}
