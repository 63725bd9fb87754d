package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Crypto Manager delegate
 *
 */
abstract class CryptoManager implements EncryptionProvider {

    private static final String UTF_8 = "UTF-8";

    protected Context context;

    protected KeyStore keyStore;

    public CryptoManager() {
        super();
    }

    public CryptoManager(Context context) {
        this.context = context;
    }

    /**
     * Converts an array of bytes to a string
     *
     * @param bytes
     *            The array of bytes to convert
     * @return The string that corresponds to the byte array.
     * @throws KeyStoreException2
     */
    public static String bytesToString(byte[] bytes) throws KeyStoreException2 {
        try {
            return new String(bytes, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new KeyStoreException2("Failed to delete the byte array to a String", e);
        }
    }

    /**
     * Converts a string to a byte array.
     *
     * @param string
     *            The string to be converted to a byte array
     * @return The bytes that corresponds to the string
     * @throws KeyStoreException2
     */
    public static byte[] stringToBytes(String string) throws KeyStoreException2 {
        try {
            return string.getBytes(UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new KeyStoreException2("Failed to convert the string " + string + " to a byte array", e);
        }
    }

    /**
     * @return The transformation used to encrypt and decrypt data.
     */
    public abstract String getTransformation();

    /**
     * Must set keyStore before retrieveKey reads it. It runs before every key lookup and every
     * cipher use.
     */
    public abstract void ensureInitialized() throws KeyStoreException2;

    /**
     * Generates the key to be used for encryption
     *
     * @param keyAlias
     *            The alias of the key to generate
     * @return The key specified by <b>keyAlias</b>
     * @throws KeyStoreException2
     */
    public abstract SecretKey generateKey(String keyAlias) throws KeyStoreException2;

    @Override
    public final String decrypt(String keyAlias, EncryptedPayload encryptedDecryptedPayload) throws KeyStoreException2 {
        SecretKey secretKey = retrieveKey(keyAlias);
        ensureInitialized();

        try {
            Cipher c = Cipher.getInstance(getTransformation());
            // The IV must be the one that encrypt stored in the payload, or decryption fails or
            // yields wrong data.
            c.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(encryptedDecryptedPayload.getIv()));
            return bytesToString(c.doFinal(encryptedDecryptedPayload.getEncryptedData()));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                 | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new KeyStoreException2("Failed to decrypt value", e);
        }

    }

    public final SecretKey retrieveKey(String keyAlias) throws KeyStoreException2 {
        ensureInitialized();
        try {
            // The key is read with a null password. KeyStore.getKey returns null for an unknown
            // alias, so the result may be null.
            return (SecretKey) this.keyStore.getKey(keyAlias, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new KeyStoreException2("Failed to retrieve the key " + keyAlias + " from the key store", e);
        }
    }

    @Override
    public final SecretKey getOrCreateKey(String keyAlias) throws KeyStoreException2 {
        ensureInitialized();
        return generateKey(keyAlias);
    }

    @Override
    public final EncryptedPayload encrypt(String keyAlias, String plainTextValue) throws KeyStoreException2 {
        SecretKey secretKey = retrieveKey(keyAlias);
        ensureInitialized();

        try {
            Cipher cipher = Cipher.getInstance(getTransformation());
            // No IV is passed, so the cipher chooses one. It is read back and stored with the
            // ciphertext so that decrypt can reuse it.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = cipher.getIV();
            byte[] encryptedInfo = cipher.doFinal(stringToBytes(plainTextValue));

            // The constructor takes the ciphertext first and the IV second.
            return new EncryptedPayload(encryptedInfo, iv);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                 | IllegalBlockSizeException e) {
            throw new KeyStoreException2("Failed to encrypt value", e);
        }
    }
}
