/*
 * Keeps AES keys in a keystore file in the app's files directory and gives CryptoManager the
 * AES/CBC/PKCS5Padding transformation. ensureInitialized must run first: it creates or loads the
 * keystore and sets the file that generateKey writes to. generateKey returns the key retrieveKey
 * finds for the alias, or makes a 256-bit key, adds it to the store and rewrites the whole file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

class PreMKeyStoreCipher extends CryptoManager {

    private static final String PRE_M_ANDROID_KEY_STORE = "PreMAndroidKeyStore";
    private static final String ALGORITHM = "AES";
    private static final String CIPHER_TRANSFORMATION = ALGORITHM + "/CBC/PKCS5Padding";

    /**
     * Assigned only inside ensureInitialized when keyStore was null; generateKey needs it to save
     * the store.
     */
    private File defaultKeyStoreFile;

    public PreMKeyStoreCipher(Context context) {
        super(context);
    }

    @Override
    public final synchronized SecretKey generateKey(String alias) throws KeyStoreException2 {
        SecretKey secretKey = retrieveKey(alias);

        if (secretKey == null)
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);

                keyGenerator.init(256);

                SecretKey newKey = keyGenerator.generateKey();
                KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(newKey);
                // The entry gets no protection parameter, and store below receives a null
                // password.
                KeyStore.ProtectionParameter param = null;

                keyStore.setEntry(alias, secretKeyEntry, param);
                // The whole keystore is written out again, so every earlier entry is saved along
                // with the new one.
                try (FileOutputStream out = new FileOutputStream(defaultKeyStoreFile)) {
                    keyStore.store(out, null);
                }

                return newKey;
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                // Each of the four checked failures becomes KeyStoreException2 carrying the alias
                // and the original cause.
                throw new KeyStoreException2("Failed to create android store a encryption key for key alias " + alias, e);
            }
        else
            return secretKey;

    }

    @Override
    public final String getTransformation() {
        return CIPHER_TRANSFORMATION;
    }

    @Override
    public final void ensureInitialized() throws KeyStoreException2 {
        // Does nothing once keyStore is set, so repeated calls reuse the loaded store.
        if (keyStore == null)
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                char[] password = null;

                boolean keyStoreExists;

                defaultKeyStoreFile = new File(context.getFilesDir(), PRE_M_ANDROID_KEY_STORE);
                keyStoreExists = defaultKeyStoreFile.exists();

                // load(null) starts an empty store; the file itself is first written when
                // generateKey saves a key.
                if (!keyStoreExists) // Make sure the AndroidStore is created on the first load
                    keyStore.load(null);
                else
                    try (FileInputStream in = new FileInputStream(defaultKeyStoreFile)) {
                        keyStore.load(in, password);
                    }

            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                throw new KeyStoreException2("Failed to initialize the key store", e);
            }

    }

}
