/*
 * Holds the parts of one signed block and gives them value semantics: a ContainerHeader, payload
 * data, a key checksum, two digest arrays, three signature arrays and a trailer. equals, hashCode
 * and toString each visit the same eight members in one order: header, keyChecksum, digest,
 * digestAux, signature, signatureAux, signatureExtra, trailer. Arrays are compared byte by byte
 * through bytesEqual, hashed by content and printed as hex rows.
 */
package unnamed;

import java.util.Arrays;

public final class SignatureBlock implements SignedPayload {

    public static final int VERSION = 0;
    public ContainerHeader header;
    public byte[] keyChecksum;
    public byte[] data;
    public byte[] digest;
    public byte[] signature;
    public byte[] trailer;
    public byte[] digestAux;
    public byte[] signatureAux;
    public byte[] signatureExtra;

    /**
     * Writes one tab-indented row: each byte as two uppercase hex digits and a space, with
     * negatives shown unsigned, then a newline. For example, {0x0A, -1} gives a tab, "0A FF " and
     * a newline. bytes must be non-null because its length is read first.
     */
    public static void appendHex(StringBuilder builder, byte[] bytes) {
        builder.append("\t");
        final int len = bytes.length;
        for (int i = 0; i < len; i ++) {
            builder.append(String.format("%02X ", bytes[i]));
        }
        builder.append("\n");
    }

    /**
     * Returns true if both arrays are null and false if only one is, so equals treats a block
     * whose field is null as the same as a copy of itself.
     */
    public static boolean bytesEqual(byte[] arr1, byte[] arr2) {
        if (arr1 == arr2) {
            return true;
        }
        // Arrays of different lengths fail before any byte is read; arrays of equal length are
        // scanned until the first differing byte.
        if (arr1 == null || arr2 == null || arr1.length != arr2.length) {
            return false;
        }
        for (int i = 0; i < arr1.length; i ++) {
            if (arr1[i] != arr2[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public ContainerHeader getHeader() {
        return header;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null || !(o instanceof SignatureBlock)) {
            return false;
        }
        // equals, hashCode and toString call methods on header directly, so this block's header
        // must be non-null.
        if (!header.equals(((SignatureBlock) o).header)) {
            return false;
        }
        if (!bytesEqual(keyChecksum, ((SignatureBlock) o).keyChecksum)) {
            return false;
        }
        if (!bytesEqual(digest, ((SignatureBlock) o).digest)) {
            return false;
        }
        if (!bytesEqual(digestAux, ((SignatureBlock) o).digestAux)) {
            return false;
        }
        if (!bytesEqual(signature, ((SignatureBlock) o).signature)) {
            return false;
        }
        if (!bytesEqual(signatureAux, ((SignatureBlock) o).signatureAux)) {
            return false;
        }
        if (!bytesEqual(signatureExtra, ((SignatureBlock) o).signatureExtra)) {
            return false;
        }
        if (!bytesEqual(trailer, ((SignatureBlock) o).trailer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 1849, each member is folded in as hash = (hash + part) * 43, and the
        // trailer is added last without multiplying; int overflow wraps. With a header hash of 0,
        // the first step gives 1849 * 43 = 79507, and a null array contributes 0.
        int hash = 1849;
        int multiplier = 43;
        hash = (hash + header.hashCode()) * multiplier;
        hash = (hash + Arrays.hashCode(keyChecksum)) * multiplier;
        hash = (hash + Arrays.hashCode(digest)) * multiplier;
        hash = (hash + Arrays.hashCode(digestAux)) * multiplier;
        hash = (hash + Arrays.hashCode(signature)) * multiplier;
        hash = (hash + Arrays.hashCode(signatureAux)) * multiplier;
        hash = (hash + Arrays.hashCode(signatureExtra)) * multiplier;
        hash = hash + Arrays.hashCode(trailer);
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(header.toString());
        builder.append("\tKey Checksum:\n");
        appendHex(builder, keyChecksum);
        builder.append("\tDigest:\n");
        appendHex(builder, digest);
        appendHex(builder, digestAux);
        builder.append("\tSignature:\n");
        appendHex(builder, signature);
        appendHex(builder, signatureAux);
        appendHex(builder, signatureExtra);
        appendHex(builder, trailer);
        return builder.toString();
    }
}
